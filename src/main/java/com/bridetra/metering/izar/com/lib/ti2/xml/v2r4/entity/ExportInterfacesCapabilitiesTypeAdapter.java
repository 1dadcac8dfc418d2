/*
 * Serializes DmConfigExportInterfacesCapabilities with Gson. The adapter holds a Gson instance and
 * separate enum read and write contexts. Read hands Gson and the read context to the entity's
 * readJson, write hands Gson and the write context to writeJson, and null maps to JSON null in
 * both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExportInterfacesCapabilitiesTypeAdapter extends TypeAdapter implements
		json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public ExportInterfacesCapabilitiesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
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
		DmConfigExportInterfacesCapabilities value = new DmConfigExportInterfacesCapabilities();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// Null is written as JSON null, so reading the output back through this adapter yields
		// null again.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigExportInterfacesCapabilities) value).writeJson(gson, out, writeContext);
	}
}
