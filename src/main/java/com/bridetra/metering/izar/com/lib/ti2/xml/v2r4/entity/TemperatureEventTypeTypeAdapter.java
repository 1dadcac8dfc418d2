/*
 * Converts four DmTemperatureEventType alarm constants to and from integer indexes for Gson,
 * reading the index with the injected EnumIntReader and writing it with the EnumIntWriter.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class TemperatureEventTypeTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TemperatureEventTypeTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        int index = reader.readEnumIndex(sourceIn);
        // Indexes 129, 159, 15 and 285 each select one constant; any other index, such as 16,
        // returns null instead of throwing.
        switch (index) {
            case 129:
                return DmTemperatureEventType.TEMP_MIN_ALARM_ON;
            case 159:
                return DmTemperatureEventType.TEMP_MAX_ALARM_OFF;
            case 15:
                return DmTemperatureEventType.TEMP_MIN_ALARM_OFF;
            case 285:
                return DmTemperatureEventType.TEMP_MAX_ALARM_ON;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        // A null constant is written as JSON null, not as an index.
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The value starts at -1, so a non-null value that matches no constant writes -1, which
        // read maps to null; for TEMP_MAX_ALARM_ON the chain ends at 285, and read turns 285 back
        // into TEMP_MAX_ALARM_ON.
        int index = -1;
        if (objectIn == DmTemperatureEventType.TEMP_MIN_ALARM_OFF)
            index = 15;
        else if (objectIn == DmTemperatureEventType.TEMP_MAX_ALARM_OFF)
            index = 159;
        else if (objectIn == DmTemperatureEventType.TEMP_MIN_ALARM_ON)
            index = 129;
        else if (objectIn == DmTemperatureEventType.TEMP_MAX_ALARM_ON)
            index = 285;
        writer.writeEnumIndex(sourceOut, index);
    }
}
