/*
 * Reads and writes DmConfigProxyServersCapabilities objects for Gson. The adapter deals with JSON
 * null itself, and any non-null object serializes and fills itself through writeJson and readJson,
 * which also receive the Gson instance and the enum code reader or writer stored at construction.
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

public final class DmConfigProxyServersCapabilitiesTypeAdapter extends TypeAdapter<DmConfigProxyServersCapabilities> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmConfigProxyServersCapabilitiesTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmConfigProxyServersCapabilities value) throws IOException {
    // Writing null yields a JSON null literal instead of calling writeJson on a missing object.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmConfigProxyServersCapabilities read(final JsonReader in) throws IOException {
    // Peeking does not advance the stream, so the null token is skipped explicitly before
    // returning null.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmConfigProxyServersCapabilities value = new DmConfigProxyServersCapabilities();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
