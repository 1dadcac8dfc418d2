/*
 * Declares a fieldless XML root entity; readJson walks one JSON object and discards every entry,
 * so a caller can step past it in a larger stream.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import json.adapter.support.EnumIntReader;

@Root(name = "DmConfigIdentificationCapabilities")
@Namespace(reference = "http://www.vendor.example/")
public class DmConfigIdentificationCapabilities {

	public final void readJson(Gson gson, JsonReader jsonReader, EnumIntReader enumIntReader) throws IOException {
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			int index = enumIntReader.read(jsonReader);
			switch (index) {
			default:
				jsonReader.skipValue();
			}
		}
		// Only succeeds because the loop consumed every name and value before it.
		jsonReader.endObject();
	}

}
