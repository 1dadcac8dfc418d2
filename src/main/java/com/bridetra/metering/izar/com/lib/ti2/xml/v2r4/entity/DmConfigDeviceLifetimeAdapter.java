/*
 * Maps DmConfigDeviceLifetime objects to and from JSON for Gson. The adapter itself handles only
 * JSON null in both directions. For any other value it creates or casts the entity and hands the
 * stream, the Gson instance and the stored enum reader or writer to the entity's readFields or
 * writeFields.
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

public final class DmConfigDeviceLifetimeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmConfigDeviceLifetimeAdapter(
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
        // JSON null is consumed with skipValue, so the stream stays aligned for the next token,
        // and null is returned.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        DmConfigDeviceLifetime _Entity = new DmConfigDeviceLifetime();
        _Entity.readFields(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // A null field value is written as JSON null rather than being skipped.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmConfigDeviceLifetime)value).writeFields(this.gson, out, this.writer);
    }
}
