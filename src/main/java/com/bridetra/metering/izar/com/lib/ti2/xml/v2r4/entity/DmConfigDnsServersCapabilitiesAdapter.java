/*
 * Converts DmConfigDnsServersCapabilities values to and from JSON for Gson. The adapter handles
 * JSON null itself. Every other value is parsed by the entity's readJson or written by its
 * writeJson, and each call receives the Gson instance and the enum reader or writer stored by the
 * constructor.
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

public final class DmConfigDnsServersCapabilitiesAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmConfigDnsServersCapabilitiesAdapter(
        Gson gson,
        EnumIntReader enumIntReader,
        EnumIntWriter enumIntWriter)
    {
        this.gson = gson;
        this.reader = enumIntReader;
        this.writer = enumIntWriter;
    }

    @Override
    public final Object read(JsonReader in)
            throws IOException
    {
        // Skipping the null token advances the reader; returning null means no empty capabilities
        // object is created.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A fresh instance is filled in place by readJson and then returned.
        DmConfigDnsServersCapabilities _Capabilities = new DmConfigDnsServersCapabilities();
        _Capabilities.readJson(this.gson, in, this.reader);
        return _Capabilities;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // A null value is written as JSON null so the enclosing object or array stays valid.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmConfigDnsServersCapabilities)value).writeJson(this.gson, out, this.writer);
    }
}
