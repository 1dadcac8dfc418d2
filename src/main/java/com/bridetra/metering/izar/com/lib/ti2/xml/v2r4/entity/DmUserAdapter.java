/*
 * Reads and writes DmUser entities as JSON, writing JSON null for a null value and otherwise
 * delegating every field to the entity's readFields and writeFields methods. The Gson instance and
 * code reader and writer from the constructor are reused on each call.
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
 * DmUserAdapter --- {@link TypeAdapter} for the {@link DmUser} Entity 
 * object.
 */
public final class DmUserAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private         Gson            gson            ;
  private EnumIntReader codeReader      ;
  private EnumIntWriter codeWriter      ;

  public DmUserAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.gson       = gson       ;
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // A JSON null is consumed with skipValue and returned as null, so no empty DmUser is created
    // for it.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      Object value = new DmUser();
      ((DmUser)value).readFields(gson, reader, codeReader);
      return value;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    // Any non-null value must be a DmUser, or the cast below throws ClassCastException.
    if(value == null) {
      writer.nullValue();
    } else {
      ((DmUser)value).writeFields(gson, writer, codeWriter);
    }
  }
}
