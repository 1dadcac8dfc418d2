/*
 * Reads and writes DmNetworkInterfaceTypes for Gson by delegating to the entity's readJson and
 * writeJson. The Gson instance and enum helpers are stored once and reused on each call.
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
public final class DmNetworkInterfaceTypesAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmNetworkInterfaceTypesAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null so the reader stays in step, and the caller receives null
        // instead of an empty collection object.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmNetworkInterfaceTypes instance = new DmNetworkInterfaceTypes();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null reference writes JSON null; otherwise the entity serializes itself with the
        // stored enum writer.
        if (value == null)
            writer.nullValue();
        else
            ((DmNetworkInterfaceTypes) value).writeJson(this.gson, writer, writeHelper);
    }
}
