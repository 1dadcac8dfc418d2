/*
 * Maps DmDeviceDataId constants, the type imported from the v2r2 entity package, to and from JSON
 * integer codes for Gson. Reading gets an integer from the enum reader and picks the constant with
 * a switch. Writing finds the code for the value by identity comparisons and passes it to the enum
 * writer. Both tables hold the same 22 pairs, so any listed constant written and read back returns
 * the same constant. Unknown codes read as null, and unlisted values are written as -1.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceDataId;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmDeviceDataIdAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    /**
     * Only the enum integer reader and writer are kept; the constructor receives the Gson instance
     * but does not store it.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmDeviceDataIdAdapter(
        Gson gson,
        EnumIntReader enumIntReader,
        EnumIntWriter enumIntWriter)
    {
        this.codeReader = enumIntReader;
        this.codeWriter = enumIntWriter;
    }

    @Override
    public final Object read(JsonReader in)
            throws IOException
    {
        // The integer is read through the enum reader, and the adapter does not check for a JSON
        // null token first.
        int _Code = this.codeReader.readInt(in);
        // For example, a code of 391 returns deviceLifetime and 510 returns dataSources.
        switch(_Code)
        {
            case 103: return DmDeviceDataId.exportInterfaces;
            case 107: return DmDeviceDataId.users;
            case 137: return DmDeviceDataId.dataImports;
            case 143: return DmDeviceDataId.radioFilters;
            case 168: return DmDeviceDataId.proxyServers;
            case 211: return DmDeviceDataId.sftpServers;
            case 220: return DmDeviceDataId.ftpServers;
            case 233: return DmDeviceDataId.dataExports;
            case 237: return DmDeviceDataId.dnsServers;
            case 240: return DmDeviceDataId.mqttServers;
            case 256: return DmDeviceDataId.gnss;
            case 305: return DmDeviceDataId.ssh;
            case 314: return DmDeviceDataId.identification;
            case 321: return DmDeviceDataId.eventSources;
            case 323: return DmDeviceDataId.timers;
            case 391: return DmDeviceDataId.deviceLifetime;
            case 448: return DmDeviceDataId.networkInterfaces;
            case 464: return DmDeviceDataId.log;
            case 485: return DmDeviceDataId.ntp;
            case 510: return DmDeviceDataId.dataSources;
            case 535: return DmDeviceDataId.networkFirewall;
            case 560: return DmDeviceDataId.leds;
            // Any code outside the table, including the -1 that write produces for unlisted
            // values, reads back as null.
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // A null value is written as JSON null and never passed to the code writer.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        // Values are compared by reference with ==, so only the exact constant objects match; for
        // example, deviceLifetime gives 391. The order of the checks differs from the switch in
        // read, but each pair matches it.
        int _Code;
        if (value == DmDeviceDataId.sftpServers) {
            _Code = 211;
        } else if (value == DmDeviceDataId.eventSources) {
            _Code = 321;
        } else if (value == DmDeviceDataId.timers) {
            _Code = 323;
        } else if (value == DmDeviceDataId.proxyServers) {
            _Code = 168;
        } else if (value == DmDeviceDataId.log) {
            _Code = 464;
        } else if (value == DmDeviceDataId.dataImports) {
            _Code = 137;
        } else if (value == DmDeviceDataId.ssh) {
            _Code = 305;
        } else if (value == DmDeviceDataId.exportInterfaces) {
            _Code = 103;
        } else if (value == DmDeviceDataId.ftpServers) {
            _Code = 220;
        } else if (value == DmDeviceDataId.ntp) {
            _Code = 485;
        } else if (value == DmDeviceDataId.networkFirewall) {
            _Code = 535;
        } else if (value == DmDeviceDataId.users) {
            _Code = 107;
        } else if (value == DmDeviceDataId.radioFilters) {
            _Code = 143;
        } else if (value == DmDeviceDataId.identification) {
            _Code = 314;
        } else if (value == DmDeviceDataId.networkInterfaces) {
            _Code = 448;
        } else if (value == DmDeviceDataId.gnss) {
            _Code = 256;
        } else if (value == DmDeviceDataId.leds) {
            _Code = 560;
        } else if (value == DmDeviceDataId.dataExports) {
            _Code = 233;
        } else if (value == DmDeviceDataId.deviceLifetime) {
            _Code = 391;
        } else if (value == DmDeviceDataId.dnsServers) {
            _Code = 237;
        } else if (value == DmDeviceDataId.dataSources) {
            _Code = 510;
        } else if (value == DmDeviceDataId.mqttServers) {
            _Code = 240;
        } else {
            // -1 is not a case in read, so a value written through this branch reads back as null.
            _Code = -1;
        }

        // The code is written through the enum writer given to the constructor.
        this.codeWriter.writeInt(out, _Code);
    }
}
