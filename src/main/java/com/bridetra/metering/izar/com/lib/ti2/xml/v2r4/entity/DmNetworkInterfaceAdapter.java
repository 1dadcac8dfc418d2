/*
 * Converts DmNetworkInterface values to and from JSON. A null token reads as null. Any other value
 * becomes a fresh DmNetworkInterface filled by readJson, and writing goes through writeJson. Each
 * call passes the Gson instance and enum helpers given to the constructor.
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
public final class DmNetworkInterfaceAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmNetworkInterfaceAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A null token has no fields to read, so it is skipped and null returned before any entity
        // is built.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmNetworkInterface instance = new DmNetworkInterface();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value becomes JSON null, mirroring read; anything else is cast to
        // DmNetworkInterface and writes itself.
        if (value == null)
            writer.nullValue();
        else
            ((DmNetworkInterface) value).writeJson(this.gson, writer, writeHelper);
    }
}
