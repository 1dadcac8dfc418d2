/*
 * Converts DmSystemParameter.SysTime values through Gson by delegating to the instance: read
 * creates a new SysTime and fills it from the stream, write asks the given one to serialize
 * itself.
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

public final class SysTimeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public SysTimeTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // Null is checked before construction because peek does not consume the token, so
        // skipValue is what moves past it.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        DmSystemParameter.SysTime parameter = new DmSystemParameter.SysTime();
        parameter.deserialize(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        // Java null is written as JSON null so read restores it as null.
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // Requires a SysTime; any other type fails on this cast.
        DmSystemParameter.SysTime parameter = (DmSystemParameter.SysTime) objectIn;
        parameter.serialize(gson, sourceOut, writer);
    }
}
