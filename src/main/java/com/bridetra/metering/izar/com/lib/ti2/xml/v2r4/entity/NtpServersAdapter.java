/*
 * Maps DmNtpServers to and from JSON. Read checks for a null token first; otherwise it creates an
 * empty DmNtpServers and lets readFields populate it from the stream. Write mirrors this with
 * writeFields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmNtpServers</code>.</p>
 * 
 *
 */
public final class NtpServersAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	/**
	 * The Gson instance and both helpers are stored once, so every read and write hands the entity
	 * the same three collaborators.
	 */
	public NtpServersAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		DmNtpServers t = new DmNtpServers();
		t.readFields(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmNtpServers) value).writeFields(gson, out, writeHelper);
	}
}
