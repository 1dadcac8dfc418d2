/*
 * Gson adapter that hands JSON conversion of DmSystemParameter to the entity itself: read builds
 * an empty instance and lets it fill itself from the stream, write lets the instance emit itself,
 * and JSON null maps to Java null in both directions.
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

public final class DmSystemParameterTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmSystemParameterTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // skipValue consumes the null token so the next read starts past it.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        DmSystemParameter parameter = new DmSystemParameter();
        parameter.deserialize(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The raw base type passes a plain Object, so an argument that is not a DmSystemParameter
        // fails here with ClassCastException.
        DmSystemParameter parameter = (DmSystemParameter) objectIn;
        parameter.serialize(gson, sourceOut, writer);
    }
}
