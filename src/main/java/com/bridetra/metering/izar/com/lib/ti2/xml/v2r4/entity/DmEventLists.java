/*
 * Holds a list of DmEventList entries from the v2r5 entity package. Simple XML writes them inline
 * as repeated eventList elements with no wrapper, and the JSON form stores the whole list under
 * key 496. readJson and writeJson both hand the list to the adapter Gson builds for an
 * EventListTypeToken, so how the elements are encoded is decided there.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import app.codec.TypeAdapterLookup;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name = "DmEventLists")
@Namespace( reference = "http://www.vendor.example/")
@Order ( elements = { "eventList" }, attributes = {})
public class DmEventLists {

    @ElementList(required = true, inline = true, name = "eventList", entry = "eventList")
    @Namespace( reference = "http://www.vendor.example/")
    private List<DmEventList> eventList;

    public DmEventLists() {
    }
    
    // A JSON null under key 496 sets the list to null, and getEventList then replaces that null
    // with an empty list on first access.
    public final void readJson(final Gson gson, final JsonReader in, final FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int id = readFieldId.readId(in);
            boolean isNonNull = in.peek() != JsonToken.NULL;
            switch (id) {
                case 496:
                    if (isNonNull) {
                        this.eventList = gson.getAdapter(new EventListTypeToken()).read(in);
                    } else {
                        this.eventList = null;
                        in.nextNull();
                    }
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
    }

    // The list is passed as is, so once getEventList has created an empty list, that empty list
    // goes out instead of null.
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        // always true: the field is written, null or not
        if (this != eventList) {
            writeFieldId.writeId(out, 496);
            TypeAdapterLookup.adapterFor(gson, new EventListTypeToken(), eventList).write(out, eventList);
        }
        out.endObject();
    }

    // Never returns null. A null field is replaced by a new ArrayList that is stored, so changes
    // made through the returned list are kept and later written.
    public List<DmEventList> getEventList() {
        if(eventList == null) {
            eventList = new ArrayList<>();
        }
        return eventList;
    }

    public void setEventList(List<DmEventList> eventList) {
        this.eventList = eventList;
    }
    
}
