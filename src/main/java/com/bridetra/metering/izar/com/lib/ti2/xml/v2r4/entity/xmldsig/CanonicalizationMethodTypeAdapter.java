/*
 * Converts CanonicalizationMethodType objects to and from JSON for Gson, handling JSON null itself
 * and leaving each field's keys and values to the object's own readJson and writeJson. The Gson,
 * field reader and field writer passed to the constructor are kept and reused for every call.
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
 * CanonicalizationMethodType type adapter
 *
 */
public final class CanonicalizationMethodTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

  private Gson gson;
  private EnumIntReader fieldReader;
  private EnumIntWriter fieldWriter;

  public CanonicalizationMethodTypeAdapter(Gson g, EnumIntReader fr, EnumIntWriter fw) {
    gson = g;
    fieldReader = fr;
    fieldWriter = fw;
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      // Consumes the null token so the reader moves on to the next value instead of staying on it.
      in.skipValue();
      return null;
    }
    CanonicalizationMethodType instance = new CanonicalizationMethodType();
    instance.readJson(gson, in, fieldReader);
    return instance;
  }

  @Override
  public final void write(JsonWriter out, Object object) throws IOException {
    if (object == null) {
      out.nullValue();
      return;
    }
    ((CanonicalizationMethodType)object).writeJson(gson, out, fieldWriter);
  }

}
