/*
 * Carries five values: a capacity count, a set of authentication types, an optional host key
 * count, an optional set of proxy types and an optional verbose flag. Simple XML annotations map
 * them to namespaced XML elements, and writeFields and readFields give a compact JSON form. In
 * that form each field is named by a numeric id from the FieldIdWriter and FieldIdReader rather
 * than by its name. The two methods share the ids 467, 489, 253, 397 and 201. If an id changes in
 * one method and not the other, readFields skips that value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

/**
 * The elements list fixes the XML element order, which differs from the field declaration order
 * below; writeFields writes its JSON fields in this same order.
 */
@Namespace(
   reference = "http://www.bridetra-metering.com/"
)
@Order(
   attributes = {},
   elements = {"capacity", "authenticationTypes", "hostKeys", "proxyTypes", "verbose"}
)
@Root(
   name = "DmConfigSftpServersCapabilities"
)
public class DmConfigSftpServersCapabilities {
   // Marked required, so a Simple XML read rejects a document without this element, while
   // readFields has no such check and leaves the field as it was when its id is absent.
   @Element(
      name = "authenticationTypes",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmAuthenticationTypes authenticationTypes;
   @Element(
      name = "capacity",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Integer capacity;
   // hostKeys, proxyTypes and verbose are optional in XML and may stay null after either kind of
   // read.
   @Element(
      name = "hostKeys",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Integer hostKeys;
   @Element(
      name = "proxyTypes",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmProxyTypes proxyTypes;
   @Element(
      name = "verbose",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Boolean verbose;

   // Names come from adapterResolver.writeId, and each value goes to the adapter that
   // TypeAdapterLookup picks for the declared class and the current value.
   public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter adapterResolver) throws IOException {
      out.beginObject();
      // These reference checks always hold, so every field is written, null or not.
      if ((Object) this != this.capacity) {
         adapterResolver.writeId(out, 467);
         Class<Integer> type = Integer.class;
         Integer value = this.capacity;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      if ((Object) this != this.authenticationTypes) {
         adapterResolver.writeId(out, 489);
         Class<DmAuthenticationTypes> type = DmAuthenticationTypes.class;
         DmAuthenticationTypes value = this.authenticationTypes;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      if ((Object) this != this.hostKeys) {
         adapterResolver.writeId(out, 253);
         Class<Integer> type = Integer.class;
         Integer value = this.hostKeys;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      if ((Object) this != this.proxyTypes) {
         adapterResolver.writeId(out, 397);
         Class<DmProxyTypes> type = DmProxyTypes.class;
         DmProxyTypes value = this.proxyTypes;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      // The verbose field goes straight to JsonWriter.value(Boolean), which writes a JSON null
      // when the flag is null, so it needs no adapter lookup.
      if ((Object) this != this.verbose) {
         adapterResolver.writeId(out, 201);
         out.value(this.verbose);
      }

      out.endObject();
   }

   // Overwrites only the fields whose ids appear. Fields missing from the input keep their
   // previous values, and if an id repeats, the last value read is kept.
   public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdResolver) throws IOException {
      in.beginObject();

      while(in.hasNext()) {
         int fieldId = fieldIdResolver.readId(in);
         boolean notNull;
         // Peeking tells a JSON null from a value without consuming either, so the branches below
         // can choose between the type adapter and nextNull.
         if (in.peek() != JsonToken.NULL) {
            notNull = true;
         } else {
            notNull = false;
         }

         // Ids are tested in ascending order. For example, 467 passes the 201, 253 and 397 tests
         // and lands in the capacity branch, while an id outside the five is skipped together with
         // its value.
         if (fieldId != 201) {
            if (fieldId != 253) {
               if (fieldId != 397) {
                  if (fieldId != 467) {
                     if (fieldId != 489) {
                        in.skipValue();
                        continue;
                     }

                     if (notNull) {
                        this.authenticationTypes = gson.getAdapter(DmAuthenticationTypes.class).read(in);
                        continue;
                     }

                     this.authenticationTypes = null;
                  } else {
                     if (notNull) {
                        this.capacity = gson.getAdapter(Integer.class).read(in);
                        continue;
                     }

                     this.capacity = null;
                  }
               } else {
                  if (notNull) {
                     this.proxyTypes = gson.getAdapter(DmProxyTypes.class).read(in);
                     continue;
                  }

                  this.proxyTypes = null;
               }
            } else {
               if (notNull) {
                  this.hostKeys = gson.getAdapter(Integer.class).read(in);
                  continue;
               }

               this.hostKeys = null;
            }
         } else {
            if (notNull) {
               this.verbose = gson.getAdapter(Boolean.class).read(in);
               continue;
            }

            this.verbose = null;
         }

         // Only the null branches reach this call, and it consumes the null token they left unread
         // so the next loop turn starts at the following name.
         in.nextNull();
      }

      in.endObject();
   }

   public DmAuthenticationTypes getAuthenticationTypes() {
      return this.authenticationTypes;
   }

   public Integer getCapacity() {
      return this.capacity;
   }

   public Integer getHostKeys() {
      return this.hostKeys;
   }

   public DmProxyTypes getProxyTypes() {
      return this.proxyTypes;
   }

   public Boolean getVerbose() {
      return this.verbose;
   }

   public void setAuthenticationTypes(DmAuthenticationTypes authenticationTypes) {
      this.authenticationTypes = authenticationTypes;
   }

   public void setCapacity(Integer capacity) {
      this.capacity = capacity;
   }

   public void setHostKeys(Integer hostKeys) {
      this.hostKeys = hostKeys;
   }

   public void setProxyTypes(DmProxyTypes proxyTypes) {
      this.proxyTypes = proxyTypes;
   }

   public void setVerbose(Boolean verbose) {
      this.verbose = verbose;
   }
}
