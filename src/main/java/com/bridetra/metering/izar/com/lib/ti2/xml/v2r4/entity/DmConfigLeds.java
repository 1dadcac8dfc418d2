/*
 * Holds a single active flag and maps it to XML through the Simple XML annotations and to a JSON
 * object under numeric field id 18. writeJson writes the flag as a JSON boolean or null. readJson
 * reads it back through Gson's Boolean adapter and skips keys with any other id.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="DmConfigLeds")
@Order(elements = {"active"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigLeds {

   // Required in the XML binding, yet readJson still stores null when the JSON value is null.
   @Element(name="active", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Boolean active;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // compares against this, so the field is always written, null included
      if (this != (Object) active) {
         fieldWriter.writeName(writer, 18);
         // The Boolean overload of JsonWriter.value writes null for a null field.
         writer.value(active);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // Unknown ids are skipped whole, so nested objects or arrays under them do not upset the
         // loop.
         if (fieldId != 18) {
            reader.skipValue();
            continue;
         }
         if (hasValue) {
            active = gson.getAdapter(Boolean.class).read(reader);
            continue;
         }
         // Clearing first and then calling nextNull leaves the reader at the next name.
         active = null;
         reader.nextNull();
      }
      reader.endObject();
   }

   public Boolean getActive() {
      return active;
   }

   public void setActive(final Boolean active) {
      this.active = active;
   }
   
}
