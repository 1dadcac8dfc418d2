/*
 * Groups firewall policies, rules and jails, each optional, and maps them to XML through Simple
 * XML and to a JSON object with field ids 267, 371 and 162. writeJson emits policies, rules and
 * jails in the @Order sequence, each through an adapter that TypeAdapterLookup picks from the
 * declared type and value. readJson takes the keys in any order, testing ids 162, 267 and 371 in
 * turn. DmConfigNetworkFirewallCapabilities uses the same ids for its members of the same names.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmConfigNetworkFirewall")
@Order(elements = {"policies", "rules", "jails"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigNetworkFirewall {

   // All three elements are optional in XML; those that are absent stay null and still get their
   // key in the JSON output.
   @Element(name="jails", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFirewallJails jails;

   @Element(name="policies", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFirewallPolicies policies;

   @Element(name="rules", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFirewallRules rules;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // these compare against this, so every field is always written, null included
      if (this != (Object) this.policies) {
         // The id written here must match the one tested in readJson, or a round trip loses the
         // value.
         fieldWriter.writeName(writer, 267);
         Class<DmFirewallPolicies> type = DmFirewallPolicies.class;
         DmFirewallPolicies policies = this.policies;
         TypeAdapterLookup.adapterFor(gson, type, policies).write(writer, policies);
      }
      if (this != (Object) this.rules) {
         fieldWriter.writeName(writer, 371);
         Class<DmFirewallRules> type = DmFirewallRules.class;
         DmFirewallRules rules = this.rules;
         TypeAdapterLookup.adapterFor(gson, type, rules).write(writer, rules);
      }
      if (this != (Object) this.jails) {
         fieldWriter.writeName(writer, 162);
         Class<DmFirewallJails> type = DmFirewallJails.class;
         DmFirewallJails jails = this.jails;
         TypeAdapterLookup.adapterFor(gson, type, jails).write(writer, jails);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // For example, id 267 fails this test, passes the next and sets policies; id 371 reaches
         // the rules branch; any other id is skipped.
         if (fieldId != 162) {
            if (fieldId != 267) {
               if (fieldId != 371) {
                  reader.skipValue();
                  continue;
               }
               if (hasValue) {
                  rules = gson.getAdapter(DmFirewallRules.class).read(reader);
                  continue;
               }
               // The null branches fall through to the single nextNull at the bottom of the loop.
               rules = null;
            } else {
               if (hasValue) {
                  policies = gson.getAdapter(DmFirewallPolicies.class).read(reader);
                  continue;
               }
               policies = null;
            }
         } else {
            if (hasValue) {
               jails = gson.getAdapter(DmFirewallJails.class).read(reader);
               continue;
            }
            jails = null;
         }
         // Only reached for a JSON null under a known id; every value and skip path has already
         // continued.
         reader.nextNull();
      }
      // Missing keys leave fields untouched; duplicates keep the last value read.
      reader.endObject();
   }

   public DmFirewallJails getJails() {
      return jails;
   }

   public DmFirewallPolicies getPolicies() {
      return policies;
   }

   public DmFirewallRules getRules() {
      return rules;
   }

   public void setJails(final DmFirewallJails jails) {
      this.jails = jails;
   }

   public void setPolicies(final DmFirewallPolicies policies) {
      this.policies = policies;
   }

   public void setRules(final DmFirewallRules rules) {
      this.rules = rules;
   }
   
}
