/*
 * Translates DmEventSourceType constants into integer codes and back via the supplied
 * EnumIntWriter and EnumIntReader. The four code pairs in write and read must match for values to
 * survive a round trip.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmEventSourceTypeEnumTypeAdapter extends TypeAdapter<DmEventSourceType> implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;

  public DmEventSourceTypeEnumTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }

  @Override
  public void write(final JsonWriter out, final DmEventSourceType value) throws IOException {
    // Null is written as JSON null; otherwise, for example, DIAGLOG is written as 388.
    if (value == null) {
      out.nullValue();
    } else {
      // Serialized code of each constant; -1 for an unmapped value.
      codeWriter.writeCode(out,
        value == DmEventSourceType.ALL ? 212
        : value == DmEventSourceType.APPLOG ? 419
        : value == DmEventSourceType.DIAGLOG ? 388
        : value == DmEventSourceType.SYSLOG ? 559

        : -1);
    }
  }

  @Override
  public DmEventSourceType read(final JsonReader in) throws IOException {
    int intValue = codeReader.readCode(in);
    // An unknown code, such as the -1 that write produces for an unmapped constant, returns null,
    // so callers of read must accept a null result.
    switch (intValue) {
      case 212:
        return DmEventSourceType.ALL;
      case 419:
        return DmEventSourceType.APPLOG;
      case 388:
        return DmEventSourceType.DIAGLOG;
      case 559:
        return DmEventSourceType.SYSLOG;

      default:
        return null;
    }
  }
}
