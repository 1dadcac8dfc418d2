/*
 * Converts DmActionGetDeviceList values to and from JSON for Gson. Both directions first handle a
 * JSON null or a Java null. Any other value is handed to the model's own readJson or writeJson,
 * together with the Gson instance and the enum-code reader or writer passed in at construction.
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

public final class DmActionGetDeviceListAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmActionGetDeviceListAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
        this.gson = gson;
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {

        // Consumes the null token so the stream moves past this value, then yields null instead of
        // an empty model.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }

        DmActionGetDeviceList model = new DmActionGetDeviceList();
        model.readJson(gson, in, reader);

        return model;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }

        DmActionGetDeviceList model = (DmActionGetDeviceList) value;
        model.writeJson(gson, out, writer);
    }
}
