/*
 * Translates the two DmRadioFilterMode constants, imported from the v2r2 entity package, to and
 * from integer codes. Codes are read through reader.readInt and written through writer.writeInt.
 * Reading and writing must agree on each code, so a changed number has to be edited in both the
 * switch and the write chain.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmRadioFilterMode;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmRadioFilterModeTypeAdapter extends TypeAdapter<DmRadioFilterMode> implements CustomTypeAdapter<DmRadioFilterMode> {

	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmRadioFilterModeTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmRadioFilterMode read(JsonReader in) throws IOException {
		// For example, 33 gives PASS and 396 gives DROP. Any other code, such as 0, gives null
		// rather than an error.
		switch(reader.readInt(in)) {
		case 33: return DmRadioFilterMode.PASS;
		case 396: return DmRadioFilterMode.DROP;
		default: return null;
		}
	}

	@Override public final void write(JsonWriter out, DmRadioFilterMode value) throws IOException {
		// Null is written as a JSON null before any code lookup.
		if (value == null) {
			out.nullValue();
			return;
		}
		// PASS goes out as 33 and DROP as 396. A non-null value that matches neither is written as
		// -1, which reads back as null because no case matches it.
		writer.writeInt(out, value == DmRadioFilterMode.PASS ? 33
		: value == DmRadioFilterMode.DROP ? 396 : -1);
	}
}
