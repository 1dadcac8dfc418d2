/*
 * Connects DmFirewallRuleIpv4 to Gson, delegating content to the entity's readFields and
 * writeFields. read returns null for a JSON null, and otherwise a new DmFirewallRuleIpv4 after
 * readFields has been called on it. write writes JSON null for null and otherwise calls
 * writeFields with the stored write context.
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

public final class DmFirewallRuleIpv4Adapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    /**
     * Fixed at construction and handed to readFields on every read.
     */
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFirewallRuleIpv4Adapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // The null token must be consumed here because the entity is never asked to read it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFirewallRuleIpv4 adapterValue = new DmFirewallRuleIpv4();
        adapterValue.readFields(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        final DmFirewallRuleIpv4 adapterValue = ((DmFirewallRuleIpv4) object);
        adapterValue.writeFields(gson, writer, writeContext);
    }
}
