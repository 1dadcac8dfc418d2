/*
 * Converts DmSourceInfo, taken from the v2r2 entity package, to and from JSON by delegating to its
 * fromJson and toJson methods. The adapter contributes only null handling and the Gson instance
 * and enum-id reader or writer captured at construction.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmSourceInfo;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSourceInfo</code>.</p>
 * 
 *
 */
public final class SourceInfoAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SourceInfoAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		DmSourceInfo t = new DmSourceInfo();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// A null value is written as JSON null, matching the null check in read so that null
		// round-trips as null.
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmSourceInfo) value).toJson(gson, out, writeHelper);
	}
}
