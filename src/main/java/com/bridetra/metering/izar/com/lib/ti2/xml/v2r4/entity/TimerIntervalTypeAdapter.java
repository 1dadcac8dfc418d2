/*
 * Converts DmTimerInterval values for Gson by delegating to the instance's readJson and writeJson,
 * while JSON null and Java null map onto each other in the adapter itself.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class TimerIntervalTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TimerIntervalTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // The check comes first so that a null token is consumed by skipValue and no interval is
        // built.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // Each read fills a new interval using the stored Gson and enum-index reader.
        DmTimerInterval timerInterval = new DmTimerInterval();
        timerInterval.readJson(gson, sourceIn, reader);

        return timerInterval;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The value must be a DmTimerInterval; another type throws ClassCastException here.
        DmTimerInterval emergency = (DmTimerInterval) objectIn;
        emergency.writeJson(gson, sourceOut, writer);
    }
}
