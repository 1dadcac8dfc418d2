/*
 * Lets Gson handle DmFtpModes by resolving nulls in the adapter and delegating other values to the
 * entity's readJson and writeJson. The Gson and both code contexts are captured in the constructor
 * and forwarded on each call: the reader context for reading and the writer context for writing.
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

public final class DmFtpModesAdapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFtpModesAdapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // Consuming the null with skipValue leaves the stream after this value and returns null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFtpModes adapterValue = new DmFtpModes();
        adapterValue.readJson(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // A null object gives JSON null and no writeJson call.
        if (object == null) {
            writer.nullValue();
            return;
        }
        final DmFtpModes adapterValue = ((DmFtpModes) object);
        adapterValue.writeJson(gson, writer, writeContext);
    }
}
