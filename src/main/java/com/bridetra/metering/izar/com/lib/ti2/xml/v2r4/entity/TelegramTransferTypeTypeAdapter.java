/*
 * Maps seven DmTelegramTransferType constants to fixed integer indexes and back for Gson. read
 * gets the index from the injected EnumIntReader and switches on it; write picks the index by
 * identity comparison and hands it to the EnumIntWriter. The two tables must stay in step, because
 * a constant added to one but not the other no longer round-trips.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TelegramTransferTypeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TelegramTransferTypeTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        int index = reader.readEnumIndex(sourceIn);
        // For example, an index of 495 returns L1C, while an index missing from the table, such as
        // 0, gives null.
        switch (index) {
            case 403:
                return DmTelegramTransferType.MBUS;
            case 280:
                return DmTelegramTransferType.R4MOB;
            case 357:
                return DmTelegramTransferType.R4P;
            case 495:
                return DmTelegramTransferType.L1C;
            case 499:
                return DmTelegramTransferType.OPTICAL;
            case 322:
                return DmTelegramTransferType.R3;
            case 341:
                return DmTelegramTransferType.R4FN;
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

        // The if-chain lists the constants in a different order than the switch, but each constant
        // pairs with the same index; a non-null value that matches none writes -1, which reads
        // back as null.
        int index = -1;
        if (objectIn == DmTelegramTransferType.R3)
            index = 322;
        else if (objectIn == DmTelegramTransferType.R4MOB)
            index = 280;
        else if (objectIn == DmTelegramTransferType.MBUS)
            index = 403;
        else if (objectIn == DmTelegramTransferType.OPTICAL)
            index = 499;
        else if (objectIn == DmTelegramTransferType.R4FN)
            index = 341;
        else if (objectIn == DmTelegramTransferType.R4P)
            index = 357;
        else if (objectIn == DmTelegramTransferType.L1C)
            index = 495;
        writer.writeEnumIndex(sourceOut, index);
    }
}
