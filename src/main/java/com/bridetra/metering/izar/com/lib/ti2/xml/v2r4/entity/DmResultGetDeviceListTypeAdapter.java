/*
 * Converts DmResultGetDeviceList to and from JSON for Gson. A JSON null maps to a Java null in
 * both directions. Any other value is handled by the entity's own fromJson or toJson, with the
 * Gson and int reader or writer fixed at construction.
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

public final class DmResultGetDeviceListTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are passed through unchanged, so the list's nested entries use the same Gson and
     * enum-int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultGetDeviceListTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader moves past it before null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultGetDeviceList entity = new DmResultGetDeviceList();
        entity.fromJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw TypeAdapter takes any Object, so a wrong type fails at this cast with
        // ClassCastException.
        DmResultGetDeviceList entity = (DmResultGetDeviceList) value;
        entity.toJson(gson, writer, writeAdapter);
    }
}
