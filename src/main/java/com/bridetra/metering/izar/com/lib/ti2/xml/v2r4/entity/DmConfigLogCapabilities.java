/*
 * Carries one DmLogLevels value and maps it to XML through Simple XML annotations and to a JSON
 * object under field id 340. writeJson writes it through an adapter chosen by TypeAdapterLookup
 * from the declared type and value. readJson uses Gson's adapter for DmLogLevels and ignores any
 * other key.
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

@Root(name="DmConfigLogCapabilities")
@Order(elements = {"logLevels"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigLogCapabilities {

   // Required in XML, though a JSON null still leaves it null after readJson.
   @Element(name="logLevels", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmLogLevels logLevels;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // compares against this, so the field is always written, null included
      if (this != (Object) this.logLevels) {
         fieldWriter.writeName(writer, 340);
         // Type and value are passed together so the lookup can use both when picking the adapter.
         Class<DmLogLevels> type = DmLogLevels.class;
         DmLogLevels logLevels = this.logLevels;
         TypeAdapterLookup.adapterFor(gson, type, logLevels).write(writer, logLevels);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // Any id but 340 is skipped whole, nested content included.
         if (fieldId != 340) {
            reader.skipValue();
            continue;
         }
         if (hasValue) {
            logLevels = gson.getAdapter(DmLogLevels.class).read(reader);
            continue;
         }
         // Clears the field and then consumes the null, keeping the reader aligned on the next
         // name.
         logLevels = null;
         reader.nextNull();
      }
      reader.endObject();
   }

   public DmLogLevels getLogLevels() {
      return logLevels;
   }

   public void setLogLevels(final DmLogLevels logLevels) {
      this.logLevels = logLevels;
   }
   
}
