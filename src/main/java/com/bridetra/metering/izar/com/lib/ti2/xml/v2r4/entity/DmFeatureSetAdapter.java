/*
 * Serializes DmFeatureSet for Gson by handing the work to the entity. The adapter keeps the Gson
 * instance and the two enum-code helpers from construction and passes them to readJson or
 * writeJson on every call, so nested members can be serialized with the same configuration.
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
public final class DmFeatureSetAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmFeatureSetAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token has to be consumed before returning; if it stayed unread, the enclosing
        // object parse would find it where it expects the next name.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmFeatureSet instance = new DmFeatureSet();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as a JSON null literal, so null survives a write followed by a
        // read.
        if (value == null)
            writer.nullValue();
        else
            ((DmFeatureSet) value).writeJson(this.gson, writer, writeHelper);
    }
}
