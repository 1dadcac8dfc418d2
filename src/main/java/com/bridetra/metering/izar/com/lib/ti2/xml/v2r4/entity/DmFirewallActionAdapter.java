/*
 * Maps the DmFirewallAction enum, declared in the v2r3 package, to integer codes and back for
 * Gson, with readHelper and writeHelper doing the number I/O. The code table is kept twice, in the
 * read switch and in the write ternary chain. A new constant or code must go into both, or its
 * values stop round-tripping.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallAction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmFirewallActionAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;

    // The Gson argument matches the shared constructor shape but is not stored, since a flat enum
    // needs no nested serialization.
    public DmFirewallActionAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Enum constants are stored as numeric codes; unknown codes read as null
        int value = readHelper.readInt(reader);
        // Example: a stored 396 yields DROP, and 43 yields REJECT.
        switch (value) {
            case 43:
                return DmFirewallAction.REJECT;
            case 396:
                return DmFirewallAction.DROP;
            case 522:
                return DmFirewallAction.ACCEPT;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null value writes JSON null. A constant absent from the chain writes -1, which matches
        // no case in read and so reads back as null.
        if (value == null)
            writer.nullValue();
        else
            writeHelper.writeInt(writer, value == DmFirewallAction.ACCEPT ? 522 : value == DmFirewallAction.REJECT ? 43 : value == DmFirewallAction.DROP ? 396 : -1);
    }
}
