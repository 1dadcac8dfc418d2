/*
 * Converts DmEventSource objects for Gson. The adapter handles JSON null and passes each real
 * object to the entity's writeJson or readJson, together with the Gson instance and the enum code
 * reader or writer.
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

public final class DmEventSourceTypeAdapter extends TypeAdapter<DmEventSource> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmEventSourceTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmEventSource value) throws IOException {
    // Null goes out as JSON null.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmEventSource read(final JsonReader in) throws IOException {
    // Without skipValue, the null token would remain unread and disturb the next read from the
    // stream.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmEventSource value = new DmEventSource();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
