package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import app.codec.FieldIdReader;
import app.codec.FieldIdWriter;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Has no fields, so it always serializes as an empty element.
 */
@Root( name = "DmConfigDeviceLifetimeCapabilities" )
@Namespace( reference = "http://www.vendor.example/" )
public class DmConfigDeviceLifetimeCapabilities
{

    // field names are written and read as numeric ids (the table in app.codec.ActivationParameters)
    public final void writeJson(Gson gson, JsonWriter out, FieldIdWriter writeFieldId) throws IOException {
        out.beginObject();
        out.endObject();
    }

    // No fields: every member of the object is skipped.
    public final void readJson(Gson gson, JsonReader in, FieldIdReader readFieldId) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            readFieldId.readFieldId(in);
            in.skipValue();
        }
        in.endObject();
    }
}
