/*
 * Wraps one log level and maps it to XML through Simple XML annotations and to a JSON object under
 * field id 48. writeJson hands the value to an adapter chosen by TypeAdapterLookup from the
 * declared type and the current value. readJson reads it with the adapter Gson returns for
 * DmLogLevel, so both directions depend on the Gson instance passed in.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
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

@Root(name="DmConfigLog")
@Order(elements = {"logLevel"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigLog {

   // Required in XML, but JSON input can still set it to null.
   @Element(name="logLevel", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmLogLevel logLevel;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // compares against this, so the field is always written, null included
      if (this != (Object) this.logLevel) {
         fieldWriter.writeName(writer, 48);
         // The declared class and a local copy of the field go together to TypeAdapterLookup,
         // which picks the adapter that writes the value.
         Class<DmLogLevel> type = DmLogLevel.class;
         DmLogLevel logLevel = this.logLevel;
         TypeAdapterLookup.adapterFor(gson, type, logLevel).write(writer, logLevel);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // Keys other than 48 are skipped, so extra fields in the input do no harm.
         if (fieldId != 48) {
            reader.skipValue();
            continue;
         }
         if (hasValue) {
            logLevel = gson.getAdapter(DmLogLevel.class).read(reader);
            continue;
         }
         // A JSON null clears the field; a missing key leaves it unchanged.
         logLevel = null;
         reader.nextNull();
      }
      reader.endObject();
   }

   public DmLogLevel getLogLevel() {
      return logLevel;
   }

   public void setLogLevel(final DmLogLevel logLevel) {
      this.logLevel = logLevel;
   }
   
}
