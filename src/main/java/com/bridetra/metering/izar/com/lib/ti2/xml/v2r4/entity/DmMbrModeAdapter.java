/*
 * Translates the DmMbrMode enum from the v2r2 package to integer codes in JSON and back, using the
 * supplied integer reader and writer. Two codes are defined, 16 for MBR35 and 130 for MBR36. They
 * are repeated in read and write, so both places need editing together.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmMbrMode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmMbrModeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;

    // Gson is unused here; only the helpers are kept.
    public DmMbrModeAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Enum constants are stored as numeric codes; unknown codes read as null
        int value = readHelper.readInt(reader);
        // Example: 16 returns MBR35, 130 returns MBR36, and anything else returns null.
        switch (value) {
            case 130:
                return DmMbrMode.MBR36;
            case 16:
                return DmMbrMode.MBR35;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null writes JSON null. A constant that is neither MBR35 nor MBR36 writes -1, which does
        // not read back as any mode.
        if (value == null)
            writer.nullValue();
        else
            writeHelper.writeInt(writer, value == DmMbrMode.MBR35 ? 16 : value == DmMbrMode.MBR36 ? 130 : -1);
    }
}
