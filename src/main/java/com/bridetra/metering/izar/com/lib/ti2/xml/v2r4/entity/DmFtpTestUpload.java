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

/**
 * Request pairing a required FTP server with an optional proxy. Both are nested objects handled by
 * their Gson adapters.
 */
@Root(name = "DmFtpTestUpload")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {"ftpServer", "proxyServer"})
public class DmFtpTestUpload {

   @Element(name = "ftpServer", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmFtpServer ftpServer;
   @Element(name = "proxyServer", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmProxyServer proxyServer;

   public DmFtpServer getFtpServer() {
      return ftpServer;
   }

   public DmProxyServer getProxyServer() {
      return proxyServer;
   }

   public void setFtpServer(DmFtpServer ftpServer) {
      this.ftpServer = ftpServer;
   }

   public void setProxyServer(DmProxyServer proxyServer) {
      this.proxyServer = proxyServer;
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
      // Ids 325 and 484 must match the case labels in readJson. Otherwise the reader skips the
      // value as unknown.
      writer.beginObject();
      // these checks never fail, so every field is written, nulls included
      if(!this.equals(ftpServer)) {
         idWriter.writeId(writer, 325);
         TypeAdapterLookup.adapterFor(gson, DmFtpServer.class, ftpServer).write(writer, ftpServer);
      }
      if(!this.equals(proxyServer)) {
         idWriter.writeId(writer, 484);
         TypeAdapterLookup.adapterFor(gson, DmProxyServer.class, proxyServer).write(writer, proxyServer);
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
      // Fields are matched by id in any order. A missing ftpServer keeps its earlier value,
      // because required is not checked here.
      reader.beginObject();
      while (reader.hasNext()) {
         boolean valid;
         int fieldId = idReader.readId(reader);
         valid = reader.peek() != JsonToken.NULL;
         switch(fieldId) {
            default:
               reader.skipValue();
               continue;
            case 484:
               if(valid) {
                  proxyServer = gson.getAdapter(DmProxyServer.class).read(reader);
                  // continue bypasses the nextNull call below, because the adapter has already
                  // read the whole nested object.
                  continue;
               } else {
                  proxyServer = null;
               }
               break;
            case 325:
               if(valid) {
                  ftpServer = gson.getAdapter(DmFtpServer.class).read(reader);
                  continue;
               } else {
                  ftpServer = null;
               }
               break;
         }
         // Consumes the JSON null left by a null branch before the next id is read.
         reader.nextNull();
      }
      reader.endObject();
   }
}
