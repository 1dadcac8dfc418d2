/*
 * Converts DmProxyTypes between JSON and objects for Gson. The adapter handles a null token or
 * value itself and otherwise hands the stream to the entity's readFrom or writeTo. It passes along
 * the gson, reader and writer it was built with, so nested proxy-type codes use the same integer
 * reader and writer.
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

public final class DmProxyTypesTypeAdapter extends TypeAdapter<DmProxyTypes> implements CustomTypeAdapter<DmProxyTypes> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmProxyTypesTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmProxyTypes read(JsonReader in) throws IOException {
		// skipValue consumes the null token so the next read starts at the following value. The
		// result is null, not an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// Each read builds a new instance, which readFrom then fills from the stream.
		DmProxyTypes entity = new DmProxyTypes();
		entity.readFrom(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmProxyTypes value) throws IOException {
		// A null value is written as a JSON null, because writeTo cannot be called on a missing
		// value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.writeTo(gson, out, writer);
	}
}
