/*
 * Converts DmResultSetSystemTime to and from JSON for Gson. A JSON null maps to a Java null in
 * both directions. Any other value is delegated to the entity's readJson or writeJson, with the
 * Gson and enum-int codec supplied at construction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmResultSetSystemTimeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are passed through unchanged, so nested values use the same Gson and int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultSetSystemTimeTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader moves past it before null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultSetSystemTime entity = new DmResultSetSystemTime();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw adapter accepts any Object, so a wrong type fails at this cast with
        // ClassCastException.
        DmResultSetSystemTime entity = (DmResultSetSystemTime) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
