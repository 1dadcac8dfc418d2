/*
 * Serializes DmEvent for Gson. Missing values are written and read as JSON null, and other values
 * go to the entity's writeJson and readJson along with the stored Gson instance and EnumIntWriter
 * or EnumIntReader.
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

public final class DmEventTypeAdapter extends TypeAdapter<DmEvent> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmEventTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmEvent value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmEvent read(final JsonReader in) throws IOException {
    // A null token is consumed and yields null; otherwise a new DmEvent is created and readJson
    // populates it from the current position.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmEvent value = new DmEvent();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
