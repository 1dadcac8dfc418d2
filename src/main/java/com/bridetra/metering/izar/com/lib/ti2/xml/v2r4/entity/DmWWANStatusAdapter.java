/*
 * Reads and writes DmWWANStatus entities as JSON; null is handled here in both directions, and
 * every field is read by the entity's readFields and written by its writeFields.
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
 * DmWWANStatusAdapter --- {@link TypeAdapter} for the {@link DmWWANStatus} 
 * Entity object.
 */
public final class DmWWANStatusAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  /**
   * The Gson instance is shared by read and write, while the code reader goes only to readFields
   * and the code writer only to writeFields.
   */
  private         Gson            gson            ;
  private EnumIntReader codeReader      ;
  private EnumIntWriter codeWriter      ;

  public DmWWANStatusAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.gson       = gson       ;
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      Object value = new DmWWANStatus();
      ((DmWWANStatus)value).readFields(gson, reader, codeReader);
      return value;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    // A null value is written as JSON null so the output still holds a value where an entity was
    // expected.
    if(value == null) {
      writer.nullValue();
    } else {
      ((DmWWANStatus)value).writeFields(gson, writer, codeWriter);
    }
  }
}
