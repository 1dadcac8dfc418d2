/*
 * Holds three required values: a capacity count, a set of authentication types and a set of roles.
 * Simple XML maps them to namespaced XML, and writeFields and readFields map them to a JSON object
 * keyed by numeric field ids. The ids 467 for capacity and 489 for authenticationTypes match those
 * DmConfigSftpServersCapabilities uses for its fields of the same names, and roles uses 119. Both
 * methods here must keep the same ids, or readFields skips the value.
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
   elements = {"capacity", "authenticationTypes", "roles"}
)
@Root(
   name = "DmConfigUsersCapabilities"
)
public class DmConfigUsersCapabilities {
   // All three elements are required, so Simple XML rejects a document lacking any of them, while
   // the JSON read accepts a partial object.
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
   @Element(
      name = "roles",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmRoles roles;

   // Writes capacity, authenticationTypes and roles in @Order sequence, each through the adapter
   // that TypeAdapterLookup finds for the declared class and current value.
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

      if ((Object) this != this.roles) {
         adapterResolver.writeId(out, 119);
         Class<DmRoles> type = DmRoles.class;
         DmRoles value = this.roles;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      out.endObject();
   }

   // Starts from the current field values and overwrites only those whose ids appear in the input.
   public final void readFields(Gson gson, JsonReader in, FieldIdReader fieldIdResolver) throws IOException {
      in.beginObject();

      while(in.hasNext()) {
         int fieldId = fieldIdResolver.readId(in);
         boolean notNull;
         if (in.peek() != JsonToken.NULL) {
            notNull = true;
         } else {
            notNull = false;
         }

         // Ids are checked in ascending order: 119 reads roles, 467 reads capacity and 489 reads
         // authenticationTypes. For example, 489 fails the first two tests and reaches the
         // authenticationTypes branch, and any other id has its value skipped.
         if (fieldId != 119) {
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
               this.roles = gson.getAdapter(DmRoles.class).read(in);
               continue;
            }

            this.roles = null;
         }

         // Reached only after a null branch, and consumes the null token that branch did not read.
         in.nextNull();
      }

      in.endObject();
   }

   // Getters return the stored references, which stay null if a value was never set or was read as
   // a JSON null.
   public DmAuthenticationTypes getAuthenticationTypes() {
      return this.authenticationTypes;
   }

   public Integer getCapacity() {
      return this.capacity;
   }

   public DmRoles getRoles() {
      return this.roles;
   }

   public void setAuthenticationTypes(DmAuthenticationTypes authenticationTypes) {
      this.authenticationTypes = authenticationTypes;
   }

   public void setCapacity(Integer capacity) {
      this.capacity = capacity;
   }

   public void setRoles(DmRoles roles) {
      this.roles = roles;
   }
}
