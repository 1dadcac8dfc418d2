/*
 * Reads and writes DmNtpKeyTypes objects as JSON by handing the reader or writer to the entity's
 * own readFields and writeFields methods. Each call also passes the Gson instance and enum-id
 * helper kept from construction. JSON null maps to a Java null in both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmNtpKeyTypes</code>.</p>
 * 
 *
 */
public final class NtpKeyTypesAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public NtpKeyTypesAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		if (in.peek() == JsonToken.NULL){
			// The null token must be consumed here, otherwise the stream would still sit on it
			// when the next read starts.
			in.skipValue();
			return null;
		}
		
		DmNtpKeyTypes t = new DmNtpKeyTypes();
		t.readFields(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmNtpKeyTypes) value).writeFields(gson, out, writeHelper);
	}
}
