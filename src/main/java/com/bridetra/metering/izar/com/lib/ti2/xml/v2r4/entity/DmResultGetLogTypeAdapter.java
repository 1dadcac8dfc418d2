/*
 * Converts DmResultGetLog to and from JSON for Gson. A JSON null and a Java null map to each
 * other. Any other value is handed to the entity's readJson or writeJson, together with the Gson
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

public final class DmResultGetLogTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are kept only so they can be passed to the entity, which then uses the same
     * codecs for its nested values.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetLogTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Consuming the null token keeps the reader in step with the stream before null is
        // returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetLog entity = new DmResultGetLog();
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
        DmResultGetLog entity = (DmResultGetLog) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
