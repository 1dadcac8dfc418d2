/*
 * Converts DmRDP between JSON and objects for Gson. The adapter deals with null itself and
 * otherwise hands the stream to the entity's readFrom and writeTo. Those calls receive the gson,
 * reader and writer given at construction, so nested values use the same setup.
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

public final class DmRdpTypeAdapter extends TypeAdapter<DmRDP> implements CustomTypeAdapter<DmRDP> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRdpTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRDP read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue so reading can continue after it. The result
		// is null.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, populated by readFrom.
		DmRDP entity = new DmRDP();
		entity.readFrom(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmRDP value) throws IOException {
		// Null becomes a JSON null, because writeTo cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.writeTo(gson, out, writer);
	}
}
