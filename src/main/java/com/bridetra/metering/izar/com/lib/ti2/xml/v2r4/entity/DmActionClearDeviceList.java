/*
 * Reads the JSON object for an action that carries no fields, consuming and discarding every entry
 * it finds.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import json.adapter.support.EnumIntReader;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmActionClearDeviceList")
public class DmActionClearDeviceList {

	/**
	 * The reader must be at the start of an object, or beginObject throws. An empty object goes
	 * straight from beginObject to endObject.
	 */
	public final void readFields(final Gson gson, final JsonReader in, final EnumIntReader enumIntReader) throws IOException {
		in.beginObject();
		while (in.hasNext()) {
			// no fields: every entry is skipped
			enumIntReader.read(in);
			// Skips the whole value, including nested objects or arrays, so the loop ends at the
			// closing brace.
			in.skipValue();
		}
		in.endObject();
	}
}
