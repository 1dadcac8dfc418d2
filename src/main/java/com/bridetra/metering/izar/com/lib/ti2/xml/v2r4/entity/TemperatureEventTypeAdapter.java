/*
 * Serializes and deserializes DmTemperatureEvent through Gson by delegating to the event's own
 * deserialize and serialize, with JSON null handled in the adapter in both directions.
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

public final class TemperatureEventTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TemperatureEventTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // Consuming the null with skipValue keeps the stream in step, and returning null avoids
        // creating an empty event.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // Each call builds a new event.
        DmTemperatureEvent event = new DmTemperatureEvent();
        event.deserialize(gson, sourceIn, reader);

        return event;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The raw TypeAdapter base passes an Object, so anything other than a DmTemperatureEvent
        // throws ClassCastException here.
        DmTemperatureEvent event = (DmTemperatureEvent) objectIn;
        event.serialize(gson, sourceOut, writer);
    }
}
