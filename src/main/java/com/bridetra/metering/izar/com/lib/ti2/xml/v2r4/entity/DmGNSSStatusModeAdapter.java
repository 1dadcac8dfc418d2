/*
 * Translates DmGNSSStatusMode constants to and from integer codes. read turns the code from the
 * injected EnumIntReader into a constant, and write sends a constant's code through the injected
 * EnumIntWriter. Both methods hold the same six pairs, so 198 reads as MODE_3D and MODE_3D writes
 * as 198. The enum type is taken from the v2r5 entity package.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmGNSSStatusMode;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * Custom JSON adapter for entity class {@link DmGNSSStatusMode}.
 */
public final class DmGNSSStatusModeAdapter extends TypeAdapter<DmGNSSStatusMode> implements CustomTypeAdapter {

    /**
     * Source of the integer that read maps to a mode.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} that maps {@link DmGNSSStatusMode} values to and from their integer codes.
     *
     * @param gson       the gson instance (not used).
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmGNSSStatusModeAdapter(final Gson gson,
                                   final EnumIntReader codeReader,
                                   final EnumIntWriter codeWriter) {

        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    @Override
    public final DmGNSSStatusMode read(final JsonReader in) throws IOException {

        // These cases mirror the conditional chain in write, so a code added on one side only will
        // not round-trip.
        switch (codeReader.readCode(in)) {
            case 198:
                return DmGNSSStatusMode.MODE_3D;
            case 145:
                return DmGNSSStatusMode.NOT_SUPPORTED;
            case 416:
                return DmGNSSStatusMode.MODE_NO_FIX;
            case 215:
                return DmGNSSStatusMode.MODE_2D;
            case 410:
                return DmGNSSStatusMode.MODE_OTHER;
            case 326:
                return DmGNSSStatusMode.MODE_NOT_SEEN;

            // An unlisted code such as 0 becomes null rather than an error.
            default:
                return null;
        }

    }

    @Override
    public final void write(final JsonWriter out,
                            final DmGNSSStatusMode value) throws IOException {

        // A null mode is written as JSON null without consulting the code writer.
        if ( value != null) {

            // Constants are matched by reference in a fixed order, and anything unmatched is
            // written as -1.
            codeWriter.writeCode(out, value == DmGNSSStatusMode.MODE_3D ? 198 : value == DmGNSSStatusMode.NOT_SUPPORTED ? 145 : value == DmGNSSStatusMode.MODE_NO_FIX ? 416 : value == DmGNSSStatusMode.MODE_2D ? 215 : value == DmGNSSStatusMode.MODE_OTHER ? 410 : value == DmGNSSStatusMode.MODE_NOT_SEEN ? 326 : -1);

        } else {
            // Indicate no result
            out.nullValue();
        }
    }


}
