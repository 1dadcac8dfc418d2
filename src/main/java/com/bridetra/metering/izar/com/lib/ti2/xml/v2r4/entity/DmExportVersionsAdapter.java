/*
 * Reads and writes DmExportVersions through Gson. A JSON null maps to a Java null, and any other
 * value is handled by the entity's own readJson or writeJson, which receive this adapter's Gson
 * and field id reader or writer.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

public final class DmExportVersionsAdapter extends com.google.gson.TypeAdapter implements app.codec.ContextAwareAdapter {
    private com.google.gson.Gson gson;
    private app.codec.FieldIdReader readIds;
    private app.codec.FieldIdWriter writeIds;

    public DmExportVersionsAdapter(com.google.gson.Gson gson, app.codec.FieldIdReader readIds, app.codec.FieldIdWriter writeIds) {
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
        DmExportVersions value = new DmExportVersions();
        value.readJson(gson, in, readIds);
        return value;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        // Non-null values are cast without a check, so passing an object of another type fails
        // with ClassCastException.
        if (value == null) {
            out.nullValue();
            return;
        }
        ((DmExportVersions)value).writeJson(gson, out, writeIds);
    }
}
