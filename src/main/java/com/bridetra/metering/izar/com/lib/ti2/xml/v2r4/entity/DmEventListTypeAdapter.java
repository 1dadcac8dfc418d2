/*
 * Adapts the DmEventList type imported from the v2r5 entity package to Gson. Null becomes JSON
 * null and back, and other values are handled by the entity's writeJson and readJson with the Gson
 * instance and enum code helpers kept by this adapter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmEventListTypeAdapter extends TypeAdapter<DmEventList> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmEventListTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmEventList value) throws IOException {
    // Null is written as a JSON null literal.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmEventList read(final JsonReader in) throws IOException {
    // The null token is consumed before null is returned, so the stream position stays correct.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmEventList value = new DmEventList();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
