package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Wrapper around a list of rules. In XML each rule is an inline "rule" element with no enclosing
 * list element.
 */
@Root(name = "DmFirewallRules")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"rule"})
public class DmFirewallRules {

   @ElementList(entry = "rule", name = "rule", inline = true, required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmFirewallRule> rule;

   // Creates the list on first access and returns the live instance, so callers can add rules
   // through it. A null set by setRule or read from a JSON null becomes an empty list on the next
   // call.
   public List<DmFirewallRule> getRule() {
      if (rule == null) {
         rule = new ArrayList<DmFirewallRule>();
      }
      return this.rule;
   }

   public void setRule(List<DmFirewallRule> rule) {
      this.rule = rule;
   }

   /**
    * Write the information of this object to the output stream.
    * Objects are responsible to write all information regarding the
    * children objects as well.
    *
    * @param writer
    *            object used to write data in JSON format
    */
   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter idWriter) throws IOException {
      writer.beginObject();
      // this check never fails, so the field is written, null included
      if(!this.equals(rule)) {
         idWriter.writeId(writer, 395);
         // Uses the field directly, so a list never touched through getRule is passed to the
         // adapter as null.
         TypeAdapterLookup.adapterFor(gson, new RuleListToken(), rule).write(writer, rule);
      }
      writer.endObject();
   }

   /**
    * Read the information of this object from the input stream.
    * Objects are responsible to read all information regarding the
    * children objects as well.
    *
    * @param reader
    *            object used to read data in JSON format
    */
   public final void readJson(Gson gson, JsonReader reader, FieldIdReader idReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         boolean valid;
         int fieldId = idReader.readId(reader);
         valid = reader.peek() != JsonToken.NULL;
         switch(fieldId) {
            default:
               reader.skipValue();
               continue;
            case 395:
               if(valid) {
                  rule = gson.getAdapter(new RuleListToken()).read(reader);
                  continue;
               } else {
                  rule = null;
               }
               break;
         }
         // Consumes the JSON null left when id 395 carried null. Non-null lists were already
         // consumed by the adapter.
         reader.nextNull();
      }
      reader.endObject();
   }
}
