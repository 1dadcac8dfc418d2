/*
 * Stores DmSecurityStatusCode constants in JSON as fixed integer ids. The EnumIntReader supplies
 * the id on read and the EnumIntWriter emits it on write. The switch in read and the conditional
 * chain in write list the same five pairs, so each of the five constants survives a round trip
 * unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmSecurityStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * <p>GSON class serializer for <code>DmSecurityStatusCode</code>.</p>
 * 
 *
 */
public final class SecurityStatusCodeAdapter extends TypeAdapter implements json.adapter.support.CustomTypeAdapter{
	private json.adapter.support.EnumIntReader helper;
	private json.adapter.support.EnumIntWriter writeHelper;
	
	public SecurityStatusCodeAdapter(Gson gson, json.adapter.support.EnumIntReader helper, json.adapter.support.EnumIntWriter writeHelper){
		this.helper = helper;
		this.writeHelper = writeHelper;
	}
	
	@Override
	public final Object read(JsonReader in) throws IOException {
		// Any other id, such as 0, falls to the default and returns null; for example 376 returns
		// HAB_CFG_CLOSED.
		int id = helper.readId(in);
		switch (id) {
			case 145:
				return DmSecurityStatusCode.NOT_SUPPORTED;
			case 531:
				return DmSecurityStatusCode.HAB_CFG_OTHER;
			case 14:
				return DmSecurityStatusCode.HAB_CFG_RETURN;
			case 376:
				return DmSecurityStatusCode.HAB_CFG_CLOSED;
			case 525:
				return DmSecurityStatusCode.HAB_CFG_OPEN;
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
		// Values are compared by identity. A value matching none of the five is written as -1,
		// which read does not map back to a constant.
		int id = value == DmSecurityStatusCode.NOT_SUPPORTED ? 145 :
				value == DmSecurityStatusCode.HAB_CFG_OTHER ? 531 : 
				value == DmSecurityStatusCode.HAB_CFG_RETURN ? 14 :
				value == DmSecurityStatusCode.HAB_CFG_CLOSED ? 376 : 
				value == DmSecurityStatusCode.HAB_CFG_OPEN ? 525 : -1;
		writeHelper.writeId(out, id);
	}
 
}
