/*
 * Gson adapter for DmTemperatureEvents: it turns JSON null into Java null and back itself, and
 * otherwise lets a DmTemperatureEvents instance deserialize or serialize its own content with the
 * stored Gson and enum-index reader or writer.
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

public final class TemperatureEventsTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TemperatureEventsTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // skipValue consumes the null so the caller's stream advances past this value.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // A fresh object is made for every read.
        DmTemperatureEvents events = new DmTemperatureEvents();
        events.deserialize(gson, sourceIn, reader);

        return events;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // Any other type passed in as Object throws ClassCastException.
        DmTemperatureEvents events = (DmTemperatureEvents) objectIn;
        events.serialize(gson, sourceOut, writer);
    }
}
