/*
 * Handles JSON for DmConfigFtpServersCapabilities. A JSON null reads as null and a null value
 * writes as JSON null; non-null values are built or emitted by the entity's own readJson and
 * writeJson.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class FtpServersCapabilitiesTypeAdapter extends TypeAdapter implements
		json.adapter.support.CustomTypeAdapter {
	/**
	 * The adapter never reads these fields itself; it forwards them to the entity on each call.
	 */
	private Gson gson;
	private json.adapter.support.EnumIntReader readContext;
	private json.adapter.support.EnumIntWriter writeContext;

	public FtpServersCapabilitiesTypeAdapter(final Gson gson, final json.adapter.support.EnumIntReader readContext,
			final json.adapter.support.EnumIntWriter writeContext) {
		this.gson = gson;
		this.readContext = readContext;
		this.writeContext = writeContext;
	}

	@Override
	public final Object read(final JsonReader reader) throws IOException {
		// Without skipValue the null token would still be pending for the caller's next read.
		if (reader.peek() == JsonToken.NULL) {
			reader.skipValue();
			return null;
		}
		DmConfigFtpServersCapabilities value = new DmConfigFtpServersCapabilities();
		value.readJson(gson, reader, readContext);
		return value;
	}

	@Override
	public final void write(final JsonWriter out, final Object value) throws IOException {
		if (value == null) {
			out.nullValue();
			return;
		}

		((DmConfigFtpServersCapabilities) value).writeJson(gson, out, writeContext);
	}
}
