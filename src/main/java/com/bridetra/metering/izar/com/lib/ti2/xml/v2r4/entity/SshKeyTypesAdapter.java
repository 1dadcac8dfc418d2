/*
 * Reads and writes DmSshKeyTypes through Gson by handing the stream to the entity's fromJson or
 * toJson, along with the Gson instance and enum-id helper kept in fields. JSON null becomes Java
 * null, and Java null is written as JSON null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSshKeyTypes</code>.</p>
 * 
 *
 */
public final class SshKeyTypesAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SshKeyTypesAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		// Only a NULL token is intercepted here; every other token is passed to fromJson
		// unchanged.
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		
		DmSshKeyTypes t = new DmSshKeyTypes();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmSshKeyTypes) value).toJson(gson, out, writeHelper);
	}
}
