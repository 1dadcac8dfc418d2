/*
 * Maps DmExportType constants to integer codes and back, with the injected EnumIntWriter writing
 * the code and the EnumIntReader reading it. The four pairs in write and read must stay identical,
 * or a written value will not read back as the same constant.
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

public final class DmExportTypeTypeAdapter extends TypeAdapter<DmExportType> implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;

  public DmExportTypeTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }

  @Override
  public void write(final JsonWriter out, final DmExportType value) throws IOException {
    // Null becomes JSON null; MDP, for example, is written as 231.
    if (value == null) {
      out.nullValue();
    } else {
      // Serialized code of each constant; -1 for an unmapped value.
      codeWriter.writeCode(out,
        value == DmExportType.ELP ? 77
        : value == DmExportType.ADP ? 80
        : value == DmExportType.MDP ? 231
        : value == DmExportType.DDP ? 537

        : -1);
    }
  }

  @Override
  public DmExportType read(final JsonReader in) throws IOException {
    int intValue = codeReader.readCode(in);
    // Reading 231 gives MDP again; codes with no case, such as -1 or 0, give null.
    switch (intValue) {
      case 77:
        return DmExportType.ELP;
      case 80:
        return DmExportType.ADP;
      case 231:
        return DmExportType.MDP;
      case 537:
        return DmExportType.DDP;

      default:
        return null;
    }
  }
}
