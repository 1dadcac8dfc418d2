/*
 * Reads and writes the nested DmSystemParameter.SysCounter type for Gson through the instance's
 * own deserialize and serialize methods. The Gson and enum-index reader and writer given to the
 * constructor are kept for the adapter's life; read passes on only the reader, write only the
 * writer.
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

public final class SysCounterTypeAdapter extends TypeAdapter implements CustomTypeAdapter {

    private Gson gson;
    private EnumIntReader reader;
    private EnumIntWriter writer;

    public SysCounterTypeAdapter(Gson gson_, EnumIntReader reader_, EnumIntWriter writer_) {
        gson = gson_;
        reader = reader_;
        writer = writer_;
    }

    @Override
    public final Object read(JsonReader sourceIn) throws java.io.IOException {
        if (sourceIn.peek() == JsonToken.NULL) {
            sourceIn.skipValue();
            return null;
        }

        // A fresh instance is made for each value, so no state carries over between reads.
        DmSystemParameter.SysCounter parameter = new DmSystemParameter.SysCounter();
        parameter.deserialize(gson, sourceIn, reader);

        return parameter;
    }

    @Override
    public final void write(JsonWriter sourceOut, Object objectIn) throws java.io.IOException {
        // Null input emits JSON null, which read turns back into null.
        if (objectIn == null) {
            sourceOut.nullValue();
            return;
        }

        DmSystemParameter.SysCounter parameter = (DmSystemParameter.SysCounter) objectIn;
        parameter.serialize(gson, sourceOut, writer);
    }
}
