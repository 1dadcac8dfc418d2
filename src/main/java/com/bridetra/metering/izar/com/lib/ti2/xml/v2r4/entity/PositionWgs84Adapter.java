/*
 * Serializes DmPositionWgs84 for Gson by delegating to the entity's fromJson and toJson methods.
 * It passes along the Gson instance and enum-id helper kept by the constructor. The adapter's own
 * logic is limited to mapping JSON null to Java null and back.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmPositionWgs84</code>.</p>
 * 
 *
 */
public final class PositionWgs84Adapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public PositionWgs84Adapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
		this.gson = gson;
		this.readHelper = readHelper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
	
		if (in.peek() == JsonToken.NULL){
			// skipValue consumes the null token, so the reader has moved past this value before
			// the method returns.
			in.skipValue();
			return null;
		}
		
		DmPositionWgs84 t = new DmPositionWgs84();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmPositionWgs84) value).toJson(gson, out, writeHelper);
	}
}
