/*
 * Converts DmTemperatureSensors values for Gson by delegating to their readJson and writeJson,
 * while the adapter itself turns JSON null into Java null and writes Java null as JSON null.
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

public final class TemperatureSensorsTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    /**
     * These are kept for the adapter's life; read passes on only the reader, write only the
     * writer.
     */
    public TemperatureSensorsTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // The check comes before construction: skipValue moves past the null token, and the result
        // is null rather than an empty DmTemperatureSensors.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        DmTemperatureSensors sensors = new DmTemperatureSensors();
        sensors.readJson(gson, sourceIn, reader);

        return sensors;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The cast is from the raw Object type, so other types throw ClassCastException.
        DmTemperatureSensors sensors = (DmTemperatureSensors) objectIn;
        sensors.writeJson(gson, sourceOut, writer);
    }
}
