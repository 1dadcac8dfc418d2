/*
 * Converts DmResultSetCfg to and from JSON for Gson. A JSON null maps to a Java null in both
 * directions. Any other value is read or written by the entity's readJson or writeJson, using the
 * Gson and enum-int codec given at construction.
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

public final class DmResultSetCfgTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are kept unchanged so nested values use the same Gson and int reader and writer.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultSetCfgTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed before returning, so the reader stays in step with the
        // stream.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultSetCfg entity = new DmResultSetCfg();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw TypeAdapter accepts any Object, so a wrong type throws ClassCastException at
        // this cast.
        DmResultSetCfg entity = (DmResultSetCfg) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
