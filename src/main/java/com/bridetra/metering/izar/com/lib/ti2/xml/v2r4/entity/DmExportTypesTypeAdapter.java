/*
 * Lets Gson serialize DmExportTypes. JSON null is handled in this adapter, and non-null objects
 * are written or read by the entity's writeJson and readJson, using the stored Gson instance and
 * the EnumIntWriter or EnumIntReader.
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

public final class DmExportTypesTypeAdapter extends TypeAdapter<DmExportTypes> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  public DmExportTypesTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmExportTypes value) throws IOException {
    // Null is emitted as a JSON null literal.
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmExportTypes read(final JsonReader in) throws IOException {
    // peek leaves the token in place, so skipValue is needed to consume a null before returning
    // null.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmExportTypes value = new DmExportTypes();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
