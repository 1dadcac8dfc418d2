/*
 * Maps DmSystemParameter.SysRssi to and from JSON for Gson, while the entity does the field work
 * through deserialize and serialize.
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

public final class SysRssiTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public SysRssiTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // A JSON null is consumed and becomes a null result, so no empty SysRssi is created for
        // it.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // Otherwise a new instance reads its own fields, using the stored Gson and enum-index
        // reader.
        DmSystemParameter.SysRssi parameter = new DmSystemParameter.SysRssi();
        parameter.deserialize(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The cast is from the raw Object parameter, so any other type throws ClassCastException.
        DmSystemParameter.SysRssi parameter = (DmSystemParameter.SysRssi) objectIn;
        parameter.serialize(gson, sourceOut, writer);
    }
}
