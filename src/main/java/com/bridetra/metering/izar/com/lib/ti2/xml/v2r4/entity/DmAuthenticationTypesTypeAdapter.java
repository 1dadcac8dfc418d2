/*
 * Maps DmAuthenticationTypes to and from JSON. Read builds an empty entity and lets its readFields
 * consume the object, and write lets writeFields emit it; each gets the Gson and the context for
 * its direction, both taken at construction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmAuthenticationTypesTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	/**
	 * Set once by the constructor and passed on unchanged; readContext goes only to reading and
	 * writeContext only to writing.
	 */
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public DmAuthenticationTypesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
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
		DmAuthenticationTypes value = new DmAuthenticationTypes();
		value.readFields(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter writer, final Object value) throws IOException {
		// The raw TypeAdapter accepts any Object, so a non-null value of another type fails with
		// ClassCastException at the cast below.
		if (value == null) {
			writer.nullValue();
			return;
		}

		((DmAuthenticationTypes) value).writeFields(gson, writer, writeContext);
	}
}
