/*
 * Holds two required values, a capacity count and a set of SSH key types. Simple XML maps them to
 * namespaced XML elements, and writeFields and readFields map them to a compact JSON object. The
 * JSON form names capacity by id 467 and keyTypes by id 12, and readFields maps those ids back, so
 * any change to an id must be made in both methods.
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
   elements = {"capacity", "keyTypes"}
)
@Root(
   name = "DmConfigSshCapabilities"
)
public class DmConfigSshCapabilities {
   // Both elements are required, so Simple XML rejects XML missing either one; the JSON read has
   // no such check.
   @Element(
      name = "capacity",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Integer capacity;
   @Element(
      name = "keyTypes",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmSshKeyTypes keyTypes;

   // Writes capacity and then keyTypes, following @Order, each through the adapter that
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

      if ((Object) this != this.keyTypes) {
         adapterResolver.writeId(out, 12);
         Class<DmSshKeyTypes> type = DmSshKeyTypes.class;
         DmSshKeyTypes value = this.keyTypes;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      out.endObject();
   }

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

         // Id 12 selects keyTypes and 467 selects capacity; any other id has its value skipped, so
         // unknown entries do not stop the read.
         if (fieldId != 12) {
            if (fieldId != 467) {
               in.skipValue();
               continue;
            }

            if (notNull) {
               this.capacity = gson.getAdapter(Integer.class).read(in);
               continue;
            }

            this.capacity = null;
         } else {
            if (notNull) {
               this.keyTypes = gson.getAdapter(DmSshKeyTypes.class).read(in);
               continue;
            }

            this.keyTypes = null;
         }

         // Only the null branches reach this call, and it consumes the null token they did not
         // read.
         in.nextNull();
      }

      in.endObject();
   }

   public Integer getCapacity() {
      return this.capacity;
   }

   public DmSshKeyTypes getKeyTypes() {
      return this.keyTypes;
   }

   public void setCapacity(Integer capacity) {
      this.capacity = capacity;
   }

   public void setKeyTypes(DmSshKeyTypes keyTypes) {
      this.keyTypes = keyTypes;
   }
}
