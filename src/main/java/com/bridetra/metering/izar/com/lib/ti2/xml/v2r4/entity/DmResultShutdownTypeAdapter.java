/*
 * Converts DmResultShutdown to and from JSON for Gson. A JSON null and a Java null map to each
 * other. Any other value is handled by the entity's own readJson or writeJson, along with the Gson
 * and int reader or writer held since construction.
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

public final class DmResultShutdownTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are stored only to be handed on, so nested fields use the same codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultShutdownTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token keeps the reader in step, so the next value is read from the
        // right position.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultShutdown entity = new DmResultShutdown();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Any object other than a DmResultShutdown throws ClassCastException at this cast.
        DmResultShutdown entity = (DmResultShutdown) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
