/*
 * Translates each DmProxyType constant, imported from the v2r3 entity package, to and from a fixed
 * integer code. Reading goes through reader.readInt and writing through writer.writeInt. The read
 * switch and the write chain list the six codes in different orders. Any change to a code must be
 * made in both places, or a written value will no longer read back as the same constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmProxyType;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DmProxyTypeTypeAdapter extends TypeAdapter<DmProxyType> implements CustomTypeAdapter<DmProxyType> {

	private EnumIntReader reader;
	private EnumIntWriter writer;
	
	public DmProxyTypeTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
		this.reader = reader;
		this.writer = writer;
	}

	@Override public final DmProxyType read(JsonReader in) throws IOException {
		// A code not listed, such as 7, gives null rather than throwing. For example, 187 gives
		// FTP.
		switch(reader.readInt(in)) {
		case 44: return DmProxyType.SOCKS_4;
		case 187: return DmProxyType.FTP;
		case 41: return DmProxyType.SOCKS_5;
		case 245: return DmProxyType.HTTP_1_0;
		case 251: return DmProxyType.HTTP_1_1;
		case 10: return DmProxyType.SOCKS_4A;
		default: return null;
		}
	}

	@Override public final void write(JsonWriter out, DmProxyType value) throws IOException {
		// Null is written as a JSON null and never reaches the integer chain.
		if (value == null) {
			out.nullValue();
			return;
		}
		// Each constant is matched by identity. For example, SOCKS_4A goes out as 10 and reads
		// back as SOCKS_4A. A non-null value that matches none of them is written as -1, which
		// read turns into null because no case matches -1.
		writer.writeInt(out, value == DmProxyType.HTTP_1_0 ? 245
		: value == DmProxyType.SOCKS_5 ? 41
		: value == DmProxyType.FTP ? 187
		: value == DmProxyType.SOCKS_4 ? 44
		: value == DmProxyType.HTTP_1_1 ? 251
		: value == DmProxyType.SOCKS_4A ? 10 : -1);
	}
}
