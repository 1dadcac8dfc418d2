/*
 * Converts DmNtpKeyType constants to and from plain integer ids in JSON. Ids are read through the
 * injected EnumIntReader and written through the EnumIntWriter. Read and write use the same five
 * id pairs, so a written constant reads back as itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmNtpKeyType</code>.</p>
 * 
 *
 */
public final class NtpKeyTypeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private json.adapter.support.EnumIntReader helper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public NtpKeyTypeAdapter(Gson gson, json.adapter.support.EnumIntReader helper, json.adapter.support.EnumIntWriter writeHelper){
		this.helper = helper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
		// An id outside the five cases falls to the default and yields null rather than an
		// exception; for example 139 returns RMD160, while 140 returns null.
		int id = helper.readId(in);
		switch (id) {
			case 139:
				return DmNtpKeyType.RMD160;
			case 153:
				return DmNtpKeyType.SHA1;
			case 81:
				return DmNtpKeyType.SHA;
			case 210:
				return DmNtpKeyType.MD5;
			case 358:
				return DmNtpKeyType.OTHER;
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
		// A value matched by none of the five constants is written as -1, which read turns into
		// null.
		int id = value == DmNtpKeyType.OTHER ? 358 : value == DmNtpKeyType.SHA1 ? 153 : value == DmNtpKeyType.RMD160 ? 139 : value == DmNtpKeyType.SHA ? 81 : value == DmNtpKeyType.MD5 ? 210 : -1;
		writeHelper.writeId(out, id);
	}
 
}
