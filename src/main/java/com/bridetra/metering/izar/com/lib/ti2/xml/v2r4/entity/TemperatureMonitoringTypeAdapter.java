/*
 * Reads and writes DmTemperatureMonitoring for Gson by calling the entity's readJson and
 * writeJson, with JSON null mapped to Java null in both directions before the entity is touched.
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

public final class TemperatureMonitoringTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    /**
     * The collaborators are set once here and passed unchanged into every readJson and writeJson
     * call.
     */
    public TemperatureMonitoringTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // peek does not consume, so skipValue is needed to move past the null.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        DmTemperatureMonitoring parameter = new DmTemperatureMonitoring();
        parameter.readJson(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // Any other type fails this cast with ClassCastException.
        DmTemperatureMonitoring parameter = (DmTemperatureMonitoring) objectIn;
        parameter.writeJson(gson, sourceOut, writer);
    }
}
