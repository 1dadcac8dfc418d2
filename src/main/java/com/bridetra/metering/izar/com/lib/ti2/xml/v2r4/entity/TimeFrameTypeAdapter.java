/*
 * Reads and writes DmTimeFrame for Gson: the adapter handles JSON null, and a DmTimeFrame's
 * readJson and writeJson do the rest with the Gson and enum-index reader or writer supplied to the
 * constructor.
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

public final class TimeFrameTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public TimeFrameTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        // skipValue consumes the null token so parsing continues after it, and the frame is null.
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // A new frame is made for each value read.
        DmTimeFrame timeFrame = new DmTimeFrame();
        timeFrame.readJson(gson, sourceIn, reader);

        return timeFrame;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        // The raw base type passes an Object, so another type throws ClassCastException.
        DmTimeFrame timeFrame = (DmTimeFrame) objectIn;
        timeFrame.writeJson(gson, sourceOut, writer);
    }
}
