/*
 * Turns DmELP objects into JSON and back through Gson. A missing value is written or read as JSON
 * null, and otherwise DmELP's writeJson and readJson do the field work with the stored Gson
 * instance and enum code helpers.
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

public final class DmELPTypeAdapter extends TypeAdapter<DmELP> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmELPTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmELP value) throws IOException {
    // A null value produces JSON null.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmELP read(final JsonReader in) throws IOException {
    // Skipping the null token keeps the reader in step for the values that follow.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmELP value = new DmELP();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
