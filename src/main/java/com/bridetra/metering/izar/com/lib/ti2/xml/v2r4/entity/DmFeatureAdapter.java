/*
 * Converts DmFeature values to and from JSON for Gson. Both directions pass the stream, the shared
 * Gson instance and an enum-code helper to the entity's own readJson and writeJson, so the JSON
 * layout is defined by DmFeature and not by this adapter.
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
public final class DmFeatureAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmFeatureAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed with skipValue so the reader moves past the token, and the field
        // becomes null rather than an empty DmFeature.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmFeature instance = new DmFeature();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as JSON null, which read turns back into null.
        if (value == null)
            writer.nullValue();
        else
            ((DmFeature) value).writeJson(this.gson, writer, writeHelper);
    }
}
