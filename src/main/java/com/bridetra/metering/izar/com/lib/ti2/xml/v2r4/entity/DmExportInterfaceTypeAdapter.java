/*
 * Reads and writes DmExportInterface through Gson. JSON null is handled here, and everything else
 * goes to the entity's writeJson and readJson with the Gson instance and enum code helpers given
 * to the constructor.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmExportInterfaceTypeAdapter extends TypeAdapter<DmExportInterface> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmExportInterfaceTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmExportInterface value) throws IOException {
    // A null reference is written as JSON null.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmExportInterface read(final JsonReader in) throws IOException {
    // After a null token is skipped, null is returned; any other token creates a new
    // DmExportInterface for readJson to fill.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmExportInterface value = new DmExportInterface();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
