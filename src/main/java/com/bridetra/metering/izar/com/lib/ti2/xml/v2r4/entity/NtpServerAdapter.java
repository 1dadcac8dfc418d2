/*
 * Serializes DmNtpServer for Gson by delegating field handling to the entity's readFields and
 * writeFields. The adapter itself only deals with JSON null and passes along the Gson and the
 * enum-id reader or writer it was built with.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmNtpServer</code>.</p>
 * 
 *
 */
public final class NtpServerAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public NtpServerAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		
		DmNtpServer t = new DmNtpServer();
		t.readFields(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// A null value becomes a JSON null instead of reaching the call below, and read turns that
		// JSON null back into null.
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmNtpServer) value).writeFields(gson, out, writeHelper);
	}
}
