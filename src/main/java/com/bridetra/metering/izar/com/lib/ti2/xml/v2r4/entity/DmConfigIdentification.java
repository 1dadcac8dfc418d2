/*
 * Holds one optional text description and maps it both to XML, through the Simple XML annotations,
 * and to a JSON object whose keys are numeric field ids handled by FieldIdWriter and
 * FieldIdReader. writeJson puts the description under id 394. readJson walks the object in any key
 * order, sets the field from id 394 and skips every other key.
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

@Root(name="DmConfigIdentification")
@Order(elements = {"description"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigIdentification {

   // Optional in XML, so a missing element leaves the field null.
   @Element(name="description", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String description;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // compares against this, so the field is always written, null included
      if (this != (Object) description) {
         fieldWriter.writeName(writer, 394);
         writer.value(description);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         // Peeked before the id check so a JSON null can be told apart from a value; peek does not
         // consume the token.
         boolean hasValue = reader.peek() != JsonToken.NULL;
         if (fieldId != 394) {
            reader.skipValue();
            continue;
         }
         if (hasValue) {
            // A boolean token is kept as text, so true becomes "true"; nextString also returns a
            // number in its text form, so 12 becomes "12".
            description = reader.peek() != JsonToken.BOOLEAN ? reader.nextString()
                  : Boolean.toString(reader.nextBoolean());
            continue;
         }
         // An explicit null clears the field, and nextNull must still consume the token or the
         // next pass would find a null where a name is expected.
         description = null;
         reader.nextNull();
      }
      // A key absent from the input leaves the field as it was; a repeated id 394 keeps the last
      // value.
      reader.endObject();
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(final String description) {
      this.description = description;
   }
   
}
