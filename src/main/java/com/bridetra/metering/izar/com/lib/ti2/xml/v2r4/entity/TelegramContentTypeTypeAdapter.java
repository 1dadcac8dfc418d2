/*
 * Translates DmTelegramContentType constants to and from integer indexes for Gson, getting the
 * index from the injected EnumIntReader and emitting it with the EnumIntWriter; only STANDARD
 * (350) and STATIC (7) are mapped.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TelegramContentTypeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TelegramContentTypeTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        int index = reader.readEnumIndex(sourceIn);
        // Any index other than 350 or 7 reads as null instead of failing; an index of 8, for
        // example, returns null.
        switch (index) {
            case 350:
                return DmTelegramContentType.STANDARD;
            case 7:
                return DmTelegramContentType.STATIC;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The -1 stays for a non-null value that matches neither constant and is written as is;
        // read maps it back to null.
        int index = -1;
        if (objectIn == DmTelegramContentType.STANDARD)
            index = 350;
        else if (objectIn == DmTelegramContentType.STATIC)
            index = 7;
        writer.writeEnumIndex(sourceOut, index);
    }
}
