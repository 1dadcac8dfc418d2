/*
 * Converts DmConfigNtp objects to and from JSON for Gson. JSON null is handled here, and every
 * non-null object is written or filled by the entity's writeFields and readFields. Those methods
 * also receive the Gson instance and the enum code reader or writer stored at construction.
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

public final class DmConfigNtpTypeAdapter extends TypeAdapter<DmConfigNtp> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmConfigNtpTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmConfigNtp value) throws IOException {
    // A null reference becomes a JSON null literal, so writeFields is only called on a real
    // object.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeFields(gson, out, writeFactory);
    }
  }

  @Override
  public DmConfigNtp read(final JsonReader in) throws IOException {
    // peek leaves the token in place, so the null must be consumed with skipValue before
    // returning; otherwise the next read would still see it.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmConfigNtp value = new DmConfigNtp();
      value.readFields(gson, in, readFactory);
      return value;
    }
  }
}
