/*
 * Maps the three DmStatus constants to integer ids and back, reading an id through the
 * EnumIntReader and writing one through the EnumIntWriter. The read switch and the write chain use
 * the same three pairs.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmStatus;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmStatus</code>.</p>
 * 
 *
 */
public final class StatusAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private json.adapter.support.EnumIntReader helper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public StatusAdapter(Gson gson, json.adapter.support.EnumIntReader helper, json.adapter.support.EnumIntWriter writeHelper){
		this.helper = helper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
		// An id not in the switch, for instance 0, leads to null rather than an error.
		int id = helper.readId(in);
		switch (id) {
			case 317:
				return DmStatus.ERROR;
			case 277:
				return DmStatus.OK;
			case 385:
				return DmStatus.WARN;
			default:
				break;
		}
		return null;
	}

	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		if (value == null) {
		    out.nullValue();
		    return;
		}
		// ERROR is written as 317, and reading 317 gives ERROR again; an unmatched value is
		// written as -1.
		int id = value == DmStatus.ERROR ? 317 : value == DmStatus.OK ? 277 : value == DmStatus.WARN ? 385 : -1;
		writeHelper.writeId(out, id);
	}
 
}
