/*
 * Converts DmRadioFilter between JSON and objects for Gson. Null tokens and values are handled
 * here. All other content is read and written by the entity's own fromJson and toJson, using the
 * gson, reader and writer this adapter was given, so nested values share that setup.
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

public final class DmRadioFilterTypeAdapter extends TypeAdapter<DmRadioFilter> implements CustomTypeAdapter<DmRadioFilter> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRadioFilterTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRadioFilter read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue so the stream advances. The result is null,
		// not an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, filled by fromJson from the current stream position.
		DmRadioFilter entity = new DmRadioFilter();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmRadioFilter value) throws IOException {
		// Null becomes a JSON null, because toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
