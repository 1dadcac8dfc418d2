/*
 * Binds the XML root element DmActionGetCfg in the vendor namespace to a class with no fields, so
 * an instance carries no data beyond its element name.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import json.adapter.support.EnumIntReader;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmActionGetCfg")
@Namespace(reference = "http://www.vendor.example/")

public class DmActionGetCfg {

	public DmActionGetCfg() {
		super();
	}

  public final void readJson(Gson context, JsonReader in, EnumIntReader id)
      throws IOException {
    in.beginObject();
    // Each member is handed to id.readId and its value is then skipped, so nothing is stored and
    // the reader ends just past the object's closing brace.
    while (in.hasNext()) {
      id.readId(in);
      in.skipValue();
    }
    in.endObject();
  }

}
