/*
 * Converts DmResultGetReceptionList to and from JSON for Gson. A JSON null becomes a Java null in
 * both directions. Any other value is filled or emitted by the entity's own readJson or writeJson,
 * using the Gson and enum-int codec given at construction.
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

public final class DmResultGetReceptionListTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are passed through unchanged, so nested entries use the same Gson and int
     * codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetReceptionListTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is skipped so the reader moves past it, and no entity is created for a
        // null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetReceptionList entity = new DmResultGetReceptionList();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Gson may hand any Object to this raw adapter; a value of another type throws
        // ClassCastException here.
        DmResultGetReceptionList entity = (DmResultGetReceptionList) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
