/*
 * Handles DmFirewallRules for Gson by settling null in the adapter and passing other values to the
 * entity's readJson and writeJson. Each read builds a new DmFirewallRules; each write casts the
 * given object. The Gson instance and both code contexts come from the constructor and are shared
 * by all calls.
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

public final class DmFirewallRulesAdapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFirewallRulesAdapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // A JSON null is consumed and returned as null, without an entity.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFirewallRules adapterValue = new DmFirewallRules();
        adapterValue.readJson(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // Null is written as JSON null.
        if (object == null) {
            writer.nullValue();
            return;
        }
        final DmFirewallRules adapterValue = ((DmFirewallRules) object);
        adapterValue.writeJson(gson, writer, writeContext);
    }
}
