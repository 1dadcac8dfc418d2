/*
 * Converts DmRPP between JSON and objects for Gson. Null is handled here on both sides. All other
 * content is read and written by the entity's fromJson and toJson, which receive the adapter's
 * gson, reader and writer so nested values share that setup.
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

public final class DmRppTypeAdapter extends TypeAdapter<DmRPP> implements CustomTypeAdapter<DmRPP> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRppTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRPP read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue so the stream advances. The result is null,
		// not an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, populated in place by fromJson.
		DmRPP entity = new DmRPP();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmRPP value) throws IOException {
		// Null becomes a JSON null, since toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
