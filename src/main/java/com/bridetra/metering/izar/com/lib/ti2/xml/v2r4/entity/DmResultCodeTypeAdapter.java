/*
 * Translates the ten DmResultCode constants to and from fixed integer codes. Codes are read
 * through reader.readInt and written through writer.writeInt. The read switch and the write chain
 * list the codes in different orders. Any change to a code must be made in both places, or a
 * written result will read back as a different constant or as null.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmResultCodeTypeAdapter extends TypeAdapter<DmResultCode> implements CustomTypeAdapter<DmResultCode> {

	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmResultCodeTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmResultCode read(JsonReader in) throws IOException {
		// Each listed code gives exactly one constant. For example, 277 gives OK and 1 gives
		// NOT_AUTHORIZED. An unlisted code, such as 0, gives null, not UNKNOWN. UNKNOWN is
		// produced only by its own code, 298.
		switch(reader.readInt(in)) {
		case 283: return DmResultCode.BUSY;
		case 434: return DmResultCode.FAILED;
		case 533: return DmResultCode.OUT_OF_RANGE;
		case 1: return DmResultCode.NOT_AUTHORIZED;
		case 266: return DmResultCode.PASSWORD_EXPIRED;
		case 184: return DmResultCode.TIMEOUT;
		case 145: return DmResultCode.NOT_SUPPORTED;
		case 277: return DmResultCode.OK;
		case 298: return DmResultCode.UNKNOWN;
		case 21: return DmResultCode.INVALID_PARAMETER;
		default: return null;
		}
	}

	@Override public final void write(JsonWriter out, DmResultCode value) throws IOException {
		// Null is written as a JSON null and never reaches the code chain.
		if (value == null) {
			out.nullValue();
			return;
		}
		// Constants are matched by identity. For example, TIMEOUT goes out as 184 and reads back
		// as TIMEOUT. A non-null value that matches none of the ten constants is written as -1,
		// which read turns into null because no case matches -1.
		writer.writeInt(out, value == DmResultCode.NOT_SUPPORTED ? 145
		: value == DmResultCode.FAILED ? 434
		: value == DmResultCode.NOT_AUTHORIZED ? 1
		: value == DmResultCode.BUSY ? 283
		: value == DmResultCode.PASSWORD_EXPIRED ? 266
		: value == DmResultCode.OUT_OF_RANGE ? 533
		: value == DmResultCode.TIMEOUT ? 184
		: value == DmResultCode.UNKNOWN ? 298
		: value == DmResultCode.OK ? 277
		: value == DmResultCode.INVALID_PARAMETER ? 21 : -1);
	}
}
