/*
 * Encodes DmAuthenticationType constants, taken from the v2r3 entity package, as integer codes for
 * Gson. read turns a code from the EnumIntReader into a constant through a switch. write turns a
 * constant back into its code and passes it to the EnumIntWriter. For example, LOGIN is written as
 * 439, and 439 reads as LOGIN.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAuthenticationType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

public final class DmAuthenticationTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private EnumIntReader reader;
    private EnumIntWriter writer;

    /**
     * Only the reader and writer are kept; the Gson argument is not stored.
     */
    public DmAuthenticationTypeAdapter(Gson gson, EnumIntReader reader, EnumIntWriter writer) {
        this.reader = reader;
        this.writer = writer;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // Constants are encoded as integer codes; unknown codes map to null
        int intValue = reader.readIndex(in);
        switch (intValue) {
            case (387):
                return DmAuthenticationType.LOGIN_G5;
            case (549):
                return DmAuthenticationType.LOGIN_ENCRYPTED;
            case (439):
                return DmAuthenticationType.LOGIN;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {

        if (value == null) {
            out.nullValue();
            return;
        }

        // -1 stays for any constant not matched below; since read has no case for it, it reads
        // back as null.
        int intValue = -1;

        if (value == DmAuthenticationType.LOGIN_G5) {
            intValue = 387;
        } else if (value == DmAuthenticationType.LOGIN_ENCRYPTED) {
            intValue = 549;
        } else if (value == DmAuthenticationType.LOGIN) {
            intValue = 439;
        }

        writer.writeIndex(out, intValue);
    }
}
