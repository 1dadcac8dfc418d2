/*
 * Wraps an optional DmEventLists under a required version attribute for Simple XML. readJson and
 * writeJson move the same two fields through a numeric-keyed JSON object, with the event lists
 * under key 72 and version under key 22. The key format itself is left to the passed FieldIdReader
 * and FieldIdWriter.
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

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmELP")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "eventLists" }, attributes = {"version"})
public class DmELP {

    @Element(required = false, name = "eventLists")
    @Namespace( reference = "http://www.vendor.example/")
    private DmEventLists eventLists;
    
    @Attribute(required = true, name = "version")
    private String version;

    public DmELP() {
    }

    // Keys may come in any order. A repeated key keeps its last value, a null clears the field,
    // and an absent key leaves the field untouched.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 72:
                    if (isNonNull) {
                        this.eventLists = gson.getAdapter(DmEventLists.class).read(in);
                    } else {
                        this.eventLists = null;
                        in.nextNull();                        
                    }
                    break;
                case 22:
                    if (isNonNull) {
                        // Accepts a JSON boolean as well as a string, so true becomes "true".
                        // nextString also takes a number, so a version sent as 2 is stored as "2".
                        // Any other token, such as an object, makes nextString throw.
                        this.version = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.version = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }


    // JSON has no attributes, so version is written as an ordinary key after eventLists.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != eventLists) {
            writeFieldId.writeId(out, 72);
            TypeAdapterLookup.adapterFor(gson, DmEventLists.class, eventLists).write(out, eventLists);
        }
        if ((Object) this != version) {
            writeFieldId.writeId(out, 22);
            // JsonWriter.value(String) writes a JSON null for a null version instead of throwing.
            out.value(version);
        }
        out.endObject();
    }
    
    public DmEventLists getEventLists() {
        return eventLists;
    }

    public String getVersion() {
        return version;
    }

    public void setEventLists(DmEventLists eventLists) {
        this.eventLists = eventLists;
    }

    public void setVersion(String version) {
        this.version = version;
    }   
}
