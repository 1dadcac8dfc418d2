/*
 * Lets Gson read and write DmFirewallProtocols by calling the entity's readFields and writeFields,
 * with null handled in the adapter. The Gson, EnumIntReader and EnumIntWriter given to the
 * constructor are forwarded on each call, the reader context to readFields and the writer context
 * to writeFields.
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

public final class DmFirewallProtocolsAdapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private EnumIntReader readContext;
    private EnumIntWriter writeContext;

    public DmFirewallProtocolsAdapter(final Gson gson, final EnumIntReader readContext, final EnumIntWriter writeContext) {
        this.gson = gson;
        this.readContext = readContext;
        this.writeContext = writeContext;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // A null token is consumed with skipValue and null returned, so readFields is never called
        // on it.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        DmFirewallProtocols adapterValue = new DmFirewallProtocols();
        adapterValue.readFields(gson, reader, readContext);
        return adapterValue;
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // A null object is written as JSON null.
        if (object == null) {
            writer.nullValue();
            return;
        }
        final DmFirewallProtocols adapterValue = ((DmFirewallProtocols) object);
        adapterValue.writeFields(gson, writer, writeContext);
    }
}
