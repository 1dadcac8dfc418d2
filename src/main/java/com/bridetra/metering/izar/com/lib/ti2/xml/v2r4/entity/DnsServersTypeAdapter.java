/*
 * Serializes DmConfigDnsServers through Gson. Null maps to JSON null in both directions, and any
 * other value is read or written by the entity's readFields and writeFields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DnsServersTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public DnsServersTypeAdapter(Gson gson, json.adapter.support.EnumIntReader readContext, json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		// A fresh instance is made on every call, so the adapter keeps no per-read state and one
		// adapter can serve many values in turn.
		DmConfigDnsServers value = new DmConfigDnsServers();
		value.readFields(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// Writing null as a JSON null keeps the writer consistent after a property name, so every
		// name still gets a value.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigDnsServers) value).writeFields(gson, out, writeContext);
	}
}
