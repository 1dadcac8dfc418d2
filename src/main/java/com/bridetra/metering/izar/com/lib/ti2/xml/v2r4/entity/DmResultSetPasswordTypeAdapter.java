/*
 * Converts DmResultSetPassword to and from JSON for Gson. A JSON null becomes a Java null in both
 * directions. Any other value goes to the entity's own readJson or writeJson, together with the
 * Gson and int reader or writer stored at construction.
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

public final class DmResultSetPasswordTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are held only to be forwarded, so nested fields are handled by the same Gson and
     * enum-int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultSetPasswordTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token advances the reader, and null is returned without building an
        // entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultSetPassword entity = new DmResultSetPassword();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // A value that is not a DmResultSetPassword throws ClassCastException here.
        DmResultSetPassword entity = (DmResultSetPassword) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
