/*
 * Converts DmPublicKeyOrCert between JSON and objects for Gson. Null is handled here on both
 * sides. Everything else is delegated to the entity's own readFrom and writeTo, which receive the
 * adapter's gson, reader and writer so nested values use the same setup.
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

public final class DmPublicKeyOrCertTypeAdapter extends TypeAdapter<DmPublicKeyOrCert> implements CustomTypeAdapter<DmPublicKeyOrCert> {

	private Gson gson;
	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmPublicKeyOrCertTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.gson = gson;
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmPublicKeyOrCert read(JsonReader in) throws IOException {
		// The null token is consumed with skipValue so the stream advances past it. The result is
		// null, not an empty entity.
		if (in.peek() == JsonToken.NULL) {
			in.skipValue();
			return null;
		}
		// A new instance per read, filled in place by readFrom.
		DmPublicKeyOrCert entity = new DmPublicKeyOrCert();
		entity.readFrom(gson, in, reader);
		return entity;
	}

	@Override public final void write(JsonWriter out, DmPublicKeyOrCert value) throws IOException {
		// Null becomes a JSON null, since writeTo cannot be called on a missing value.
		if (value == null) {
			out.nullValue();
			return;
		}
		value.writeTo(gson, out, writer);
	}
}
