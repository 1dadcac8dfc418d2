/*
 * Bridges DmConfigEventSourcesCapabilities and JSON. Read returns null for a JSON null and
 * otherwise a new entity filled by readJson; write mirrors this with nullValue or writeJson.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EventSourcesCapabilitiesTypeAdapter extends TypeAdapter implements
		json.adapter.support.CustomTypeAdapter {
	/**
	 * Passed to both readJson and writeJson; the adapter itself makes no call on it.
	 */
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public EventSourcesCapabilitiesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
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
		DmConfigEventSourcesCapabilities value = new DmConfigEventSourcesCapabilities();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// Because the class extends the raw TypeAdapter, write takes Object and casts below; a
		// value of another class throws ClassCastException before anything is written.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigEventSourcesCapabilities) value).writeJson(gson, out, writeContext);
	}
}
