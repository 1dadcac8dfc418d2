/*
 * Translates DmFirewallProtocolIpv4 constants to and from integer codes for Gson. read asks the
 * EnumIntReader for a code and selects the constant in a switch. write selects the code by
 * identity comparison and hands it to the EnumIntWriter. The same four pairs appear in both
 * directions: 212 ALL, 442 ICMPv4, 529 TCP, 514 UDP.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmFirewallProtocolIpv4Adapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmFirewallProtocolIpv4Adapter(final Gson gson, final EnumIntReader codeReader, final EnumIntWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // the code reader maps the JSON value to a numeric code
        final int enumCode = codeReader.readCode(reader);
        // Any code outside the four cases gives null. For example, 529 yields TCP, while 440,
        // which the IPv6 adapter maps to ICMPv6, yields null here.
        switch (enumCode) {
            case 212: {
                return DmFirewallProtocolIpv4.ALL;
            }
            case 442: {
                return DmFirewallProtocolIpv4.ICMPv4;
            }
            case 529: {
                return DmFirewallProtocolIpv4.TCP;
            }
            case 514: {
                return DmFirewallProtocolIpv4.UDP;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Stays -1 when object is none of the four constants, and that -1 is still passed to the
        // writer.
        int customCode = -1;
        if (object == DmFirewallProtocolIpv4.ALL) {
            customCode = 212;
        } else if (object == DmFirewallProtocolIpv4.ICMPv4) {
            customCode = 442;
        } else if (object == DmFirewallProtocolIpv4.TCP) {
            customCode = 529;
        } else if (object == DmFirewallProtocolIpv4.UDP) {
            customCode = 514;
        }
        codeWriter.writeCode(writer, customCode);
    }
}
