/*
 * Converts DmResultExecTestUpload to and from JSON for Gson. A JSON null becomes a Java null in
 * both directions. Any other value is built or written by the entity's own fromJson or toJson,
 * using the Gson and int codec held since construction.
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

public final class DmResultExecTestUploadTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are stored only to be handed to the entity, so nested fields use the same Gson
     * and enum-int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultExecTestUploadTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed before returning, so the reader stands after it and not on
        // it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultExecTestUpload entity = new DmResultExecTestUpload();
        entity.fromJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The cast assumes Gson passes only this type; any other object throws ClassCastException.
        DmResultExecTestUpload entity = (DmResultExecTestUpload) value;
        entity.toJson(gson, writer, writeAdapter);
    }
}
