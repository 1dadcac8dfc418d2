/*
 * Converts DmDeviceSpecificElements.DeviceElement, a nested type, to and from JSON for Gson. The
 * adapter handles JSON null itself. Otherwise it creates or casts an element and lets its fromJson
 * or toJson do the work with the stored Gson instance and enum reader or writer.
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

public final class DmDeviceSpecificElementsDeviceElementAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public DmDeviceSpecificElementsDeviceElementAdapter(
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
        // Skipping the null token keeps the reader in step, and null stands for the absent
        // element.
        if (in.peek() == JsonToken.NULL)
        {
            in.skipValue();
            return null;
        }

        // A new nested element is created for each read, so elements parsed from an array are
        // separate objects.
        DmDeviceSpecificElements.DeviceElement _Entity = new DmDeviceSpecificElements.DeviceElement();
        _Entity.fromJson(this.gson, in, this.reader);
        return _Entity;
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // Null is emitted as JSON null.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        ((DmDeviceSpecificElements.DeviceElement)value).toJson(this.gson, out, this.writer);
    }
}
