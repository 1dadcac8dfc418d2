/*
 * Gson adapter for DmTemperatureStatus that leaves field handling to the entity's readJson and
 * writeJson and deals with null itself.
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

public final class TemperatureStatusTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TemperatureStatusTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // A JSON null is consumed and returned as null, so readJson is only called on a real
        // value.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // Each read gets a fresh status object.
        DmTemperatureStatus status = new DmTemperatureStatus();
        status.readJson(gson, sourceIn, reader);

        return status;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        // Java null is emitted as JSON null, mirroring read.
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // An argument that is not a DmTemperatureStatus throws ClassCastException on this cast.
        DmTemperatureStatus status = (DmTemperatureStatus) objectIn;
        status.writeJson(gson, sourceOut, writer);
    }
}
