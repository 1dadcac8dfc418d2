/*
 * Converts DmResultUpgradeFirmware to and from JSON for Gson. A JSON null maps to a Java null in
 * both directions. Any other value goes to the entity's own fromJson or toJson, together with the
 * Gson and int reader or writer stored at construction.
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

public final class DmResultUpgradeFirmwareTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    /**
     * These three are kept only to be forwarded, so nested fields are handled by the same Gson and
     * enum-int codecs.
     */
    private Gson gson;
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmResultUpgradeFirmwareTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.gson = gson;
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Skipping the null token moves the reader past it, and null is returned without creating
        // an entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmResultUpgradeFirmware entity = new DmResultUpgradeFirmware();
        entity.fromJson(gson, reader, readAdapter);
        return entity;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // A value that is not a DmResultUpgradeFirmware fails at this cast with
        // ClassCastException.
        DmResultUpgradeFirmware entity = (DmResultUpgradeFirmware) value;
        entity.toJson(gson, writer, writeAdapter);
    }
}
