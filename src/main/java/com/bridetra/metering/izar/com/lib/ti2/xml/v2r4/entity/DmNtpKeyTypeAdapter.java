/*
 * Maps the DmNtpKeyType constants from the v2r3 package to numeric value ids and back. Read and
 * write must keep the same pairs, for example SHA to 81 and 81 to SHA, or a round trip changes the
 * value.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmNtpKeyType;

public final class DmNtpKeyTypeAdapter extends com.google.gson.TypeAdapter implements app.codec.ContextAwareAdapter {
    private app.codec.FieldIdReader readIds;
    private app.codec.FieldIdWriter writeIds;

    public DmNtpKeyTypeAdapter(com.google.gson.Gson gson, app.codec.FieldIdReader readIds, app.codec.FieldIdWriter writeIds) {
        this.readIds = readIds;
        this.writeIds = writeIds;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        // An id outside the five known ones reads as null instead of raising an error.
        switch (readIds.readValueId(in)) {
            case 81: return DmNtpKeyType.SHA;
            case 358: return DmNtpKeyType.OTHER;
            case 153: return DmNtpKeyType.SHA1;
            case 139: return DmNtpKeyType.RMD160;
            case 210: return DmNtpKeyType.MD5;
            default: return null;
        }
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // A non-null value that matches none of the branches keeps -1, and that -1 is still passed
        // to writeValueId.
        int id = -1;
        if (value == DmNtpKeyType.SHA) {
            id = 81;
        } else if (value == DmNtpKeyType.OTHER) {
            id = 358;
        } else if (value == DmNtpKeyType.SHA1) {
            id = 153;
        } else if (value == DmNtpKeyType.RMD160) {
            id = 139;
        } else if (value == DmNtpKeyType.MD5) {
            id = 210;
        }
        writeIds.writeValueId(out, id);
    }
}
