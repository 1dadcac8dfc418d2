package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmG5StatusCode;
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

/**
 * Status result with a required code and optional message text.
 */
@Root(name = "DmG5Status")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"code", "message"})
public class DmG5Status {

   @Element(name = "code", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmG5StatusCode code;
   @Element(name = "message", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String message;

   public DmG5StatusCode getCode() {
      return code;
   }

   public String getMessage() {
      return message;
   }

   public void setCode(DmG5StatusCode code) {
      this.code = code;
   }

   public void setMessage(String message) {
      this.message = message;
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
      // Code is written before message, following the @Order list. JsonWriter writes a null
      // message as JSON null.
      writer.beginObject();
      // these checks never fail, so every field is written, nulls included
      if(!this.equals(code)) {
         idWriter.writeId(writer, 260);
         TypeAdapterLookup.adapterFor(gson, DmG5StatusCode.class, code).write(writer, code);
      }
      if(!this.equals(message)) {
         idWriter.writeId(writer, 140);
         writer.value(message);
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
      // Ids are matched in any order, and unknown ids are skipped. A missing code keeps its prior
      // value, so required is not enforced here.
      reader.beginObject();
      while (reader.hasNext()) {
         boolean valid;
         int fieldId = idReader.readId(reader);
         // Null is checked first, so each case can clear its field without reading through an
         // adapter.
         valid = reader.peek() != JsonToken.NULL;
         switch(fieldId) {
            default:
               reader.skipValue();
               continue;
            case 140:
               if(valid) {
                  // A boolean token becomes "true" or "false". Any other scalar, including a
                  // number, is kept as its text.
                  message = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               } else {
                  message = null;
               }
               break;
            case 260:
               if(valid) {
                  code = gson.getAdapter(DmG5StatusCode.class).read(reader);
                  // continue bypasses the nextNull call below, because the adapter has already
                  // consumed the value.
                  continue;
               } else {
                  code = null;
               }
               break;
         }
         // Consumes the peeked JSON null, so that the next readId starts on a field id.
         reader.nextNull();
      }
      reader.endObject();
   }
}
