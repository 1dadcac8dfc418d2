/*
 * Reads and writes DmTimerTypes entities as JSON by handling a JSON null itself and delegating all
 * field handling to the entity's readFields and writeFields methods. The Gson instance and enum
 * code reader and writer given to the constructor are held for the adapter's lifetime and passed
 * to those methods on every call.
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
 * DmTimerTypesAdapter --- {@link TypeAdapter} for the {@link DmTimerTypes} 
 * Entity object.
 */
public final class DmTimerTypesAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private         Gson            gson            ;
  private EnumIntReader codeReader      ;
  private EnumIntWriter codeWriter      ;

  public DmTimerTypesAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.gson       = gson       ;
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // Peeking first lets a JSON null become a null result; skipValue consumes that token so the
    // stream stays positioned for the next value.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      Object value = new DmTimerTypes();
      ((DmTimerTypes)value).readFields(gson, reader, codeReader);
      return value;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    if(value == null) {
      writer.nullValue();
    } else {
      ((DmTimerTypes)value).writeFields(gson, writer, codeWriter);
    }
  }
}
