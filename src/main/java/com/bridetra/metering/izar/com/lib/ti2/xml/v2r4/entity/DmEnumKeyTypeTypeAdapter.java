/*
 * Maps each DmEnumKeyType constant to a fixed integer code and back. The EnumIntWriter and
 * EnumIntReader passed in do the actual JSON output and input. write and read hold the same ten
 * code pairs, so a value that is written and read again comes back unchanged. Changing a code on
 * only one side breaks that round trip.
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

public final class DmEnumKeyTypeTypeAdapter extends TypeAdapter<DmEnumKeyType> implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;

  public DmEnumKeyTypeTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }

  /**
   * For example, RSA_2048 is written as 152, and a constant missing from the chain is written as
   * -1.
   */
  @Override
  public void write(final JsonWriter out, final DmEnumKeyType value) throws IOException {
    if (value == null) {
      out.nullValue();
    } else {
      // Serialized code of each constant; -1 for an unmapped value.
      codeWriter.writeCode(out,
        value == DmEnumKeyType.ECIES_384 ? 3
        : value == DmEnumKeyType.RSA_4096 ? 50
        : value == DmEnumKeyType.RSA_2048 ? 152
        : value == DmEnumKeyType.ECDSA_256 ? 443
        : value == DmEnumKeyType.ECDSA_384 ? 432
        : value == DmEnumKeyType.ECDSA_512 ? 351
        : value == DmEnumKeyType.DSA_2048 ? 209
        : value == DmEnumKeyType.DSA_1024 ? 242
        : value == DmEnumKeyType.ECIES_256 ? 141
        : value == DmEnumKeyType.ECIES_512 ? 524

        : -1);
    }
  }

  @Override
  public DmEnumKeyType read(final JsonReader in) throws IOException {
    int intValue = codeReader.readCode(in);
    // Any code without a case yields null. This includes 0 and the -1 that write emits for an
    // unmapped constant. read itself does not peek for a JSON null token.
    switch (intValue) {
      case 3:
        return DmEnumKeyType.ECIES_384;
      case 50:
        return DmEnumKeyType.RSA_4096;
      case 152:
        return DmEnumKeyType.RSA_2048;
      case 443:
        return DmEnumKeyType.ECDSA_256;
      case 432:
        return DmEnumKeyType.ECDSA_384;
      case 351:
        return DmEnumKeyType.ECDSA_512;
      case 209:
        return DmEnumKeyType.DSA_2048;
      case 242:
        return DmEnumKeyType.DSA_1024;
      case 141:
        return DmEnumKeyType.ECIES_256;
      case 524:
        return DmEnumKeyType.ECIES_512;

      default:
        return null;
    }
  }
}
