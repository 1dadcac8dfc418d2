/*
 * Maps DmDeviceListType constants, the type imported from the v2r5 entity package, to and from
 * JSON integer codes for Gson. Reading takes an integer from the enum reader and returns the
 * matching constant. Writing turns a constant into its code by identity comparison and sends it
 * through the enum writer. The five pairs agree in both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDeviceListType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

public final class DmDeviceListTypeAdapter
    extends TypeAdapter
    implements CustomTypeAdapter
{
    /**
     * The constructor keeps only the enum reader and writer; the Gson argument is not stored.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    public DmDeviceListTypeAdapter(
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
        // The integer is read through the enum reader without first checking for a JSON null
        // token.
        int _Code = this.codeReader.readInt(in);
        // For example, 212 gives ALL and 302 gives INSTALL; any other code, such as -1, gives
        // null.
        switch(_Code)
        {
            case 212: return DmDeviceListType.ALL;
            case 217: return DmDeviceListType.ALARM;
            case 224: return DmDeviceListType.CONFIG;
            case 302: return DmDeviceListType.INSTALL;
            case 317: return DmDeviceListType.ERROR;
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
        // Checks use ==, so only the exact constant objects match; CONFIG gives 224, which read
        // turns back into CONFIG.
        if (value == DmDeviceListType.CONFIG) {
            _Code = 224;
        } else if (value == DmDeviceListType.ALL) {
            _Code = 212;
        } else if (value == DmDeviceListType.INSTALL) {
            _Code = 302;
        } else if (value == DmDeviceListType.ALARM) {
            _Code = 217;
        } else if (value == DmDeviceListType.ERROR) {
            _Code = 317;
        } else {
            // -1 has no case in read, so a value written here reads back as null.
            _Code = -1;
        }

        // The code goes out through the enum writer from the constructor.
        this.codeWriter.writeInt(out, _Code);
    }
}
