/*
 * Wraps a list of DmTimer entries. Simple XML writes the list inline, one timer element per entry
 * with no enclosing element. writeFields and readFields carry the whole list in JSON as one value
 * under field id 270. Both sides give Gson a DmTimerListTypeToken, so the element type is known
 * when the list is written and when it is read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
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
   elements = {"timer"}
)
@Root(
   name = "DmConfigTimers"
)
public class DmConfigTimers {
   // Optional, so after reading XML with no timer element the field stays null until getTimer is
   // called.
   @ElementList(
      entry = "timer",
      inline = true,
      name = "timer",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private List<DmTimer> timer;

   public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter adapterResolver) throws IOException {
      out.beginObject();
      // This reference check always holds, so the list is written, null or not.
      if (this != this.timer) {
         adapterResolver.writeId(out, 270);
         // readFields gives a new DmTimerListTypeToken to gson.getAdapter, so writing and reading use
         // the same list type.
         DmTimerListTypeToken listType = new DmTimerListTypeToken();
         List<DmTimer> value = this.timer;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, listType, value);
         adapter.write(out, value);
      }

      out.endObject();
   }

   // Any id other than 270 has its value skipped; a JSON null sets the list to null and consumes
   // the token in the same branch.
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

         if (fieldId != 270) {
            in.skipValue();
         } else if (notNull) {
            // The adapter's result is cast to the raw List type to fit the field.
            this.timer = (List)gson.getAdapter(new DmTimerListTypeToken()).read(in);
         } else {
            this.timer = null;
            in.nextNull();
         }
      }

      in.endObject();
   }

   // Creates and stores an empty ArrayList when the field is null, so callers always get a list
   // they can add to. After such a call, writeFields passes that empty list to the adapter instead
   // of null.
   public List<DmTimer> getTimer() {
      if (this.timer == null) {
         this.timer = new ArrayList<>();
      }

      return this.timer;
   }

   public void setTimer(List<DmTimer> timer) {
      this.timer = timer;
   }
}
