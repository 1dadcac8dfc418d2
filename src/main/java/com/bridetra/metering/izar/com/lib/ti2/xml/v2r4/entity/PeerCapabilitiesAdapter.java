/*
 * Gson adapter for DmPeerCapabilities, where the entity does the field work through readFrom and
 * writeTo rather than readFields and writeFields. The adapter itself only handles JSON null and
 * supplies the stored Gson and enum-id helpers.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmPeerCapabilities</code>.</p>
 * 
 *
 */
public final class PeerCapabilitiesAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public PeerCapabilitiesAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		DmPeerCapabilities t = new DmPeerCapabilities();
		// A new DmPeerCapabilities is created per call and filled in place by readFrom, which
		// receives the reader positioned on a non-null value.
		t.readFrom(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmPeerCapabilities) value).writeTo(gson, out, writeHelper);
	}
}
