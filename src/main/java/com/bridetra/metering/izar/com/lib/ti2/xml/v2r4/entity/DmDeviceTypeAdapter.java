/*
 * Converts DmDeviceType values to and from JSON for Gson. JSON null is handled here. Other values
 * are parsed by the entity's fromJson and written by its toJson, and each call receives the Gson
 * instance and enum reader or writer kept from construction.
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

public final class DmDeviceTypeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmDeviceTypeAdapter(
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
        // The null token is consumed with skipValue, and null is returned instead of an empty
        // DmDeviceType.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A new DmDeviceType is created per read and filled in place by fromJson.
        DmDeviceType _Entity = new DmDeviceType();
        _Entity.fromJson(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // A null value is written as JSON null.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmDeviceType)value).toJson(this.gson, out, this.writer);
    }
}
