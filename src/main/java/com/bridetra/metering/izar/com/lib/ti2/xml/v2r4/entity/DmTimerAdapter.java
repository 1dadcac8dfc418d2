/*
 * Reads and writes DmTimer entities as JSON by handling a JSON null itself and handing everything
 * else to the entity's own readJson and writeJson methods. The Gson instance and the enum code
 * reader and writer taken by the constructor are passed on unchanged, so nested values and codes
 * use the caller's settings.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * DmTimerAdapter --- {@link TypeAdapter} for the {@link DmTimer} Entity 
 * object.
 */
public final class DmTimerAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private         Gson            gson            ;
  private EnumIntReader codeReader      ;
  private EnumIntWriter codeWriter      ;

  public DmTimerAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.gson       = gson       ;
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // The null token must be consumed with skipValue before returning, or the reader would still
    // sit on it and the next read would see it again.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      Object value = new DmTimer();
      ((DmTimer)value).readJson(gson, reader, codeReader);
      return value;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    if(value == null) {
      writer.nullValue();
    } else {
      ((DmTimer)value).writeJson(gson, writer, codeWriter);
    }
  }
}
