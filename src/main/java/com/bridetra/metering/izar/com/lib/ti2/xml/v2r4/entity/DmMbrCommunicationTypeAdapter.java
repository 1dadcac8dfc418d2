/*
 * Encodes the DmMbrCommunicationType enum, declared in the v2r5 package, as integer codes for
 * Gson. readHelper pulls the code and the switch turns it into a constant. writeHelper emits the
 * code chosen by the ternary chain. Codes 450 (METER) and 146 (CONCENTRATOR) appear in both places
 * and must stay identical for values to round-trip.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMbrCommunicationType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmMbrCommunicationTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;

    // The Gson parameter keeps the constructor shape shared with the object adapters; enum mapping
    // does not use it.
    public DmMbrCommunicationTypeAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Enum constants are stored as numeric codes; unknown codes read as null
        int value = readHelper.readInt(reader);
        // Example: reading 146 returns CONCENTRATOR, and reading 450 returns METER.
        switch (value) {
            case 450:
                return DmMbrCommunicationType.METER;
            case 146:
                return DmMbrCommunicationType.CONCENTRATOR;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // For a null value the writer gets JSON null. An unmapped constant is written as -1, which
        // read returns as null.
        if (value == null)
            writer.nullValue();
        else
            writeHelper.writeInt(writer, value == DmMbrCommunicationType.METER ? 450 : value == DmMbrCommunicationType.CONCENTRATOR ? 146 : -1);
    }
}
