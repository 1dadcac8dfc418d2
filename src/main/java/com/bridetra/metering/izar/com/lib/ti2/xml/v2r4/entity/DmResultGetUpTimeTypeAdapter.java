/*
 * Converts DmResultGetUpTime to and from JSON for Gson. A JSON null becomes a Java null in both
 * directions. Any other value is handled by the entity's readJson or writeJson, with the Gson and
 * enum-int codec supplied at construction.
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

public final class DmResultGetUpTimeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are passed on unchanged, so nested fields use the same Gson and int reader and
     * writer.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetUpTimeTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader stands after it before null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetUpTime entity = new DmResultGetUpTime();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw adapter takes any Object, so a wrong type throws ClassCastException here.
        DmResultGetUpTime entity = (DmResultGetUpTime) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
