/*
 * Mirrors DmConfigNetworkFirewall in shape and JSON ids, with 267 for policies, 371 for rules and
 * 162 for jails, but each member has its own capabilities type. It maps to XML through Simple XML
 * and to a JSON object through FieldIdWriter and FieldIdReader. writeJson emits the members in the
 * @Order sequence, each through an adapter chosen by TypeAdapterLookup. readJson dispatches on the
 * id in ascending order, reads values with Gson's adapter for the member's type and clears a
 * member on a JSON null.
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

@Root(name="DmConfigNetworkFirewallCapabilities")
@Order(elements = {"policies", "rules", "jails"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigNetworkFirewallCapabilities {

   // Optional in XML, like policies and rules; a member left null is still written to JSON under
   // its key.
   @Element(name="jails", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmConfigNetworkFirewallJailsCapabilities jails;

   @Element(name="policies", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmConfigNetworkFirewallPoliciesCapabilities policies;

   @Element(name="rules", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmConfigNetworkFirewallRulesCapabilities rules;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // these compare against this, so every field is always written, null included
      if (this != (Object) this.policies) {
         // Same id as the policies member of DmConfigNetworkFirewall, so the capabilities and the
         // configuration share one id for that name.
         fieldWriter.writeName(writer, 267);
         Class<DmConfigNetworkFirewallPoliciesCapabilities> type = DmConfigNetworkFirewallPoliciesCapabilities.class;
         DmConfigNetworkFirewallPoliciesCapabilities policies = this.policies;
         // The lookup gets the declared class and a local copy of the value and returns the
         // adapter that writes it.
         TypeAdapterLookup.adapterFor(gson, type, policies).write(writer, policies);
      }
      if (this != (Object) this.rules) {
         fieldWriter.writeName(writer, 371);
         Class<DmConfigNetworkFirewallRulesCapabilities> type = DmConfigNetworkFirewallRulesCapabilities.class;
         DmConfigNetworkFirewallRulesCapabilities rules = this.rules;
         TypeAdapterLookup.adapterFor(gson, type, rules).write(writer, rules);
      }
      if (this != (Object) this.jails) {
         fieldWriter.writeName(writer, 162);
         Class<DmConfigNetworkFirewallJailsCapabilities> type = DmConfigNetworkFirewallJailsCapabilities.class;
         DmConfigNetworkFirewallJailsCapabilities jails = this.jails;
         TypeAdapterLookup.adapterFor(gson, type, jails).write(writer, jails);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // Tests run 162, 267, 371; an id of 371 falls past the first two and reaches the rules
         // branch, and any other id is skipped whole.
         if (fieldId != 162) {
            if (fieldId != 267) {
               if (fieldId != 371) {
                  reader.skipValue();
                  continue;
               }
               if (hasValue) {
                  // Read with Gson's adapter for the declared capabilities class, so the Gson
                  // instance passed in must be able to supply one.
                  rules = gson.getAdapter(DmConfigNetworkFirewallRulesCapabilities.class)
                        .read(reader);
                  continue;
               }
               // No continue here: the null case falls through to the shared nextNull below.
               rules = null;
            } else {
               if (hasValue) {
                  policies = gson.getAdapter(DmConfigNetworkFirewallPoliciesCapabilities.class)
                        .read(reader);
                  continue;
               }
               policies = null;
            }
         } else {
            if (hasValue) {
               jails = gson.getAdapter(DmConfigNetworkFirewallJailsCapabilities.class)
                     .read(reader);
               continue;
            }
            jails = null;
         }
         // Consumes the null that the peek found; only a known id with a null value gets here.
         reader.nextNull();
      }
      // A member whose key never appears keeps its earlier value; a repeated key keeps the last
      // one.
      reader.endObject();
   }

   public DmConfigNetworkFirewallJailsCapabilities getJails() {
      return jails;
   }

   public DmConfigNetworkFirewallPoliciesCapabilities getPolicies() {
      return policies;
   }

   public DmConfigNetworkFirewallRulesCapabilities getRules() {
      return rules;
   }

   public void setJails(final DmConfigNetworkFirewallJailsCapabilities jails) {
      this.jails = jails;
   }

   public void setPolicies(final DmConfigNetworkFirewallPoliciesCapabilities policies) {
      this.policies = policies;
   }

   public void setRules(final DmConfigNetworkFirewallRulesCapabilities rules) {
      this.rules = rules;
   }
   
}
