/*
 * Converts DmResultClearDeviceList between JSON and objects for Gson. Null is handled here on both
 * sides. Everything else goes to the entity's fromJson and toJson, which receive this adapter's
 * gson, reader and writer so that nested values, such as integer-coded constants, use the same
 * setup.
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

public final class DmResultClearDeviceListTypeAdapter extends TypeAdapter<DmResultClearDeviceList> implements CustomTypeAdapter<DmResultClearDeviceList> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmResultClearDeviceListTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmResultClearDeviceList read(JsonReader in) throws IOException {
		// skipValue consumes the null token so the stream moves to the next value. The result is
		// null instead of an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, filled in place by fromJson.
		DmResultClearDeviceList entity = new DmResultClearDeviceList();
		entity.fromJson(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmResultClearDeviceList value) throws IOException {
		// Null is written as a JSON null, since toJson cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.toJson(gson, out, writer);
	}
}
