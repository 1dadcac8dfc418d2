/*
 * Converts DmConfigGnssCapabilities for Gson. Reading delegates to the entity's readJson. Writing
 * never calls into the entity: every non-null value is written as an empty object, whatever it
 * contains.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GnssCapabilitiesTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public GnssCapabilitiesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// JSON null is consumed and read as null, and write emits null for a null value, so null
		// round-trips.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmConfigGnssCapabilities value = new DmConfigGnssCapabilities();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter writer, final Object value) throws IOException {
		if (value == null) {
			writer.nullValue();
			return;
		}

		// The capabilities carry no fields, so an empty object is written
		DmConfigGnssCapabilities capabilities = (DmConfigGnssCapabilities) value;
		// The cast above still runs, so a value of the wrong class throws ClassCastException
		// before the braces are written; for any DmConfigGnssCapabilities the output is exactly
		// {}.
		writer.beginObject();
		writer.endObject();
	}
}
