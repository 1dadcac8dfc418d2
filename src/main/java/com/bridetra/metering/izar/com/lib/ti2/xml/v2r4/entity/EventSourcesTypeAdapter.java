/*
 * Converts DmConfigEventSources to and from JSON for Gson. A JSON null becomes a null reference
 * and back again, and all other content is left to the entity's readJson and writeJson.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EventSourcesTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public EventSourcesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// Checking the next token first lets a JSON null stand for a missing entity; skipValue
		// then consumes it so the stream stays aligned.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		// A new entity on every read, filled in place by readJson using the read context.
		DmConfigEventSources value = new DmConfigEventSources();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigEventSources) value).writeJson(gson, out, writeContext);
	}
}
