/*
 * Converts DmOptions between Java and JSON by delegation. Read creates a DmOptions and calls its
 * readFields; write calls writeFields on the given object. Each passes the Gson instance and the
 * enum-id reader or writer kept in its fields.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmOptions</code>.</p>
 * 
 *
 */
public final class OptionsAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public OptionsAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		DmOptions t = new DmOptions();
		t.readFields(gson, in, readHelper);
		// The populated instance is returned as Object because this adapter extends the raw
		// TypeAdapter type.
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmOptions) value).writeFields(gson, out, writeHelper);
	}
}
