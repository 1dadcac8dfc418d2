/*
 * Serializes DmMeterData for Gson by handing each non-null value to the entity's own readJson or
 * writeJson, along with the stored Gson and enum helpers. Lists of these entities are typed by
 * MeterDataListToken in the same package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmMeterDataAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmMeterDataAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Consuming the null with skipValue keeps the reader in step, and the field is left null
        // instead of holding an empty record.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmMeterData instance = new DmMeterData();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is emitted as JSON null, matching the read branch so null round-trips unchanged.
        if (value == null)
            writer.nullValue();
        else
            ((DmMeterData) value).writeJson(this.gson, writer, writeHelper);
    }
}
