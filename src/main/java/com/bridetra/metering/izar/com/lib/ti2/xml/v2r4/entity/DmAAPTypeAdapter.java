/*
 * Converts DmAAP entities to and from JSON for Gson. The adapter handles null itself and leaves
 * the object body to the entity's own readJson and writeJson, passing along the Gson and enum
 * contexts it was built with.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmAAPTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public DmAAPTypeAdapter(Gson gson, json.adapter.support.EnumIntReader readContext, json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// peek does not consume the token, so a JSON null is stepped over with skipValue before
		// returning null; the caller's next read then sees the following token.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmAAP value = new DmAAP();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// A null value is written as a JSON null rather than nothing, which keeps the output valid
		// when a property name has already been written.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmAAP) value).writeJson(gson, out, writeContext);
	}
}
