/*
 * Reads and writes DmOption values through Gson. The adapter turns JSON null into Java null and
 * back. Otherwise it leaves the stream to the entity's readFields or writeFields, together with
 * the Gson and enum-id helper it stores.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmOption</code>.</p>
 * 
 *
 */
public final class OptionAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public OptionAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		if (in.peek() == JsonToken.NULL){
			in.skipValue();
			// Returning early here means readFields is only called when a real value is present,
			// so the entity is never handed a null token.
			return null;
		}
		
		DmOption t = new DmOption();
		t.readFields(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmOption) value).writeFields(gson, out, writeHelper);
	}
}
