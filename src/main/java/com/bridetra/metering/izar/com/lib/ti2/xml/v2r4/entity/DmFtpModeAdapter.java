/*
 * Maps DmFtpMode constants to and from integer codes for Gson, using only the EnumIntReader and
 * EnumIntWriter from the constructor. read turns code 262 into ACTIVE and 83 into PASSIVE; write
 * does the reverse by identity comparison.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFtpMode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmFtpModeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmFtpModeAdapter(final Gson gson, final EnumIntReader codeReader, final EnumIntWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // the code reader maps the JSON value to a numeric code
        final int enumCode = codeReader.readCode(reader);
        // Every other code returns null; a code of -1, for example, gives null rather than a
        // constant.
        switch (enumCode) {
            case 262: {
                return DmFtpMode.ACTIVE;
            }
            case 83: {
                return DmFtpMode.PASSIVE;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // A null object becomes JSON null without asking the code writer.
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Stays -1 when object is neither constant, and that value is what the writer receives.
        int customCode = -1;
        if (object == DmFtpMode.ACTIVE) {
            customCode = 262;
        } else if (object == DmFtpMode.PASSIVE) {
            customCode = 83;
        }
        codeWriter.writeCode(writer, customCode);
    }
}
