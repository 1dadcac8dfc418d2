/*
 * Converts DmResultClearReceptionList between JSON and objects for Gson. Null tokens and values
 * are handled in the adapter. All other content is read and written by the entity's own fromJson
 * and toJson, using the gson, reader and writer passed to the constructor, so nested values are
 * processed by the same instances.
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

public final class DmResultClearReceptionListTypeAdapter extends TypeAdapter<DmResultClearReceptionList> implements CustomTypeAdapter<DmResultClearReceptionList> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmResultClearReceptionListTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmResultClearReceptionList read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue so the stream advances past it. The result is
		// null, not an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, populated by fromJson from the current position.
		DmResultClearReceptionList entity = new DmResultClearReceptionList();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmResultClearReceptionList value) throws IOException {
		// Null becomes a JSON null, because toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
