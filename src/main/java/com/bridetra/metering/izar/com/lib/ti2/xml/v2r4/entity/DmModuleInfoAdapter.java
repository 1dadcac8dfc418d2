/*
 * Handles DmModuleInfo for Gson. A null token reads as null. Otherwise a new DmModuleInfo
 * populates itself from the stream with readJson, using the stored Gson and enum reader. Writing
 * is the mirror image through writeJson and the enum writer.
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
public final class DmModuleInfoAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmModuleInfoAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null token so the enclosing parse can continue at the following
        // token.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmModuleInfo instance = new DmModuleInfo();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value is written as JSON null; other values are cast to DmModuleInfo and write
        // themselves.
        if (value == null)
            writer.nullValue();
        else
            ((DmModuleInfo) value).writeJson(this.gson, writer, writeHelper);
    }
}
