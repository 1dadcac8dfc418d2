/*
 * Maps DmDeviceStatusCode constants to and from JSON integer codes for Gson. Reading gets an
 * integer from the enum reader and selects the constant in a switch. Writing finds the code by
 * identity comparison and sends it through the enum writer. The five pairs agree in both
 * directions. ALARM and ERROR use 217 and 317, the same numbers the device list type adapter gives
 * its ALARM and ERROR.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmDeviceStatusCodeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    /**
     * Only the enum reader and writer are stored; the Gson argument is ignored.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmDeviceStatusCodeAdapter(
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
        // The code is read with the enum reader, and no null-token check comes first.
        int _Code = this.codeReader.readInt(in);
        // For example, 6 gives WAN_CONNECTED and 277 gives OK; anything else gives null.
        switch(_Code)
        {
            case 6: return DmDeviceStatusCode.WAN_CONNECTED;
            case 46: return DmDeviceStatusCode.WAN_DATA_TRANSFER;
            case 217: return DmDeviceStatusCode.ALARM;
            case 277: return DmDeviceStatusCode.OK;
            case 317: return DmDeviceStatusCode.ERROR;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value)
            throws IOException
    {
        // Null is written as JSON null rather than as a code.
        if (value == null)
        {
            out.nullValue();
            return;
        }

        int _Code;
        // Comparisons use ==, so only the exact constants match; WAN_DATA_TRANSFER gives 46, which
        // read maps back to WAN_DATA_TRANSFER.
        if (value == DmDeviceStatusCode.ALARM) {
            _Code = 217;
        } else if (value == DmDeviceStatusCode.ERROR) {
            _Code = 317;
        } else if (value == DmDeviceStatusCode.OK) {
            _Code = 277;
        } else if (value == DmDeviceStatusCode.WAN_CONNECTED) {
            _Code = 6;
        } else if (value == DmDeviceStatusCode.WAN_DATA_TRANSFER) {
            _Code = 46;
        } else {
            // -1 has no case in read, so such a value reads back as null.
            _Code = -1;
        }

        // The code is written through the enum writer from the constructor.
        this.codeWriter.writeInt(out, _Code);
    }
}
