/*
 * Turns DmConfigExportInterfaces into JSON and back. The adapter itself handles only null; the
 * entity's readJson and writeJson handle the object, using the Gson and enum contexts given to the
 * constructor.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExportInterfacesTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public ExportInterfacesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// For the input null the token is skipped and null is returned, so no entity is created.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmConfigExportInterfaces value = new DmConfigExportInterfaces();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// A null entity is written as null, matching the read side so that null round-trips.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigExportInterfaces) value).writeJson(gson, out, writeContext);
	}
}
