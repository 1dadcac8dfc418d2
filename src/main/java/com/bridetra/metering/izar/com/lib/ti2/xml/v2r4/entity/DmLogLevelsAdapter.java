/*
 * Handles JSON for DmLogLevels by delegating to the entity. On read, a null token gives null, and
 * any other value creates a DmLogLevels that fills itself via readJson. On write, the entity emits
 * itself via writeJson. The Gson instance and enum helpers come from the constructor.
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

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmLogLevelsAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmLogLevelsAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null so the stream stays positioned correctly for the caller's
        // next token.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmLogLevels instance = new DmLogLevels();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Writes null explicitly instead of dereferencing, keeping null symmetric with the read
        // side.
        if (value == null)
            writer.nullValue();
        else
            ((DmLogLevels) value).writeJson(this.gson, writer, writeHelper);
    }
}
