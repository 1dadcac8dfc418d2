/*
 * Converts DmRadioFilterModes between JSON and objects for Gson. The adapter deals with null
 * itself and otherwise delegates to the entity's fromJson and toJson. It passes along the gson,
 * reader and writer it was constructed with, so nested filter-mode codes are read and written by
 * that same integer reader and writer.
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

public final class DmRadioFilterModesTypeAdapter extends TypeAdapter<DmRadioFilterModes> implements CustomTypeAdapter<DmRadioFilterModes> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRadioFilterModesTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRadioFilterModes read(JsonReader in) throws IOException {
		// skipValue consumes the null token so the stream moves on. The result is null instead of
		// an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, populated in place by fromJson.
		DmRadioFilterModes entity = new DmRadioFilterModes();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmRadioFilterModes value) throws IOException {
		// Null is written as a JSON null, since toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
