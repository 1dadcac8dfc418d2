/*
 * Converts the DmFirewallJailService enum from the v2r3 package to and from integer codes in JSON.
 * The read switch and the write ternary chain hold the same two pairs, 94 for HTTPD and 492 for
 * SSHD. Both must be changed together so that a written code reads back as the same constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmFirewallJailService;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmFirewallJailServiceAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;

    // Gson is not kept, because only the integer helpers are needed to map this enum.
    public DmFirewallJailServiceAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Enum constants are stored as numeric codes; unknown codes read as null
        int value = readHelper.readInt(reader);
        // Example: 492 yields SSHD; any other code besides 94 falls to default.
        switch (value) {
            case 94:
                return DmFirewallJailService.HTTPD;
            case 492:
                return DmFirewallJailService.SSHD;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Null is written as JSON null. A constant other than HTTPD or SSHD writes -1, which read
        // maps back to null.
        if (value == null)
            writer.nullValue();
        else
            writeHelper.writeInt(writer, value == DmFirewallJailService.HTTPD ? 94 : value == DmFirewallJailService.SSHD ? 492 : -1);
    }
}
