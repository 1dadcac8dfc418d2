/*
 * Converts DmAuthorizedKey objects to and from JSON for Gson. Field work is handed to the entity's
 * readJson and writeJson, together with the Gson and the id reader or writer supplied at
 * construction, and a JSON null maps to a Java null in both directions.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

public final class DmAuthorizedKeyAdapter extends com.google.gson.TypeAdapter implements app.codec.ContextAwareAdapter {
    private com.google.gson.Gson gson;
    private app.codec.FieldIdReader readIds;
    private app.codec.FieldIdWriter writeIds;

    public DmAuthorizedKeyAdapter(com.google.gson.Gson gson, app.codec.FieldIdReader readIds, app.codec.FieldIdWriter writeIds) {
        this.gson = gson;
        this.readIds = readIds;
        this.writeIds = writeIds;
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        // The null token is consumed before returning, so the reader is left positioned at the
        // next value.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DmAuthorizedKey value = new DmAuthorizedKey();
        value.readJson(gson, in, readIds);
        return value;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        ((DmAuthorizedKey)value).writeJson(gson, out, writeIds);
    }
}
