/*
 * Converts DmG5Status to and from JSON for Gson. A JSON null maps to a Java null in both
 * directions. Any other value goes to the entity's own readJson or writeJson, together with the
 * Gson and the int codec given at construction.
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

public final class DmG5StatusTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are only passed on, so the entity's nested values use the same Gson and enum-int
     * reader and writer.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmG5StatusTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token moves the reader past it, so the caller's stream stays in step
        // after a null result.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmG5Status entity = new DmG5Status();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw TypeAdapter accepts any Object, so a value of another type fails here with
        // ClassCastException.
        DmG5Status entity = (DmG5Status) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
