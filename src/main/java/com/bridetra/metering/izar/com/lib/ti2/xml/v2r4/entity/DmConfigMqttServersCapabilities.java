/*
 * Groups four values: a capacity, authentication types, proxy types and a verbose flag. It maps
 * them to XML through Simple XML and to a JSON object keyed by numeric field ids. writeJson emits
 * them in the @Order sequence: capacity 467, authenticationTypes 489, proxyTypes 397, verbose 201.
 * readJson dispatches on the id with nested tests in ascending order, so key order in the input
 * does not matter; nulls clear a field and share one nextNull at the end of the loop body.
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

@Root(name="DmConfigMqttServersCapabilities")
@Order(elements = {"capacity", "authenticationTypes", "proxyTypes", "verbose"}, attributes = {})
@Namespace(reference = "http://www.bridetra-metering.com/")
public class DmConfigMqttServersCapabilities {

   // Required in XML, like capacity; proxyTypes and verbose may be absent there.
   @Element(name="authenticationTypes", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmAuthenticationTypes authenticationTypes;

   // A boxed Integer, so a JSON null can be stored as null.
   @Element(name="capacity", required = true)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Integer capacity;

   @Element(name="proxyTypes", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private DmProxyTypes proxyTypes;

   @Element(name="verbose", required = false)
   @Namespace(reference = "http://www.bridetra-metering.com/")
   private Boolean verbose;

   public final void writeJson(Gson gson, JsonWriter writer, FieldIdWriter fieldWriter) throws IOException {
      writer.beginObject();
      // these compare against this, so every field is always written, null included
      if (this != (Object) this.capacity) {
         fieldWriter.writeName(writer, 467);
         Class<Integer> type = Integer.class;
         Integer capacity = this.capacity;
         // Each field gets its own adapter lookup from its declared type and current value.
         TypeAdapterLookup.adapterFor(gson, type, capacity).write(writer, capacity);
      }
      if (this != (Object) this.authenticationTypes) {
         fieldWriter.writeName(writer, 489);
         Class<DmAuthenticationTypes> type = DmAuthenticationTypes.class;
         DmAuthenticationTypes authenticationTypes = this.authenticationTypes;
         TypeAdapterLookup.adapterFor(gson, type, authenticationTypes).write(writer, authenticationTypes);
      }
      if (this != (Object) this.proxyTypes) {
         fieldWriter.writeName(writer, 397);
         Class<DmProxyTypes> type = DmProxyTypes.class;
         DmProxyTypes proxyTypes = this.proxyTypes;
         TypeAdapterLookup.adapterFor(gson, type, proxyTypes).write(writer, proxyTypes);
      }
      // verbose bypasses the adapter lookup and uses the Boolean overload of value, which writes
      // null for null.
      if (this != (Object) verbose) {
         fieldWriter.writeName(writer, 201);
         writer.value(verbose);
      }
      writer.endObject();
   }

   public final void readJson(Gson gson, JsonReader reader, FieldIdReader fieldReader) throws IOException {
      reader.beginObject();
      while (reader.hasNext()) {
         int fieldId = fieldReader.readFieldId(reader);
         boolean hasValue = reader.peek() != JsonToken.NULL;
         // For example, id 397 passes this test, fails the next and lands in the proxyTypes
         // branch, while id 500 fails all four tests and is skipped.
         if (fieldId != 201) {
            if (fieldId != 397) {
               if (fieldId != 467) {
                  if (fieldId != 489) {
                     // Skipping consumes the whole value of an unknown key, nested objects
                     // included, so the loop stays on names.
                     reader.skipValue();
                     continue;
                  }
                  if (hasValue) {
                     authenticationTypes = gson.getAdapter(DmAuthenticationTypes.class).read(reader);
                     continue;
                  }
                  // The null branches do not continue; they fall through to the shared nextNull
                  // below.
                  authenticationTypes = null;
               } else {
                  if (hasValue) {
                     capacity = gson.getAdapter(Integer.class).read(reader);
                     continue;
                  }
                  capacity = null;
               }
            } else {
               if (hasValue) {
                  proxyTypes = gson.getAdapter(DmProxyTypes.class).read(reader);
                  continue;
               }
               proxyTypes = null;
            }
         } else {
            if (hasValue) {
               verbose = gson.getAdapter(Boolean.class).read(reader);
               continue;
            }
            verbose = null;
         }
         // Reached only after a known id whose peeked token was null, since every value and skip
         // path continues earlier, so this consumes exactly that null.
         reader.nextNull();
      }
      // Absent keys leave their fields unchanged; a repeated id keeps the last value read.
      reader.endObject();
   }

   public DmAuthenticationTypes getAuthenticationTypes() {
      return authenticationTypes;
   }

   public Integer getCapacity() {
      return capacity;
   }

   public DmProxyTypes getProxyTypes() {
      return proxyTypes;
   }

   public Boolean getVerbose() {
      return verbose;
   }

   public void setAuthenticationTypes(final DmAuthenticationTypes authenticationTypes) {
      this.authenticationTypes = authenticationTypes;
   }

   public void setCapacity(final Integer capacity) {
      this.capacity = capacity;
   }

   public void setProxyTypes(final DmProxyTypes proxyTypes) {
      this.proxyTypes = proxyTypes;
   }

   public void setVerbose(final Boolean verbose) {
      this.verbose = verbose;
   }
   
}
