/*
 * Connects Gson to SignedInfoType's hand-written JSON methods. On read, a JSON null is consumed
 * and yields null, and anything else goes to readJson on a new SignedInfoType. On write, null
 * becomes a JSON null, and other values are cast and passed to writeJson. Unlike
 * DigestMethodTypeAdapter, the contexts it stores and forwards are an EnumIntReader and an
 * EnumIntWriter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class SignedInfoTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;

    private EnumIntReader readContext;

    private EnumIntWriter writeContext;

    public SignedInfoTypeAdapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null must be consumed so the reader is left on the following token for the
            // caller.
            in.skipValue();
            return null;
        } else {
            final SignedInfoType instance = new SignedInfoType();
            instance.readJson(gson, in, readContext);
            return instance;
        }
    }

    @Override
    public final void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            final SignedInfoType instance = (SignedInfoType) value;
            instance.writeJson(gson, out, writeContext);
        }
    }
}
