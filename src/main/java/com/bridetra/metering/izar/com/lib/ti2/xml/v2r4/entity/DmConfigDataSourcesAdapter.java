/*
 * Converts DmConfigDataSources values to and from JSON for Gson. JSON null is handled here; every
 * other value is parsed by the entity's readFields or emitted by its writeFields. The Gson
 * instance and the enum integer reader and writer from the constructor are handed to those methods
 * on each call.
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

public final class DmConfigDataSourcesAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmConfigDataSourcesAdapter(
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
        // A JSON null is consumed with skipValue so the reader moves past it, and null is returned
        // rather than an empty entity.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        DmConfigDataSources _Entity = new DmConfigDataSources();
        _Entity.readFields(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // Null becomes a JSON null, so a member name already written still gets a value.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmConfigDataSources)value).writeFields(this.gson, out, this.writer);
    }
}
