/*
 * Holds a required capacity count, a required set of timer types and an optional Boolean
 * description flag. Simple XML maps them to namespaced XML elements, and writeFields and
 * readFields serialize them to JSON. The JSON object keys each field by id: 467 for capacity, 407
 * for types and 394 for description. The two methods must agree on these ids for a value to
 * survive a write followed by a read.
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
   elements = {"capacity", "types", "description"}
)
@Root(
   name = "DmConfigTimersCapabilities"
)
public class DmConfigTimersCapabilities {
   @Element(
      name = "capacity",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Integer capacity;
   // Optional in XML, so this flag can be null, which is distinct from false.
   @Element(
      name = "description",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private Boolean description;
   @Element(
      name = "types",
      required = true
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private DmTimerTypes types;

   // Writes capacity, types and description in @Order sequence. description goes directly through
   // JsonWriter.value(Boolean), which writes a JSON null when the flag is unset.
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

      if ((Object) this != this.types) {
         adapterResolver.writeId(out, 407);
         Class<DmTimerTypes> type = DmTimerTypes.class;
         DmTimerTypes value = this.types;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, type, value);
         adapter.write(out, value);
      }

      if ((Object) this != this.description) {
         adapterResolver.writeId(out, 394);
         out.value(this.description);
      }

      out.endObject();
   }

   // Reads into the existing object. Fields whose ids do not appear keep their current values, and
   // if an id repeats, the last value is kept.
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

         // For example, id 407 with an object value fails the 394 test and matches 407, so the
         // DmTimerTypes adapter reads it and continue bypasses nextNull. Id 467 with a null sets
         // capacity to null and falls through to nextNull.
         if (fieldId != 394) {
            if (fieldId != 407) {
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
                  this.types = gson.getAdapter(DmTimerTypes.class).read(in);
                  continue;
               }

               this.types = null;
            }
         } else {
            if (notNull) {
               this.description = gson.getAdapter(Boolean.class).read(in);
               continue;
            }

            this.description = null;
         }

         // Consumes the null token that the null branches left unread, so the next loop turn
         // starts at the following name.
         in.nextNull();
      }

      in.endObject();
   }

   public Integer getCapacity() {
      return this.capacity;
   }

   public Boolean getDescription() {
      return this.description;
   }

   public DmTimerTypes getTypes() {
      return this.types;
   }

   public void setCapacity(Integer capacity) {
      this.capacity = capacity;
   }

   public void setDescription(Boolean description) {
      this.description = description;
   }

   public void setTypes(DmTimerTypes types) {
      this.types = types;
   }
}
