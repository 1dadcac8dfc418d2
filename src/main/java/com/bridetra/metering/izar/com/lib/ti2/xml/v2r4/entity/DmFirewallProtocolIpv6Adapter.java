/*
 * Converts DmFirewallProtocolIpv6 constants to and from the integer codes handled by EnumIntReader
 * and EnumIntWriter. read switches on the code from the reader. write compares object by identity
 * with each constant and writes the matching code. The pairs are 212 ALL, 440 ICMPv6, 529 TCP and
 * 514 UDP, the same as the IPv4 adapter except for the ICMP code.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmFirewallProtocolIpv6;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmFirewallProtocolIpv6Adapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmFirewallProtocolIpv6Adapter(final Gson gson, final EnumIntReader codeReader, final EnumIntWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final Object read(final JsonReader reader) throws IOException {
        // the code reader maps the JSON value to a numeric code
        final int enumCode = codeReader.readCode(reader);
        // Codes without a case return null, so 442, which the IPv4 adapter reads as ICMPv4, gives
        // null here.
        switch (enumCode) {
            case 212: {
                return DmFirewallProtocolIpv6.ALL;
            }
            case 440: {
                return DmFirewallProtocolIpv6.ICMPv6;
            }
            case 529: {
                return DmFirewallProtocolIpv6.TCP;
            }
            case 514: {
                return DmFirewallProtocolIpv6.UDP;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public final void write(final JsonWriter writer, final Object object) throws IOException {
        // Null is written as JSON null before any code lookup.
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Left at -1 if no constant matches, and written as is.
        int customCode = -1;
        if (object == DmFirewallProtocolIpv6.ALL) {
            customCode = 212;
        } else if (object == DmFirewallProtocolIpv6.ICMPv6) {
            customCode = 440;
        } else if (object == DmFirewallProtocolIpv6.TCP) {
            customCode = 529;
        } else if (object == DmFirewallProtocolIpv6.UDP) {
            customCode = 514;
        }
        codeWriter.writeCode(writer, customCode);
    }
}
