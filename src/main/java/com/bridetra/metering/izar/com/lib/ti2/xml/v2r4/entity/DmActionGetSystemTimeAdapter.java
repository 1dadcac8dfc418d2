/*
 * Serializes and deserializes DmActionGetSystemTime for Gson. Reading skips a JSON null and
 * returns null; otherwise it creates a model and lets its readJson consume the value with the
 * stored Gson and enum reader. Writing emits either null or an empty object, and the model's own
 * write method is not used.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmActionGetSystemTimeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmActionGetSystemTimeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
        this.gson = gson;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {

        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        DmActionGetSystemTime model = new DmActionGetSystemTime();
        model.readJson(gson, in, reader);

        return model;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }

        // A value that is not a DmActionGetSystemTime fails this cast with a ClassCastException,
        // so nothing is written for it.
        DmActionGetSystemTime model = (DmActionGetSystemTime) value;

        // The action has no fields, so it is written as an empty object
        out.beginObject();

        out.endObject();
    }
}
