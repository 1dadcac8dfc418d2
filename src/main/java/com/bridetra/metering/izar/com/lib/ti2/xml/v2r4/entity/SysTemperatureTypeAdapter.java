/*
 * Gson adapter for DmSystemParameter.SysTemperature whose read and write both hand off to the
 * entity, after handling JSON null themselves so the entity's deserialize and serialize only ever
 * see a real object.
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

public final class SysTemperatureTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    /**
     * The collaborators are stored once and never reassigned here, so one adapter instance can
     * serve every value of this type.
     */
    public SysTemperatureTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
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

        DmSystemParameter.SysTemperature parameter = new DmSystemParameter.SysTemperature();
        parameter.deserialize(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The cast throws ClassCastException if Gson passes a value of another type.
        DmSystemParameter.SysTemperature parameter = (DmSystemParameter.SysTemperature) objectIn;
        parameter.serialize(gson, sourceOut, writer);
    }
}
