/*
 * Converts DmActionSetPassword values for Gson. Unlike the readJson-based adapters, it calls the
 * model's readFields and writeFields, passing the stored Gson and the enum-code reader or writer.
 * Null is handled here, as a skipped JSON null on read and a null literal on write.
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

public final class DmActionSetPasswordAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmActionSetPasswordAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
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

        // A new model is created for each read, and readFields fills it from the current stream
        // position.
        DmActionSetPassword model = new DmActionSetPassword();
        model.readFields(gson, in, reader);

        return model;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }

        DmActionSetPassword model = (DmActionSetPassword) value;
        model.writeFields(gson, out, writer);
    }
}
