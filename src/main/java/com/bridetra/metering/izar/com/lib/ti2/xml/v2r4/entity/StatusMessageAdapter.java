/*
 * Serializes DmStatusMessage, imported from the v2r5 entity package, by letting the entity's
 * fromJson and toJson process its fields. Both calls use the Gson instance and enum-id helper
 * stored here. The adapter itself only maps between JSON null and Java null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatusMessage;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmStatusMessage</code>.</p>
 * 
 *
 */
public final class StatusMessageAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public StatusMessageAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		// A new DmStatusMessage is created for every non-null value and returned after fromJson
		// fills it, so no instance is shared across reads.
		DmStatusMessage t = new DmStatusMessage();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmStatusMessage) value).toJson(gson, out, writeHelper);
	}
}
