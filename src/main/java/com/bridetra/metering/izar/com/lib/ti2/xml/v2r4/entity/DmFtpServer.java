/*
 * Describes one FTP server entry (id, host, authentication, directory, port, mode, proxy and
 * verbose flag) for both XML through Simple XML annotations and a numeric-id JSON encoding.
 * writeJson emits every field with the id from the FieldIdWriter contract in @Order sequence, and
 * readJson restores fields from those ids in whatever order they arrive. The id numbers are the
 * shared contract between the two methods, and some recur in the other classes here, such as 163
 * for id. Nested host and authentication objects are delegated to Gson adapters, so their layout
 * is defined outside this class.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;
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
 * The JSON writer follows this element sequence too, though the reader accepts any order.
 */
@Root(name = "DmFtpServer")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"id", "host", "authentication", "directory",  "port", "mode", "proxy", "verbose"})
public class DmFtpServer {

   // Optional in XML; in JSON any field may be absent, and readJson then keeps whatever value the
   // object already held.
   @Element(name = "authentication", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmAuthentication authentication;
   @Element(name = "directory", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private String directory;
   @Element(name = "host", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmHost host;
   @Element(name = "id", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer id;
   @Element(name = "mode", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFtpMode mode;
   @Element(name = "port", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer port;
   @Element(name = "proxy", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer proxy;
   // A Boolean object rather than a primitive, so "not set" is null and can be written and read as
   // a JSON null.
   @Element(name = "verbose", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Boolean verbose;

   public DmAuthentication getAuthentication() {
      return authentication;
   }

   public String getDirectory() {
      return directory;
   }

   public DmHost getHost() {
      return host;
   }

   public Integer getId() {
      return id;
   }

   public DmFtpMode getMode() {
      return mode;
   }

   public Integer getPort() {
      return port;
   }

   public Integer getProxy() {
      return proxy;
   }

   public Boolean getVerbose() {
      return verbose;
   }

   public void setAuthentication(DmAuthentication authentication) {
      this.authentication = authentication;
   }

   public void setDirectory(String directory) {
      this.directory = directory;
   }

   public void setHost(DmHost host) {
      this.host = host;
   }

   public void setId(Integer id) {
      this.id = id;
   }

   public void setMode(DmFtpMode mode) {
      this.mode = mode;
   }

   public void setPort(Integer port) {
      this.port = port;
   }

   public void setProxy(Integer proxy) {
      this.proxy = proxy;
   }

   public void setVerbose(Boolean verbose) {
      this.verbose = verbose;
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
      // Every field is written unconditionally, so the output always contains all eight ids.
      writer.beginObject();
      // these checks never fail, so every field is written, nulls included
      if(!this.equals(id)) {
         idWriter.writeId(writer, 163);
         TypeAdapterLookup.adapterFor(gson, Integer.class, id).write(writer, id);
      }
      if(!this.equals(host)) {
         idWriter.writeId(writer, 230);
         // The nested host is written by whatever adapter TypeAdapterLookup returns for DmHost and
         // this instance; readJson reads it back with gson.getAdapter(DmHost.class).
         TypeAdapterLookup.adapterFor(gson, DmHost.class, host).write(writer, host);
      }
      if(!this.equals(authentication)) {
         idWriter.writeId(writer, 545);
         TypeAdapterLookup.adapterFor(gson, DmAuthentication.class, authentication).write(writer, authentication);
      }
      if(!this.equals(directory)) {
         idWriter.writeId(writer, 125);
         // The directory string is written directly with JsonWriter rather than through an
         // adapter, matching the string branch in readJson.
         writer.value(directory);
      }
      if(!this.equals(port)) {
         idWriter.writeId(writer, 111);
         TypeAdapterLookup.adapterFor(gson, Integer.class, port).write(writer, port);
      }
      if(!this.equals(mode)) {
         idWriter.writeId(writer, 225);
         // 225 is the same number DmFtpModes uses for its mode list, so the id alone does not tell
         // which class a value belongs to; the enclosing object decides.
         TypeAdapterLookup.adapterFor(gson, DmFtpMode.class, mode).write(writer, mode);
      }
      if(!this.equals(proxy)) {
         idWriter.writeId(writer, 29);
         TypeAdapterLookup.adapterFor(gson, Integer.class, proxy).write(writer, proxy);
      }
      if(!this.equals(verbose)) {
         idWriter.writeId(writer, 201);
         // JsonWriter.value(Boolean) accepts a null verbose as well as true or false.
         writer.value(verbose);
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
      // Expects the reader on the start of this object, as written by writeJson.
      reader.beginObject();
      while (reader.hasNext()) {
         boolean valid;
         // The id comes first, then the value; idReader must consume exactly one id so the value
         // token is next.
         int fieldId = idReader.readId(reader);
         // The null check is taken before dispatch because each branch reads a non-null value with
         // its adapter but leaves a null for nextNull to consume.
         valid = reader.peek() != JsonToken.NULL;
         switch(fieldId) {
            default:
               // An unrecognised id has its value, of any shape, skipped so the loop stays aligned
               // on the next id.
               reader.skipValue();
               continue;
            case 29:
               // The value is consumed here, and continue skips the nextNull at the loop end.
               if(valid) {
                  proxy = gson.getAdapter(Integer.class).read(reader);
                  continue;
               } else {
                  proxy = null;
               }
               break;
            case 125:
               if(valid) {
                  // A boolean token is stored as its text, e.g. false becomes "false"; numbers
                  // come back from nextString as text, e.g. 21 becomes "21".
                  directory = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                  continue;
               } else {
                  directory = null;
               }
               break;
            case 111:
               if(valid) {
                  // Gson's Integer adapter reads the number; a non-integer or out-of-range value
                  // makes it throw rather than truncate.
                  port = gson.getAdapter(Integer.class).read(reader);
                  continue;
               } else {
                  port = null;
               }
               break;
            case 201:
               if(valid) {
                  verbose = gson.getAdapter(Boolean.class).read(reader);
                  continue;
               } else {
                  verbose = null;
               }
               break;
            case 545:
               if(valid) {
                  authentication = gson.getAdapter(DmAuthentication.class).read(reader);
                  continue;
               } else {
                  authentication = null;
               }
               break;
            case 230:
               if(valid) {
                  host = gson.getAdapter(DmHost.class).read(reader);
                  continue;
               } else {
                  host = null;
               }
               break;
            case 163:
               if(valid) {
                  id = gson.getAdapter(Integer.class).read(reader);
                  continue;
               } else {
                  id = null;
               }
               break;
            case 225:
               if(valid) {
                  mode = gson.getAdapter(DmFtpMode.class).read(reader);
                  continue;
               } else {
                  mode = null;
               }
               break;
         }
         // Only reached from a null branch; it consumes the peeked null so the next pass starts on
         // an id.
         reader.nextNull();
      }
      // Closes the object once all entries are read, leaving the reader positioned for the caller.
      reader.endObject();
   }
}
