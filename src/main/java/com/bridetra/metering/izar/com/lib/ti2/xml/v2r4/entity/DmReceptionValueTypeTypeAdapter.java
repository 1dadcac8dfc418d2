/*
 * Translates the three DmReceptionValueType constants, imported from the v2r3 entity package, to
 * and from fixed integer codes. Codes are read through reader.readInt and written through
 * writer.writeInt. The switch and the write chain list the codes in different orders. Any changed
 * code must be edited in both places so that a written value reads back as the same constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmReceptionValueType;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmReceptionValueTypeTypeAdapter extends TypeAdapter<DmReceptionValueType> implements CustomTypeAdapter<DmReceptionValueType> {

	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmReceptionValueTypeTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmReceptionValueType read(JsonReader in) throws IOException {
		// For example, 195 gives SNR and 63 gives RSSI. An unlisted code, such as 64, gives null
		// rather than an error.
		switch(reader.readInt(in)) {
		case 369: return DmReceptionValueType.RECEPTIONLEVEL;
		case 195: return DmReceptionValueType.SNR;
		case 63: return DmReceptionValueType.RSSI;
		default: return null;
		}
	}

	@Override public final void write(JsonWriter out, DmReceptionValueType value) throws IOException {
		// Null is written as a JSON null before any code lookup.
		if (value == null) {
			out.nullValue();
			return;
		}
		// RECEPTIONLEVEL goes out as 369 and reads back as RECEPTIONLEVEL. A non-null value that
		// matches none of the three constants is written as -1, which read turns into null because
		// no case matches it.
		writer.writeInt(out, value == DmReceptionValueType.RSSI ? 63
		: value == DmReceptionValueType.RECEPTIONLEVEL ? 369
		: value == DmReceptionValueType.SNR ? 195 : -1);
	}
}
