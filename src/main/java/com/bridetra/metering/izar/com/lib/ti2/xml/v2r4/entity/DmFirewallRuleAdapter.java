/*
 * Reads and writes DmFirewallRule for Gson through the entity's readFields and writeFields. The
 * adapter deals only with null on each side and the creation or cast of the entity. The Gson and
 * the code contexts, set once in the constructor, go to the entity on every call.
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

public final class DmFirewallRuleAdapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFirewallRuleAdapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // skipValue consumes the null so no entity is made and the stream moves past the value.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFirewallRule adapterValue = new DmFirewallRule();
        adapterValue.readFields(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // Null writes a JSON null and returns early.
        if (object == null) {
            writer.nullValue();
            return;
        }
        final DmFirewallRule adapterValue = ((DmFirewallRule) object);
        adapterValue.writeFields(gson, writer, writeContext);
    }
}
