/*
 * Gson adapter for DSAKeyValueType. Reading yields null for a JSON null and otherwise a new
 * instance filled in by its readJson. Writing emits a JSON null for null and otherwise delegates
 * to writeJson.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.xmldsig;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

/**
 * DSAKeyValueType type adapter
 *
 */
public final class DSAKeyValueTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

  private Gson gson;
  private EnumIntReader fieldReader;
  private EnumIntWriter fieldWriter;

  public DSAKeyValueTypeAdapter(Gson g, EnumIntReader fr, EnumIntWriter fw) {
    gson = g;
    fieldReader = fr;
    fieldWriter = fw;
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }
    // Each read builds a new instance, so the results of separate reads are distinct objects.
    DSAKeyValueType instance = new DSAKeyValueType();
    instance.readJson(gson, in, fieldReader);
    return instance;
  }

  @Override
  public final void write(JsonWriter out, Object object) throws IOException {
    // A null object still writes a JSON null, so a caller that has already written a field key
    // gets a value after it.
    if (object == null) {
      out.nullValue();
      return;
    }
    ((DSAKeyValueType)object).writeJson(gson, out, fieldWriter);
  }

}
