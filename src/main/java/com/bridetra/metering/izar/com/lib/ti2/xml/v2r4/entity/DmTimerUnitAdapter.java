/*
 * Converts DmTimerUnit constants to and from integer codes in JSON using the supplied code reader
 * and writer, with four codes: 493 for DAY, 263 for HOUR, 234 for MINUTE and 303 for MONTH.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * DmTimerUnitAdapter --- {@link TypeAdapter} for the {@link DmTimerUnit} 
 * Enum object.
 */
public final class DmTimerUnitAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;
  
  public DmTimerUnitAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // Codes outside these four give null rather than a constant.
    switch(codeReader.readInt(reader)) {
    case 493:
      return DmTimerUnit.DAY;
    case 263:
      return DmTimerUnit.HOUR;
    case 234:
      return DmTimerUnit.MINUTE;
    case 303:
      return DmTimerUnit.MONTH;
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
      // The chained tests compare by identity, which holds for enum constants; a non-null value
      // matching none of the four is written as -1, which read turns back into null.
      codeWriter.writeInt(writer, value == DmTimerUnit.DAY ? 493 : value == DmTimerUnit.HOUR ? 263 : value == DmTimerUnit.MINUTE ? 234 : value == DmTimerUnit.MONTH ? 303 : -1);
    }
  }
}
