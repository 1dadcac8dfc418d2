/*
 * Converts DmConfigDataSourcesCapabilities values to and from JSON for Gson. Null is handled in
 * the adapter itself, and the entity's readFields and writeFields do the field work. The Gson
 * instance, enum reader and enum writer from the constructor are passed through unchanged on every
 * read or write.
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

public final class DmConfigDataSourcesCapabilitiesAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmConfigDataSourcesCapabilitiesAdapter(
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
        // Peeking first lets a JSON null be skipped and returned as null instead of reaching
        // readFields.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // Each read builds a new entity, so parsed values never share state.
        DmConfigDataSourcesCapabilities _Entity = new DmConfigDataSourcesCapabilities();
        _Entity.readFields(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // A null value is emitted as JSON null to keep the output well formed.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmConfigDataSourcesCapabilities)value).writeFields(this.gson, out, this.writer);
    }
}
