/*
 * Translates DmLogLevel constants to and from integer codes, reading each code through the
 * injected EnumIntReader and writing it through the injected EnumIntWriter. read and write hold
 * the same eight pairs, so 336 reads as EMERGENCY and EMERGENCY writes as 336. Each pair is listed
 * explicitly on both sides, and the enum type itself comes from the v2r5 entity package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLogLevel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * Custom JSON adapter for entity class {@link DmLogLevel}.
 */
public final class DmLogLevelAdapter extends TypeAdapter<DmLogLevel> implements CustomTypeAdapter {

    /**
     * Source of the integer that read maps to a level.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} that maps {@link DmLogLevel} values to and from their integer codes.
     *
     * @param gson       the gson instance (not used).
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmLogLevelAdapter(final Gson gson,
                             final EnumIntReader codeReader,
                             final EnumIntWriter codeWriter) {

        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    @Override
    public final DmLogLevel read(final JsonReader in) throws IOException {

        // Each case must stay in step with the code given to the same level in write.
        switch (codeReader.readCode(in)) {
            case 336:
                return DmLogLevel.EMERGENCY;
            case 462:
                return DmLogLevel.NOTICE;
            case 317:
                return DmLogLevel.ERROR;
            case 373:
                return DmLogLevel.ALERT;
            case 79:
                return DmLogLevel.INFO;
            case 383:
                return DmLogLevel.WARNING;
            case 286:
                return DmLogLevel.DEBUG;
            case 90:
                return DmLogLevel.CRITICAL;

            // Codes outside the eight listed, for instance 0, give null instead of an exception.
            default:
                return null;
        }

    }

    @Override
    public final void write(final JsonWriter out,
                            final DmLogLevel value) throws IOException {

        // A null level is written as JSON null and never reaches the code writer.
        if ( value != null) {

            // Reference comparison on enum constants picks the code, and a level not in the chain
            // is written as -1.
            codeWriter.writeCode(out, value == DmLogLevel.EMERGENCY ? 336 : value == DmLogLevel.NOTICE ? 462 : value == DmLogLevel.ERROR ? 317 : value == DmLogLevel.ALERT ? 373 : value == DmLogLevel.INFO ? 79 : value == DmLogLevel.WARNING ? 383 : value == DmLogLevel.DEBUG ? 286 : value == DmLogLevel.CRITICAL ? 90 : -1);

        } else {
            // Indicate no result
            out.nullValue();
        }
    }


}
