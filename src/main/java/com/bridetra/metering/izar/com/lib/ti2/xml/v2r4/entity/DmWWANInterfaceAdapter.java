/*
 * Serializes DmWWANInterface entities to and from JSON, treating JSON null as a null object and
 * leaving all field work to the entity's readFields and writeFields. Each call passes the
 * adapter's stored Gson instance and enum code reader or writer, so nested objects and enum codes
 * follow whatever Gson and code handlers built this adapter.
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
 * DmWWANInterfaceAdapter --- {@link TypeAdapter} for the {@link DmWWANInterface} 
 * Entity object.
 */
public final class DmWWANInterfaceAdapter
    extends TypeAdapter
    implements CustomTypeAdapter {

  private         Gson            gson            ;
  private EnumIntReader codeReader      ;
  private EnumIntWriter codeWriter      ;

  public DmWWANInterfaceAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.gson       = gson       ;
    this.codeReader = codeReader ;
    this.codeWriter = codeWriter ;
  }

  @Override
  public final Object read(JsonReader reader)
      throws IOException {
    // Checking the next token before creating the entity means a null is skipped past and returned
    // as null, rather than handed to readFields.
    if (reader.peek() == JsonToken.NULL) {
      reader.skipValue();
      return null;
    } else {
      Object value = new DmWWANInterface();
      ((DmWWANInterface)value).readFields(gson, reader, codeReader);
      return value;
    }
  }

  @Override
  public final void write(JsonWriter writer, Object value)
      throws IOException {
    if(value == null) {
      writer.nullValue();
    } else {
      ((DmWWANInterface)value).writeFields(gson, writer, codeWriter);
    }
  }
}
