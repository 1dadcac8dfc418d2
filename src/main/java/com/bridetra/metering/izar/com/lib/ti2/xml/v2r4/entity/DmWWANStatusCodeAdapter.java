/*
 * Maps DmWWANStatusCode constants to and from integer codes in JSON through the supplied code
 * reader and writer, using five codes: 207 CONNECTED, 295 DISCONNECTED, 145 NOT_SUPPORTED, 164
 * SIM_CARD_LOCKED and 555 SIM_PIN_FAILED. Read and write use the same pairs, so a written constant
 * reads back unchanged.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmWWANStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * DmWWANStatusCodeAdapter --- {@link TypeAdapter} for the {@link DmWWANStatusCode} 
 * Enum object.
 */
public final class DmWWANStatusCodeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;
  
  public DmWWANStatusCodeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // Any code outside these five yields null.
    switch(codeReader.readInt(reader)) {
    case 207:
      return DmWWANStatusCode.CONNECTED;
    case 295:
      return DmWWANStatusCode.DISCONNECTED;
    case 145:
      return DmWWANStatusCode.NOT_SUPPORTED;
    case 164:
      return DmWWANStatusCode.SIM_CARD_LOCKED;
    case 555:
      return DmWWANStatusCode.SIM_PIN_FAILED;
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
      // Each constant matches exactly one identity test, so the order of tests does not matter;
      // SIM_CARD_LOCKED, for example, fails four tests and writes 164, while a non-null value
      // matching none writes -1.
      codeWriter.writeInt(writer, value == DmWWANStatusCode.NOT_SUPPORTED ? 145 : value == DmWWANStatusCode.SIM_PIN_FAILED ? 555 : value == DmWWANStatusCode.DISCONNECTED ? 295 : value == DmWWANStatusCode.CONNECTED ? 207 : value == DmWWANStatusCode.SIM_CARD_LOCKED ? 164 : -1);
    }
  }
}
