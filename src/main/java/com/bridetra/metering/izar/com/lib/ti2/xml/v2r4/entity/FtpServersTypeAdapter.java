/*
 * Converts DmConfigFtpServers to and from JSON for Gson. The object body is left to the entity's
 * readJson and writeJson, and only null is handled here.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FtpServersTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter {
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public FtpServersTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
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
		// Each read builds its own instance, so values returned by separate reads never share
		// state through this adapter.
		DmConfigFtpServers value = new DmConfigFtpServers();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		// Any non-null value is cast to DmConfigFtpServers below, so a value of another type
		// throws ClassCastException.
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigFtpServers) value).writeJson(gson, out, writeContext);
	}
}
