/*
 * Adapter that lets Gson read and write DmMqttTestUpload. It handles JSON null itself and
 * otherwise delegates to the entity's readJson or writeJson, passing the Gson instance and enum
 * helpers stored by the constructor.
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
public final class DmMqttTestUploadAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmMqttTestUploadAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Consuming the null with skipValue is required; returning without it would leave the
        // token for the enclosing parser to trip over.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmMqttTestUpload instance = new DmMqttTestUpload();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value writes JSON null; a non-null value is cast to DmMqttTestUpload and emits
        // its own fields.
        if (value == null)
            writer.nullValue();
        else
            ((DmMqttTestUpload) value).writeJson(this.gson, writer, writeHelper);
    }
}
