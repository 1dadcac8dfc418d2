/*
 * Converts DmRoles to and from JSON for Gson. A JSON null and a Java null map to each other. Any
 * other value is delegated to the entity's own fromJson or toJson, with the Gson and enum-int
 * codec supplied at construction.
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

public final class DmRolesTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are held unchanged so the entity's nested values use the same codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmRolesTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // The null token is consumed so the reader moves past it before null is returned.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmRoles entity = new DmRoles();
        entity.fromJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The raw adapter accepts any Object, so a wrong type throws ClassCastException at this
        // cast.
        DmRoles entity = (DmRoles) value;
        entity.toJson(gson, writer, writeAdapter);
    }
}
