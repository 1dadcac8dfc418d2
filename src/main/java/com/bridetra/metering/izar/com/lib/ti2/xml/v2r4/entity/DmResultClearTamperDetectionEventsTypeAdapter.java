/*
 * Converts DmResultClearTamperDetectionEvents between JSON and objects for Gson. The adapter
 * handles null itself and otherwise delegates to the entity's fromJson and toJson. It passes along
 * the gson, reader and writer it was built with, so nested values, including any integer-coded
 * constants, go through the same reader and writer.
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

public final class DmResultClearTamperDetectionEventsTypeAdapter extends TypeAdapter<DmResultClearTamperDetectionEvents> implements CustomTypeAdapter<DmResultClearTamperDetectionEvents> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmResultClearTamperDetectionEventsTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmResultClearTamperDetectionEvents read(JsonReader in) throws IOException {
		// skipValue consumes the null token so the next read starts at the following value. The
		// result is null rather than an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, filled in place by fromJson.
		DmResultClearTamperDetectionEvents entity = new DmResultClearTamperDetectionEvents();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmResultClearTamperDetectionEvents value) throws IOException {
		// Null is written as a JSON null, since toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
