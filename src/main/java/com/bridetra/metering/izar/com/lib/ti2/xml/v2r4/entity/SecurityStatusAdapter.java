/*
 * Encodes and decodes DmSecurityStatus through Gson. A non-null JSON value is read into a new
 * DmSecurityStatus by its fromJson, and a non-null object is written by its toJson. Both calls
 * receive the stored Gson and the matching enum-id helper.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSecurityStatus</code>.</p>
 * 
 *
 */
public final class SecurityStatusAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SecurityStatusAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		DmSecurityStatus t = new DmSecurityStatus();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// Handling null here keeps the toJson call below from being made on a null reference,
		// which would throw NullPointerException.
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmSecurityStatus) value).toJson(gson, out, writeHelper);
	}
}
