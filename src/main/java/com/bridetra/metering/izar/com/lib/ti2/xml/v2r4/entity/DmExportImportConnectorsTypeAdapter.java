/*
 * Adapts DmExportImportConnectors to JSON for Gson. Null is mapped to JSON null both ways, and
 * real objects are written and filled by their own writeJson and readJson, which receive the Gson
 * instance and the enum code writer or reader.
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

public final class DmExportImportConnectorsTypeAdapter extends TypeAdapter<DmExportImportConnectors> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmExportImportConnectorsTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmExportImportConnectors value) throws IOException {
    // Null produces a JSON null literal, so writeJson never runs on a null receiver.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmExportImportConnectors read(final JsonReader in) throws IOException {
    // The null token is consumed before returning, so the stream stays aligned.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmExportImportConnectors value = new DmExportImportConnectors();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
