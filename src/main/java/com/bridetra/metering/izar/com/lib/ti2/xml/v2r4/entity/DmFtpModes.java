package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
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
 * Wrapper for a list of FTP modes. It uses field id 225, the same id DmFtpServer uses for its
 * single mode, so an id only has meaning inside its enclosing object.
 */
@Root(name = "DmFtpModes")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"mode"})
public class DmFtpModes {

   @ElementList(entry = "mode", name = "mode", inline = true, required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmFtpMode> mode;

   // Creates the list on first access and returns the live instance, so modes added through it are
   // kept.
   public List<DmFtpMode> getMode() {
      if (mode == null) {
         mode = new ArrayList<DmFtpMode>();
      }
      return this.mode;
   }

   public void setMode(List<DmFtpMode> mode) {
      this.mode = mode;
   }

   /**
    * Write the information of this object to the output stream.
    * Objects are responsible to write all information regarding the
    * children objects as well.
    * @param gson
    *            Gson formatter for custom Gson types
    * @param writer
    *            object used to write data in JSON format
    * @param idWriter
    *            object used to write the field id to the stream
    */
   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter idWriter) throws IOException {
      writer.beginObject();
      // this check never fails, so the field is written, null included
      if(!this.equals(mode)) {
         idWriter.writeId(writer, 225);
         // Uses the field directly, so an untouched list is passed to the adapter as null instead
         // of being created.
         TypeAdapterLookup.adapterFor(gson, new ModeListToken(), mode).write(writer, mode);
      }
      writer.endObject();
   }

   /**
    * Read the information of this object from the input stream.
    * Objects are responsible to read all information regarding the
    * children objects as well.
    * @param gson
    *            Gson formatter for custom Gson types
    * @param reader
    *            object used to read data in JSON format
    * @param idReader
    *            object used to read the field id from the stream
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
            case 225:
               if(valid) {
                  mode = gson.getAdapter(new ModeListToken()).read(reader);
                  continue;
               } else {
                  // After a JSON null, getMode hands back a fresh empty list rather than null.
                  mode = null;
               }
               break;
         }
         // Consumes the JSON null left by the null branch above.
         reader.nextNull();
      }
      reader.endObject();
   }
}
