/*
 * Bridges DmEncryption and JSON for Gson. Null maps to JSON null in both directions, and every
 * other value is written or filled by the entity's writeJson and readJson, which get the Gson
 * instance and the matching EnumIntWriter or EnumIntReader.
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

public final class DmEncryptionTypeAdapter extends TypeAdapter<DmEncryption> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmEncryptionTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmEncryption value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmEncryption read(final JsonReader in) throws IOException {
    // peek only inspects the next token; skipValue consumes it so the following read starts at the
    // next value.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmEncryption value = new DmEncryption();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
