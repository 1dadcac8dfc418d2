/*
 * Converts DmProxyServer between JSON and objects for Gson. The entity does the field-level work
 * itself through readFrom and writeTo. The adapter passes it the gson, reader and writer it was
 * built with, so nested values are handled by that same setup.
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

public final class DmProxyServerTypeAdapter extends TypeAdapter<DmProxyServer> implements CustomTypeAdapter<DmProxyServer> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmProxyServerTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmProxyServer read(JsonReader in) throws IOException {
		// A JSON null is consumed with skipValue so the stream moves past it. It yields null
		// instead of an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A fresh instance for each read, so no state carries over between calls.
		DmProxyServer entity = new DmProxyServer();
		entity.readFrom(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmProxyServer value) throws IOException {
		// Null becomes a JSON null here, because writeTo cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.writeTo(gson, out, writer);
	}
}
