/*
 * Translates DmG5StatusCode constants to and from integer codes for Gson. read obtains a code from
 * the EnumIntReader and switches on it. write finds the code by identity comparison with each
 * constant and sends it to the EnumIntWriter. The pairs are 207 CONNECTED, 295 DISCONNECTED and
 * 145 NOT_SUPPORTED in both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmG5StatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmG5StatusCodeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmG5StatusCodeAdapter(final Gson gson, final EnumIntReader codeReader, final EnumIntWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // the code reader maps the JSON value to a numeric code
        final int enumCode = codeReader.readCode(reader);
        // Any other code gives null, so 207 yields CONNECTED but 208 yields null.
        switch (enumCode) {
            case 207: {
                return DmG5StatusCode.CONNECTED;
            }
            case 295: {
                return DmG5StatusCode.DISCONNECTED;
            }
            case 145: {
                return DmG5StatusCode.NOT_SUPPORTED;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // Null is written as JSON null without a code.
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Left at -1 when no constant matches, and written as is.
        int customCode = -1;
        if (object == DmG5StatusCode.CONNECTED) {
            customCode = 207;
        } else if (object == DmG5StatusCode.DISCONNECTED) {
            customCode = 295;
        } else if (object == DmG5StatusCode.NOT_SUPPORTED) {
            customCode = 145;
        }
        codeWriter.writeCode(writer, customCode);
    }
}
