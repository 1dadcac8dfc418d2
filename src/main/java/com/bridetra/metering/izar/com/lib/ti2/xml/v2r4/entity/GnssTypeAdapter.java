/*
 * Maps DmConfigGnss to and from JSON for Gson. The adapter handles null itself and hands non-null
 * values to the entity's readJson or writeJson, along with the Gson instance and the enum context
 * for that direction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class GnssTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public GnssTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// peek leaves the token in place, so skipValue consumes the null and the next value in the
		// stream is read correctly.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmConfigGnss value = new DmConfigGnss();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter writer, final Object value) throws IOException {
		// Null goes out as a JSON null, which keeps a written property name paired with a value.
		if (value == null) {
			writer.nullValue();
			return;
		}

		((DmConfigGnss) value).writeJson(gson, writer, writeContext);
	}
}
