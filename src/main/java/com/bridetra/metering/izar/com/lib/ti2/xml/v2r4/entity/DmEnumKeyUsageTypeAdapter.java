/*
 * Converts DmEnumKeyUsage constants to integer codes and back through the injected EnumIntWriter
 * and EnumIntReader. The three code pairs must be kept the same in write and read.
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

public final class DmEnumKeyUsageTypeAdapter extends TypeAdapter<DmEnumKeyUsage> implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;

  public DmEnumKeyUsageTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }

  @Override
  public void write(final JsonWriter out, final DmEnumKeyUsage value) throws IOException {
    // Null is emitted as JSON null. Otherwise, for example, SIGN becomes code 236, and reading 236
    // yields SIGN again.
    if (value == null) {
      out.nullValue();
    } else {
      // Serialized code of each constant; -1 for an unmapped value.
      codeWriter.writeCode(out,
        value == DmEnumKeyUsage.CIPHER ? 65
        : value == DmEnumKeyUsage.SIGN ? 236
        : value == DmEnumKeyUsage.CIPHER_SIGN ? 504

        : -1);
    }
  }

  @Override
  public DmEnumKeyUsage read(final JsonReader in) throws IOException {
    int intValue = codeReader.readCode(in);
    // Codes other than 65, 236 and 504, including -1, map to null instead of raising an error.
    switch (intValue) {
      case 65:
        return DmEnumKeyUsage.CIPHER;
      case 236:
        return DmEnumKeyUsage.SIGN;
      case 504:
        return DmEnumKeyUsage.CIPHER_SIGN;

      default:
        return null;
    }
  }
}
