/*
 * Stores a Boolean active flag, a set of authorized keys and an optional port. Simple XML
 * annotations map them to namespaced XML elements, and writeFields and readFields carry them in
 * JSON. Both JSON methods key each field by a numeric id (18, 506 and 111) rather than by its
 * name, so the ids in the two methods must stay in step.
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

@Namespace(
   reference = "http://www.bridetra-metering.com/"
)
@Order(
   attributes = {},
   elements = {"active", "authorizedKeys", "port"}
)
@Root(
   name = "DmConfigSsh"
)
public class DmConfigSsh {
   // active and authorizedKeys are required in XML; port may be absent, and getPort then returns
   // null.
   @Element(
      name = "active",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Boolean active;
   @Element(
      name = "authorizedKeys",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmAuthorizedKeys authorizedKeys;
   @Element(
      name = "port",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Integer port;

   // Writes the fields in @Order sequence. active goes through JsonWriter.value(Boolean), which
   // writes null for a null flag; the other two fields use the adapter that TypeAdapterLookup
   // chooses.
   public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter adapterResolver) throws IOException {
      out.beginObject();
      // These reference checks always hold, so every field is written, null or not.
      if ((Object) this != this.active) {
         adapterResolver.writeId(out, 18);
         out.value(this.active);
      }

      if ((Object) this != this.authorizedKeys) {
         adapterResolver.writeId(out, 506);
         Class<DmAuthorizedKeys> type = DmAuthorizedKeys.class;
         DmAuthorizedKeys value = this.authorizedKeys;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      if ((Object) this != this.port) {
         adapterResolver.writeId(out, 111);
         Class<Integer> type = Integer.class;
         Integer value = this.port;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      out.endObject();
   }

   // Fields whose ids are missing from the input keep their current values.
   public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdResolver) throws IOException {
      in.beginObject();

      while(in.hasNext()) {
         int fieldId = fieldIdResolver.readId(in);
         boolean notNull;
         // Decides whether the value is null without consuming it.
         if (in.peek() != JsonToken.NULL) {
            notNull = true;
         } else {
            notNull = false;
         }

         // For example, an id of 111 with a null value fails the 18 test and matches 111, so port
         // is set to null and control falls through to nextNull, which consumes the null. An id
         // outside the three, such as 7, is skipped with its value.
         if (fieldId != 18) {
            if (fieldId != 111) {
               if (fieldId != 506) {
                  in.skipValue();
                  continue;
               }

               if (notNull) {
                  this.authorizedKeys = gson.getAdapter(DmAuthorizedKeys.class).read(in);
                  continue;
               }

               this.authorizedKeys = null;
            } else {
               if (notNull) {
                  this.port = gson.getAdapter(Integer.class).read(in);
                  continue;
               }

               this.port = null;
            }
         } else {
            if (notNull) {
               this.active = gson.getAdapter(Boolean.class).read(in);
               continue;
            }

            this.active = null;
         }

         // Without this call, the unread null would still be in place when the next loop turn
         // reads an id.
         in.nextNull();
      }

      in.endObject();
   }

   public Boolean getActive() {
      return this.active;
   }

   public DmAuthorizedKeys getAuthorizedKeys() {
      return this.authorizedKeys;
   }

   public Integer getPort() {
      return this.port;
   }

   public void setActive(Boolean active) {
      this.active = active;
   }

   public void setAuthorizedKeys(DmAuthorizedKeys authorizedKeys) {
      this.authorizedKeys = authorizedKeys;
   }

   public void setPort(Integer port) {
      this.port = port;
   }
}
