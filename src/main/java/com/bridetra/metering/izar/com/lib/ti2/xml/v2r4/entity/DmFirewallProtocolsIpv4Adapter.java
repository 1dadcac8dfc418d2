/*
 * Gson adapter for DmFirewallProtocolsIpv4 that resolves nulls itself and delegates other values
 * to the entity's readFields and writeFields. read builds a new instance per non-null value; write
 * casts the given object. Both pass along the Gson instance and the code context fixed in the
 * constructor.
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

public final class DmFirewallProtocolsIpv4Adapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFirewallProtocolsIpv4Adapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // Skipping the null token consumes it, which a type adapter must do before returning, and
        // no entity is built.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFirewallProtocolsIpv4 adapterValue = new DmFirewallProtocolsIpv4();
        adapterValue.readFields(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        // An object of any other type makes this cast throw.
        final DmFirewallProtocolsIpv4 adapterValue = ((DmFirewallProtocolsIpv4) object);
        adapterValue.writeFields(gson, writer, writeContext);
    }
}
