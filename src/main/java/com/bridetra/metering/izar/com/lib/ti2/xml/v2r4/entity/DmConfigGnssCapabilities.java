/*
 * Declares an empty XML root entity whose readJson consumes one JSON object and stores nothing
 * from it, leaving the reader just after that object.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import json.adapter.support.EnumIntReader;

@Root(name = "DmConfigGnssCapabilities")
@Namespace(reference = "http://www.vendor.example/")
public class DmConfigGnssCapabilities {

	public final void readJson(Gson gson, JsonReader jsonReader, EnumIntReader enumIntReader) throws IOException {
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int index = enumIntReader.read(jsonReader);
			switch (index) {
			default:
				// No case is listed, so every entry's value is skipped, nested or not, which
				// endObject below needs.
				jsonReader.skipValue();
			}
		}
		jsonReader.endObject();
	}

}
