/*
 * Reads DmConfigDeviceLifetimeCapabilities, the class imported from the v2r2 entity package, from
 * JSON for Gson. A JSON null yields null; any other value goes to a new instance's readJson
 * together with the Gson instance and the stored enum reader. The write side handles null and
 * otherwise opens and closes a JSON object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmConfigDeviceLifetimeCapabilities;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmConfigDeviceLifetimeCapabilitiesAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmConfigDeviceLifetimeCapabilitiesAdapter(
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
        // The null token must be consumed with skipValue; otherwise the stream would still point
        // at it when the caller reads the next value.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // The instance is of the v2r2 class, so reading here depends on that class's readJson.
        DmConfigDeviceLifetimeCapabilities _Entity = new DmConfigDeviceLifetimeCapabilities();
        _Entity.readJson(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // Null input becomes a JSON null.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        // The cast throws ClassCastException if Gson passes any other type.
        DmConfigDeviceLifetimeCapabilities _Entity = (DmConfigDeviceLifetimeCapabilities)value; 
        out.beginObject();
        
        out.endObject();
    }
}
