/*
 * Holds a list of DmMqttServer entries, written to XML as repeated inline mqttServer elements and
 * to JSON as one array under field id 113. Both JSON directions use a DmMqttServerListTypeToken so
 * Gson resolves an adapter for the generic list type. The getter creates the list on demand, which
 * changes what writeJson later emits.
 */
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

@Root(name="DmConfigMqttServers")
@Order(elements = {"mqttServer"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigMqttServers {

   // inline=true puts each entry straight under the root with no wrapper element; required=false
   // allows none, leaving the field null.
   @ElementList(entry="mqttServer", inline=true, name="mqttServer", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private List<DmMqttServer> mqttServer;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // compares against this, so the field is always written, null included
      if (this != (Object) this.mqttServer) {
         fieldWriter.writeName(writer, 113);
         // A fresh token is built on each call; it carries the generic list type, which a plain
         // Class cannot.
         DmMqttServerListTypeToken listType = new DmMqttServerListTypeToken();
         List<DmMqttServer> mqttServer = this.mqttServer;
         TypeAdapterLookup.adapterFor(gson, listType, mqttServer).write(writer, mqttServer);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         if (fieldId != 113) {
            reader.skipValue();
            continue;
         }
         if (hasValue) {
            // Replaces the whole list; entries held before are dropped, not merged.
            mqttServer = gson.getAdapter(new DmMqttServerListTypeToken()).read(reader);
            continue;
         }
         mqttServer = null;
         reader.nextNull();
      }
      reader.endObject();
   }

   public List<DmMqttServer> getMqttServer() {
	   // After this runs the field stays non-null until set again, so a fresh object serializes
	   // key 113 as an empty array rather than null. The stored list itself is returned, so
	   // callers add entries in place.
	   if(mqttServer == null)
		   mqttServer = new ArrayList<>();
	   
      return mqttServer;
   }

   public void setMqttServer(final List<DmMqttServer> mqttServer) {
      // Keeps the caller's reference as is, and null is accepted.
      this.mqttServer = mqttServer;
   }
   
}
