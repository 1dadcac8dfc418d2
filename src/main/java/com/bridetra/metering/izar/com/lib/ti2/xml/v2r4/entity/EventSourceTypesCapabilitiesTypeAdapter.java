/*
 * Reads and writes DmConfigEventSourceTypesCapabilities as JSON for Gson. Null maps to JSON null;
 * everything else goes through the entity's readJson and writeJson, which receive the Gson
 * instance and the enum context for that direction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class EventSourceTypesCapabilitiesTypeAdapter extends TypeAdapter implements
		json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	/**
	 * All three references are stored as given, with no null check, and none is reassigned
	 * anywhere else in the class.
	 */
	public EventSourceTypesCapabilitiesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// The null must be consumed with skipValue, because peek only inspects the next token and
		// would leave it pending.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmConfigEventSourceTypesCapabilities value = new DmConfigEventSourceTypesCapabilities();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigEventSourceTypesCapabilities) value).writeJson(gson, out, writeContext);
	}
}
