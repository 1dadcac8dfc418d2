/*
 * Maps the four DmRole constants to and from fixed integer codes in JSON, reading and writing the
 * numbers through the supplied int reader and writer. Reading 508 gives SERVICE, and writing
 * SERVICE gives 508, so each known role round-trips.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmRole;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmRoleTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readAdapter;
    private EnumIntWriter writeAdapter;

    public DmRoleTypeAdapter(Gson gson, EnumIntReader readAdapter, EnumIntWriter writeAdapter) {
        this.readAdapter = readAdapter;
        this.writeAdapter = writeAdapter;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Null handling on read is left to readAdapter; no peek is done here.
        final int entity = readAdapter.readValue(reader);
        switch (entity) {
        case 73:
            return DmRole.SYSTEM;
        case 441:
            return DmRole.NONE;
        case 508:
            return DmRole.SERVICE;
        case 551:
            return DmRole.USER;
        // Any code other than the four listed, for example 0, yields null and no exception.
        default:
            return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // The code starts at -1, so a non-null value matching none of the four constants is
        // written as -1.
        int adapter = -1;
        if (value == DmRole.SYSTEM) {
            adapter = 73;
        } else if (value == DmRole.SERVICE) {
            adapter = 508;
        } else if (value == DmRole.NONE) {
            adapter = 441;
        } else if (value == DmRole.USER) {
            adapter = 551;
        }
        writeAdapter.writeValue(writer, adapter);
    }
}
