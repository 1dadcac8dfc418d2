/*
 * Maps the DmNetworkInterfaceType enum, declared in the v2r3 package, to integer codes and back
 * for Gson. The readHelper supplies the code and the switch resolves it, while the ternary chain
 * picks the code that writeHelper emits. The four pairs are 393 WAN, 444 WWAN, 206 LAN and 284
 * WLAN, kept in both methods. A change to one table needs the same change in the other, or written
 * values stop reading back as the same constant.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNetworkInterfaceType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class DmNetworkInterfaceTypeAdapter extends TypeAdapter implements CustomTypeAdapter {
    private EnumIntReader readHelper;
    private EnumIntWriter writeHelper;

    // Gson is accepted for the common adapter constructor shape but not stored, since this mapping
    // needs only the integer helpers.
    public DmNetworkInterfaceTypeAdapter(Gson gson, EnumIntReader readHelper, EnumIntWriter writeHelper) {
        this.readHelper = readHelper;
        this.writeHelper = writeHelper;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Enum constants are stored as numeric codes; unknown codes read as null
        int value = readHelper.readInt(reader);
        // Example: reading 206 returns LAN and 284 returns WLAN; a code not in the table returns
        // null.
        switch (value) {
            case 393:
                return DmNetworkInterfaceType.WAN;
            case 444:
                return DmNetworkInterfaceType.WWAN;
            case 206:
                return DmNetworkInterfaceType.LAN;
            case 284:
                return DmNetworkInterfaceType.WLAN;
            default:
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // The chain tests constants by reference in the order WAN, WWAN, LAN, WLAN. Null writes
        // JSON null, and an unmapped constant writes -1, which read turns into null.
        if (value == null)
            writer.nullValue();
        else
            writeHelper.writeInt(writer, value == DmNetworkInterfaceType.WAN ? 393 : value == DmNetworkInterfaceType.WWAN ? 444 : value == DmNetworkInterfaceType.LAN ? 206 : value == DmNetworkInterfaceType.WLAN ? 284 : -1);
    }
}
