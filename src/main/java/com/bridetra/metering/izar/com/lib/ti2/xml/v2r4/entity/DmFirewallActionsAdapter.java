/*
 * Reads and writes DmFirewallActions through Gson. A JSON null maps to a null reference; any other
 * value is built by a fresh DmFirewallActions filling itself through readJson, with the Gson
 * instance and enum reader stored at construction.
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
public final class DmFirewallActionsAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;
    private Gson gson;

    public DmFirewallActionsAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.gson = gson;
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Checking for null before the entity is created means readJson is only called when a real
        // value is present, and skipValue advances past the null.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        } else {
            DmFirewallActions instance = new DmFirewallActions();
            instance.readJson(this.gson, reader, readHelper);
            return instance;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // On output a null reference becomes JSON null; otherwise the entity writes itself with
        // the stored writeHelper.
        if (value == null)
            writer.nullValue();
        else
            ((DmFirewallActions) value).writeJson(this.gson, writer, writeHelper);
    }
}
