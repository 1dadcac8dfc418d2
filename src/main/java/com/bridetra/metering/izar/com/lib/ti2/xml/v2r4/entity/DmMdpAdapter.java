/*
 * Gson adapter for DmMDP entities, registered under the name DmMdpAdapter. It stores the Gson
 * instance and enum helpers, and forwards each non-null read or write to the entity's readJson or
 * writeJson, so the object's fields are handled inside DmMDP.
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
public final class DmMdpAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmMdpAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null token is skipped and yields null, so readJson only ever starts on a non-null
        // value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmMDP instance = new DmMDP();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null reference becomes a JSON null literal; otherwise the entity serializes itself.
        if (value == null)
            writer.nullValue();
        else
            ((DmMDP) value).writeJson(this.gson, writer, writeHelper);
    }
}
