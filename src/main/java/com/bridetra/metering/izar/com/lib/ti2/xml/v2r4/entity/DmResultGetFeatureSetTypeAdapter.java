/*
 * Converts DmResultGetFeatureSet to and from JSON for Gson. A JSON null becomes a Java null in
 * both directions. Any other value is read or written by the entity's own readJson or writeJson,
 * with the Gson and enum-int codec given at construction.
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

public final class DmResultGetFeatureSetTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are stored only to be forwarded, so nested values are handled by the same Gson
     * and int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetFeatureSetTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is skipped so the reader stands after it, and null is returned without
        // creating an entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetFeatureSet entity = new DmResultGetFeatureSet();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Any object other than a DmResultGetFeatureSet throws ClassCastException here.
        DmResultGetFeatureSet entity = (DmResultGetFeatureSet) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
