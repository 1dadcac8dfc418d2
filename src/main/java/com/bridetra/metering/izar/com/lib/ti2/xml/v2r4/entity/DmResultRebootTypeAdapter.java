/*
 * Converts DmResultReboot to and from JSON for Gson. A JSON null and a Java null map to each
 * other. Any other value is delegated to the entity's own readJson or writeJson, along with the
 * Gson and int codec held since construction.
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

public final class DmResultRebootTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are stored only to be forwarded, so the entity's nested values use the same
     * codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultRebootTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token moves the reader past it, so the next read starts at the
        // following value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultReboot entity = new DmResultReboot();
        entity.readJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Any object other than a DmResultReboot fails at this cast with ClassCastException.
        DmResultReboot entity = (DmResultReboot) value;
        entity.writeJson(gson, writer, writeAdapter);
    }
}
