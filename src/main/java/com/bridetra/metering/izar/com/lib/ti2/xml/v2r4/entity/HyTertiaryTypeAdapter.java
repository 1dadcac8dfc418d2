/*
 * Converts HyTertiary between JSON and objects for Gson. The adapter deals with null itself and
 * otherwise hands the stream to the entity's readJson and writeJson. Those calls receive the gson,
 * reader and writer given at construction, so nested values are processed by the same instances.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HyTertiaryTypeAdapter extends TypeAdapter<HyTertiary> implements CustomTypeAdapter<HyTertiary> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public HyTertiaryTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final HyTertiary read(JsonReader in) throws IOException {
		// skipValue consumes the null token so reading can continue after it. The result is null
		// rather than an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, filled in place by readJson.
		HyTertiary entity = new HyTertiary();
		entity.readJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, HyTertiary value) throws IOException {
		// Null is written as a JSON null, because writeJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.writeJson(gson, out, writer);
	}
}
