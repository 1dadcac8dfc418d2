/*
 * Converts DmSystemParameter.SysCounter, a nested class, to and from JSON for Gson. It hands the
 * stream, the stored Gson and the field id reader or writer to the entity's deserialize and
 * serialize methods.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

public final class SysCounterAdapter extends com.google.gson.TypeAdapter implements app.codec.ContextAwareAdapter {
    private com.google.gson.Gson gson;
    private app.codec.FieldIdReader readIds;
    private app.codec.FieldIdWriter writeIds;

    public SysCounterAdapter(com.google.gson.Gson gson, app.codec.FieldIdReader readIds, app.codec.FieldIdWriter writeIds) {
        this.gson = gson;
        this.readIds = readIds;
        this.writeIds = writeIds;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        // A JSON null is skipped and returned as null, so deserialize only ever sees a non-null
        // token.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DmSystemParameter.SysCounter value = new DmSystemParameter.SysCounter();
        value.deserialize(gson, in, readIds);
        return value;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        ((DmSystemParameter.SysCounter)value).serialize(gson, out, writeIds);
    }
}
