/*
 * Gson adapter for a single DmTemperatureSensor: read creates a sensor and has it populate itself
 * through readJson, write has the given sensor emit itself through writeJson, and null stays null
 * in both directions.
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

public final class TemperatureSensorTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TemperatureSensorTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // The null is consumed with skipValue and no sensor is built.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // A new sensor is made for every JSON value read.
        DmTemperatureSensor sensor = new DmTemperatureSensor();
        sensor.readJson(gson, sourceIn, reader);

        return sensor;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The Object argument must be a DmTemperatureSensor; anything else throws
        // ClassCastException.
        DmTemperatureSensor sensor = (DmTemperatureSensor) objectIn;
        sensor.writeJson(gson, sourceOut, writer);
    }
}
