/*
 * Converts DmConfigNtp objects to and from JSON for Gson by passing the stored Gson and id reader
 * or writer to the entity's readFields and writeFields, which do the per-field work.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

public final class DmConfigNtpAdapter extends com.google.gson.TypeAdapter implements app.codec.ContextAwareAdapter {
    private com.google.gson.Gson gson;
    private app.codec.FieldIdReader readIds;
    private app.codec.FieldIdWriter writeIds;

    public DmConfigNtpAdapter(com.google.gson.Gson gson, app.codec.FieldIdReader readIds, app.codec.FieldIdWriter writeIds) {
        this.gson = gson;
        this.readIds = readIds;
        this.writeIds = writeIds;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        // A fresh instance is built on every read, so no state carries over between calls.
        DmConfigNtp value = new DmConfigNtp();
        value.readFields(gson, in, readIds);
        return value;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        // A null value is written as a JSON null without touching writeIds.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((DmConfigNtp)value).writeFields(gson, out, writeIds);
    }
}
