/*
 * Translates the four DmRadioFilterType constants, imported from the v2r2 entity package, to and
 * from fixed integer codes. Codes are read through reader.readInt and written through
 * writer.writeInt. The read switch and the write chain list the codes in different orders. A
 * change to any code must be made in both places so that written values read back as the same
 * constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterType;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmRadioFilterTypeTypeAdapter extends TypeAdapter<DmRadioFilterType> implements CustomTypeAdapter<DmRadioFilterType> {

	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRadioFilterTypeTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRadioFilterType read(JsonReader in) throws IOException {
		// For example, 487 gives MANUFACTURER. Any unlisted code, such as 1, gives null rather
		// than an error.
		switch(reader.readInt(in)) {
		case 250: return DmRadioFilterType.DEVICE_TYPE;
		case 402: return DmRadioFilterType.DEVICE_VERSION;
		case 487: return DmRadioFilterType.MANUFACTURER;
		case 502: return DmRadioFilterType.RADIO_TYPE;
		default: return null;
		}
	}

	@Override public final void write(JsonWriter out, DmRadioFilterType value) throws IOException {
		// Null is written as a JSON null and skips the code chain.
		if (value == null) {
			out.nullValue();
			return;
		}
		// RADIO_TYPE goes out as 502 and reads back as RADIO_TYPE. A non-null value matching none
		// of the four constants is written as -1, which read turns into null because no case
		// matches it.
		writer.writeInt(out, value == DmRadioFilterType.RADIO_TYPE ? 502
		: value == DmRadioFilterType.DEVICE_TYPE ? 250
		: value == DmRadioFilterType.DEVICE_VERSION ? 402
		: value == DmRadioFilterType.MANUFACTURER ? 487 : -1);
	}
}
