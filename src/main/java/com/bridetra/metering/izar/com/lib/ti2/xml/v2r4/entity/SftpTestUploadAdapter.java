/*
 * Serializes DmSftpTestUpload, a type imported from the v2r2 entity package, for the v2r4
 * adapters. Decoding and encoding are left to the entity's fromJson and toJson, called with the
 * stored Gson and enum-id helpers. JSON null maps to Java null in both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSftpTestUpload;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSftpTestUpload</code>.</p>
 * 
 *
 */
public final class SftpTestUploadAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SftpTestUploadAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		// Peeking does not consume anything, so for a non-null value fromJson starts at the
		// value's first token.
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
			return null;
		}
		
		DmSftpTestUpload t = new DmSftpTestUpload();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmSftpTestUpload) value).toJson(gson, out, writeHelper);
	}
}
