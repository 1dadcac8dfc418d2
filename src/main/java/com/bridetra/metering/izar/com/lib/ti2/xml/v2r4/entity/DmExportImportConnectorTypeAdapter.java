/*
 * Converts the DmExportImportConnector enum, imported from the v2r2 entity package, into integer
 * codes and back for Gson. Token output goes to the EnumIntWriter and input comes from the
 * EnumIntReader given to the constructor. write and read hold the same four code pairs, so they
 * must be edited together.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmExportImportConnector;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmExportImportConnectorTypeAdapter extends TypeAdapter<DmExportImportConnector> implements CustomTypeAdapter {

  private EnumIntReader codeReader;
  private EnumIntWriter codeWriter;

  public DmExportImportConnectorTypeAdapter(Gson gson, EnumIntReader codeReader, EnumIntWriter codeWriter) {
    this.codeReader = codeReader;
    this.codeWriter = codeWriter;
  }

  @Override
  public void write(final JsonWriter out, final DmExportImportConnector value) throws IOException {
    // A null reference writes JSON null; otherwise SFTP_SERVER, for instance, is written as 483.
    if (value == null) {
      out.nullValue();
    } else {
      // Serialized code of each constant; -1 for an unmapped value.
      codeWriter.writeCode(out,
        value == DmExportImportConnector.MNG_MESSAGE_BROKER ? 85
        : value == DmExportImportConnector.PROD_MESSAGE_BROKER ? 45
        : value == DmExportImportConnector.SFTP_SERVER ? 483
        : value == DmExportImportConnector.FTP_SERVER ? 431

        : -1);
    }
  }

  @Override
  public DmExportImportConnector read(final JsonReader in) throws IOException {
    int intValue = codeReader.readCode(in);
    // Reading 431 yields FTP_SERVER, while any code not listed, including -1, yields null rather
    // than an exception.
    switch (intValue) {
      case 85:
        return DmExportImportConnector.MNG_MESSAGE_BROKER;
      case 45:
        return DmExportImportConnector.PROD_MESSAGE_BROKER;
      case 483:
        return DmExportImportConnector.SFTP_SERVER;
      case 431:
        return DmExportImportConnector.FTP_SERVER;

      default:
        return null;
    }
  }
}
