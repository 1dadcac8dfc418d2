/*
 * Lets Gson write and read DmEventLists. A missing object is emitted or consumed as JSON null;
 * otherwise the work is delegated to writeJson and readJson on the entity, with the stored Gson
 * instance and EnumIntWriter or EnumIntReader.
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

public final class DmEventListsTypeAdapter extends TypeAdapter<DmEventLists> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  /**
   * The constructor only stores the collaborators; nothing is read or written until Gson calls
   * write or read.
   */
  public DmEventListsTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmEventLists value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmEventLists read(final JsonReader in) throws IOException {
    // A JSON null is skipped and returns null; any other token starts a new DmEventLists that
    // readJson fills from the stream.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmEventLists value = new DmEventLists();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
