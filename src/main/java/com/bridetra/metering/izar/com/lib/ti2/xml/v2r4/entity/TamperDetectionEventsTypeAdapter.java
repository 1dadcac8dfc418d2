/*
 * Gson adapter for DmTamperDetectionEvents. The adapter handles null itself and leaves building
 * the object from JSON and writing it back to the entity's deserialize and serialize, which
 * receive the Gson and the enum-index reader or writer given at construction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TamperDetectionEventsTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TamperDetectionEventsTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // One new object is made per JSON value and returned once deserialize returns.
        DmTamperDetectionEvents events = new DmTamperDetectionEvents();
        events.deserialize(gson, sourceIn, reader);

        return events;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The cast is from the raw Object argument, so a value of another type throws
        // ClassCastException.
        DmTamperDetectionEvents events = (DmTamperDetectionEvents) objectIn;
        events.serialize(gson, sourceOut, writer);
    }
}
