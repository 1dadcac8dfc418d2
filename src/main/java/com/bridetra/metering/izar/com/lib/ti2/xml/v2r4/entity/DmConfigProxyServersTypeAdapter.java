/*
 * Serializes DmConfigProxyServers for Gson by checking for null itself and otherwise delegating to
 * the entity's writeJson and readJson, passing along the Gson instance and the EnumIntWriter or
 * EnumIntReader held since construction.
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

public final class DmConfigProxyServersTypeAdapter extends TypeAdapter<DmConfigProxyServers> implements CustomTypeAdapter {

  private com.google.gson.Gson gson;
  private EnumIntReader readFactory;
  private EnumIntWriter writeFactory;

  /**
   * All three collaborators are stored so that each write or read can forward them to the entity.
   */
  public DmConfigProxyServersTypeAdapter(Gson gson, EnumIntReader readFactory, EnumIntWriter writeFactory) {
    this.gson = gson;
    this.readFactory = readFactory;
    this.writeFactory = writeFactory;
  }

  @Override
  public void write(final JsonWriter out, final DmConfigProxyServers value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      value.writeJson(gson, out, writeFactory);
    }
  }

  @Override
  public DmConfigProxyServers read(final JsonReader in) throws IOException {
    // On a JSON null the token is consumed and null is returned; otherwise a fresh object is
    // created and filled by readJson.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    } else {
      DmConfigProxyServers value = new DmConfigProxyServers();
      value.readJson(gson, in, readFactory);
      return value;
    }
  }
}
