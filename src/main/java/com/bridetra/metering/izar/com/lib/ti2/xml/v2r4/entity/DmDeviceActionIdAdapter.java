/*
 * Translates DmDeviceActionId constants to and from integer codes in JSON. read gets the code from
 * the injected EnumIntReader, and write sends it through the injected EnumIntWriter. Both methods
 * hold the same seventeen code pairs in mirrored form, so a code read back maps to the constant it
 * was written from: for example, 546 reads as reboot and reboot writes as 546. The enum type
 * itself comes from the v2r2 entity package, while this adapter sits in v2r4.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.DmDeviceActionId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * Custom JSON adapter for entity class {@link DmDeviceActionId}.
 */
public final class DmDeviceActionIdAdapter extends TypeAdapter<DmDeviceActionId> implements CustomTypeAdapter {

    /**
     * Supplies the integer taken from the JSON stream; read switches on whatever it returns.
     */
    private EnumIntReader codeReader;
    /**
     * Receives the chosen integer; write hands every non-null value's code to it.
     */
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} that maps {@link DmDeviceActionId} values to and from their integer codes.
     *
     * @param gson       the gson instance (not used).
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmDeviceActionIdAdapter(final Gson gson,
                                   final EnumIntReader codeReader,
                                   final EnumIntWriter codeWriter) {

        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    @Override
    public final DmDeviceActionId read(final JsonReader in) throws IOException {

        // Each case here must match the code paired with the same constant in write, since
        // changing one side alone would break round trips.
        switch (codeReader.readCode(in)) {
            case 546:
                return DmDeviceActionId.reboot;
            case 117:
                return DmDeviceActionId.getDeviceList;
            case 121:
                return DmDeviceActionId.execTestUpload;
            case 301:
                return DmDeviceActionId.setPassword;
            case 287:
                return DmDeviceActionId.getUpTime;
            case 97:
                return DmDeviceActionId.getCfg;
            case 172:
                return DmDeviceActionId.setSystemTime;
            case 405:
                return DmDeviceActionId.clearDeviceList;
            case 527:
                return DmDeviceActionId.shutdown;
            case 123:
                return DmDeviceActionId.upgradeFirmware;
            case 115:
                return DmDeviceActionId.clearReceptionList;
            case 118:
                return DmDeviceActionId.getFeatureSet;
            case 381:
                return DmDeviceActionId.setCfg;
            case 216:
                return DmDeviceActionId.getLog;
            case 58:
                return DmDeviceActionId.getReceptionList;
            case 149:
                return DmDeviceActionId.getSystemTime;
            case 179:
                return DmDeviceActionId.clearTamperDetectionEvents;

            // Any code outside the seventeen listed, for instance 0, yields null rather than an
            // exception.
            default:
                return null;
        }

    }

    @Override
    public final void write(final JsonWriter out,
                            final DmDeviceActionId value) throws IOException {

        // A null action is written as JSON null and never reaches the code writer.
        if ( value != null) {

            // The chained conditionals compare enum constants by reference in a fixed order, and a
            // value matching none of them falls through to -1.
            codeWriter.writeCode(out, value == DmDeviceActionId.reboot ? 546 : value == DmDeviceActionId.getDeviceList ? 117 : value == DmDeviceActionId.execTestUpload ? 121 : value == DmDeviceActionId.setPassword ? 301 : value == DmDeviceActionId.getUpTime ? 287 : value == DmDeviceActionId.getCfg ? 97 : value == DmDeviceActionId.setSystemTime ? 172 : value == DmDeviceActionId.clearDeviceList ? 405 : value == DmDeviceActionId.shutdown ? 527 : value == DmDeviceActionId.upgradeFirmware ? 123 : value == DmDeviceActionId.clearReceptionList ? 115 : value == DmDeviceActionId.getFeatureSet ? 118 : value == DmDeviceActionId.setCfg ? 381 : value == DmDeviceActionId.getLog ? 216 : value == DmDeviceActionId.getReceptionList ? 58 : value == DmDeviceActionId.getSystemTime ? 149 : value == DmDeviceActionId.clearTamperDetectionEvents ? 179 : -1);

        } else {
            // Indicate no result
            out.nullValue();
        }
    }


}
