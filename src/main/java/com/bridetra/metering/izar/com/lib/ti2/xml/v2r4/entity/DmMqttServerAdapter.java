/*
 * Serializes DmMqttServer values for Gson through the entity's own readJson and writeJson. The
 * Gson instance and the two enum helpers are fixed at construction and passed into every call, so
 * nested fields use the same Gson configuration as the caller.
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
public final class DmMqttServerAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmMqttServerAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is skipped and null returned, so no empty DmMqttServer is created for a
        // missing value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmMqttServer instance = new DmMqttServer();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is written explicitly as JSON null, preserving the distinction from an object with
        // empty fields.
        if (value == null)
            writer.nullValue();
        else
            ((DmMqttServer) value).writeJson(this.gson, writer, writeHelper);
    }
}
