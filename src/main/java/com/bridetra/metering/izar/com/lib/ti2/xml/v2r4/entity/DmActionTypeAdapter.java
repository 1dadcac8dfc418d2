/*
 * Encodes DmAction constants as integer codes for Gson. read gets a code from the EnumIntReader
 * and switches it to a constant. write maps the constant back through an if chain and hands the
 * code to the EnumIntWriter. The two tables must stay in step for values to round-trip; for
 * example, MDP_IMPORT writes 4, and reading 4 gives MDP_IMPORT.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmActionTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private EnumIntReader reader;
    private EnumIntWriter writer;

    /**
     * The Gson argument is not stored; only the enum-code reader and writer are kept.
     */
    public DmActionTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Constants are encoded as integer codes; unknown codes map to null
        int intValue = reader.readIndex(in);
        switch (intValue) {
            case (128):
                return DmAction.GENERATE_KEY;
            case (558):
                return DmAction.REGISTERED;
            case (552):
                return DmAction.TDP_IMPORT;
            case (4):
                return DmAction.MDP_IMPORT;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }

        // -1 stays as the code for any DmAction constant not listed below, and reading -1 back
        // falls to the default case and gives null.
        int intValue = -1;

        if (value == DmAction.GENERATE_KEY) {
            intValue = 128;
        } else if (value == DmAction.REGISTERED) {
            intValue = 558;
        } else if (value == DmAction.TDP_IMPORT) {
            intValue = 552;
        } else if (value == DmAction.MDP_IMPORT) {
            intValue = 4;
        }

        writer.writeIndex(out, intValue);
    }
}
