/*
 * Handles Gson conversion of DmSftpServer by letting the entity read and write its own fields
 * through fromJson and toJson. The entity is given the Gson instance and the enum-id reader or
 * writer stored here. Null is mapped to JSON null directly.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSftpServer</code>.</p>
 * 
 *
 */
public final class SftpServerAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private Gson gson;
	private json.adapter.support.EnumIntReader readHelper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SftpServerAdapter(Gson gson, json.adapter.support.EnumIntReader readHelper, json.adapter.support.EnumIntWriter writeHelper){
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
		
		// A fresh DmSftpServer is built for each read, so the adapter holds no state beyond its
		// three constructor arguments.
		DmSftpServer t = new DmSftpServer();
		t.fromJson(gson, in, readHelper);
		return t;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		((DmSftpServer) value).toJson(gson, out, writeHelper);
	}
}
