/*
 * Wraps a list of DmUser entries. In XML the list is written inline, one user element per entry,
 * and in JSON it is carried as a single value under field id 562. writeFields and readFields both
 * use a DmUserListTypeToken, so Gson sees the same parameterized list type in each direction.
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
   elements = {"user"}
)
@Root(
   name = "DmConfigUsers"
)
public class DmConfigUsers {
   // Optional, so the field stays null after reading XML with no user element.
   @ElementList(
      entry = "user",
      inline = true,
      name = "user",
      required = false
   )
   @Namespace(
      reference = "http://www.bridetra-metering.com/"
   )
   private List<DmUser> user;

   public final void writeFields(Gson gson, JsonWriter out, FieldIdWriter adapterResolver) throws IOException {
      out.beginObject();
      // This reference check always holds, so the list is written, null or not.
      if (this != this.user) {
         adapterResolver.writeId(out, 562);
         // readFields gives a new DmUserListTypeToken to gson.getAdapter, so writing and
         // reading use the same list type.
         DmUserListTypeToken listType = new DmUserListTypeToken();
         List<DmUser> value = this.user;
         TypeAdapter adapter = TypeAdapterLookup.adapterFor(gson, listType, value);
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

         if (fieldId != 562) {
            in.skipValue();
         } else if (notNull) {
            // The adapter's result is cast to the raw List type to fit the field.
            this.user = (List)gson.getAdapter(new DmUserListTypeToken()).read(in);
         } else {
            this.user = null;
            in.nextNull();
         }
      }

      in.endObject();
   }

   // Replaces null with a new empty ArrayList and stores it. Repeated calls therefore return the
   // same list, and changes to it show in this object. A later writeFields passes that empty list
   // to the adapter rather than null.
   public List<DmUser> getUser() {
      if (this.user == null) {
         this.user = new ArrayList<>();
      }

      return this.user;
   }

   public void setUser(List<DmUser> user) {
      this.user = user;
   }
}
