/*
 * Describes an event source by an integer id, a DmEventSourceType and an optional description.
 * Simple XML maps these to three child elements, and JSON carries them under keys 163, 19 and 394.
 * readJson and writeJson work over the same keys, with the key format left to the passed
 * FieldIdReader and FieldIdWriter. Key 163 stands for id here just as in DmDnsServer.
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

@Root( name = "DmEventSource")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "id", "eventSourceType", "description" }, attributes = {})
public class DmEventSource {

    /**
     * event source ID
     */
    @Element(required = true, name = "id")
    @Namespace( reference = "http://www.vendor.example/")
    private Integer id;

    @Element(required = true, name = "eventSourceType")
    @Namespace( reference = "http://www.vendor.example/")
    private DmEventSourceType eventSourceType;

    /**
     * source description 
     */
    @Element(required = false, name = "description")
    @Namespace( reference = "http://www.vendor.example/")
    private String description;

    public DmEventSource() {
    }

    // The switch lists the type key before the id key, but input order doesn't matter. Each key
    // sets only its own field, a repeated key keeps its last value, and a missing key leaves its
    // field unchanged.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 19:
                    if (isNonNull) {
                        // The type is read by whatever adapter Gson resolves for
                        // DmEventSourceType; a JSON null clears the field without calling that
                        // adapter.
                        this.eventSourceType = gson.getAdapter(DmEventSourceType.class).read(in);
                    } else {
                        this.eventSourceType = null;
                        in.nextNull();
                    }
                    break;
                case 163:
                    if (isNonNull) {
                        this.id = gson.getAdapter(Integer.class).read(in);
                    } else {
                        this.id = null;
                        in.nextNull();
                    }
                    break;
                case 394:
                    if (isNonNull) {
                        // A boolean description is stored as "true" or "false", and a number such
                        // as 3 as "3".
                        this.description = in.peek() != JsonToken.BOOLEAN ? in.nextString()
                                : Boolean.toString(in.nextBoolean());
                    } else {
                        this.description = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }

    // Writes id, then type, then description, the XML element order, although readJson accepts the
    // keys in any order.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: every field is written, null or not
        if ((Object) this != id) {
            writeFieldId.writeId(out, 163);
            TypeAdapterLookup.adapterFor(gson, Integer.class, id).write(out, id);
        }
        if ((Object) this != eventSourceType) {
            writeFieldId.writeId(out, 19);
            TypeAdapterLookup.adapterFor(gson, DmEventSourceType.class, eventSourceType).write(out, eventSourceType);
        }
        if ((Object) this != description) {
            writeFieldId.writeId(out, 394);
            out.value(description);
        }
        out.endObject();
    }

    public String getDescription() {
        return description;
    }

    public DmEventSourceType getEventSourceType() {
        return eventSourceType;
    }

    public Integer getId() {
        return id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventSourceType(DmEventSourceType eventSourceType) {
        this.eventSourceType = eventSourceType;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    
}
