/*
 * Maps the DmActionGetUpTime XML root element in the vendor namespace to a class with no fields;
 * JSON input is read through and discarded.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import json.adapter.support.EnumIntReader;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetUpTime")
@Namespace(reference = "http://www.vendor.example/")

public class DmActionGetUpTime {

	public DmActionGetUpTime() {
		super();
	}


  public final void readJson(Gson context, JsonReader in, EnumIntReader id)
      throws IOException {
    in.beginObject();
    // Each remaining member goes through id.readId, then skipValue drops its value, so nested
    // objects or arrays are passed over without being parsed into fields.
    while (in.hasNext()) {
      id.readId(in);
      in.skipValue();
    }
    in.endObject();
  }

}
