/*
 * Maps DmTimerType constants to and from integer codes in JSON through the supplied code reader
 * and writer, with read and write using the same two codes, 54 for INTERVAL and 359 for
 * TIME_POINT.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmTimerType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * DmTimerTypeAdapter --- {@link TypeAdapter} for the {@link DmTimerType} 
 * Enum object.
 */
public final class DmTimerTypeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;
  
  public DmTimerTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // Any code other than 54 or 359 gives null, so an unknown code becomes null instead of a
    // constant.
    switch(codeReader.readInt(reader)) {
    case 54:
      return DmTimerType.INTERVAL;
    case 359:
      return DmTimerType.TIME_POINT;
    default:
      return null;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    if(value == null) {
      writer.nullValue();
    } else {
      // Enum constants are singletons, so identity comparison picks the code; for example
      // TIME_POINT fails the first test and writes 359, and a non-null value matching neither
      // writes -1.
      codeWriter.writeInt(writer, value == DmTimerType.INTERVAL ? 54 : value == DmTimerType.TIME_POINT ? 359 : -1);
    }
  }
}
