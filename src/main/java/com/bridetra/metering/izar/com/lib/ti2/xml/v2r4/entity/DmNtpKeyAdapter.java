/*
 * Serializes DmNtpKey for Gson. A JSON null reads and writes as null. Other values go through the
 * entity's readFields and writeFields methods rather than readJson and writeJson, with the same
 * Gson instance and enum helpers passed in.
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
public final class DmNtpKeyAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmNtpKeyAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed before returning so the enclosing parse resumes at the right
        // place.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmNtpKey instance = new DmNtpKey();
            instance.readFields(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is emitted as JSON null; other values are cast to DmNtpKey and written by
        // writeFields.
        if (value == null)
            writer.nullValue();
        else
            ((DmNtpKey) value).writeFields(this.gson, writer, writeHelper);
    }
}
