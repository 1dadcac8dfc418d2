/*
 * Converts DmResultGetCfg to and from JSON for Gson. A JSON null and a Java null map to each
 * other. Any other value is delegated to the entity's fromJson or toJson, along with the Gson and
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

public final class DmResultGetCfgTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are held unchanged so the entity can reuse them for its nested values.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetCfgTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token advances the reader, so the next read starts at the following
        // value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetCfg entity = new DmResultGetCfg();
        entity.fromJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // A value that is not a DmResultGetCfg throws ClassCastException here, because the raw
        // adapter accepts any Object.
        DmResultGetCfg entity = (DmResultGetCfg) value;
        entity.toJson(gson, writer, writeAdapter);
    }
}
