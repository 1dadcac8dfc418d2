package com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import json.adapter.support.CustomTypeAdapter;
import json.adapter.support.EnumIntReader;
import json.adapter.support.EnumIntWriter;

import java.io.IOException;

/**
 * Custom JSON adapter for entity class {@link DmIpv4CfgStatic}.
 */
public final class DmIpv4CfgStaticAdapter extends TypeAdapter<DmIpv4CfgStatic> implements CustomTypeAdapter {
    /**
     * Forwarded to fromJson and toJson so nested items share the caller's Gson setup.
     */
    private Gson gson;
    /**
     * Read uses only the reader, and write uses only the writer.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} for parsing messages into JSON using the argument {@code gson} instance
     * to extract (and inject) data items from the {@link DmIpv4CfgStatic}.
     *
     * @param gson       the gson instance.
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmIpv4CfgStaticAdapter(final Gson gson,
                                  final EnumIntReader codeReader,
                                  final EnumIntWriter codeWriter) {

        this.gson = gson;
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    /**
     * JSON null is consumed here and returns null. For any other token, the entity's fromJson must
     * consume the whole value.
     */
    @Override
    public final DmIpv4CfgStatic read(final JsonReader in) throws IOException {

        // If we can find something, let's read it
        if (in.peek() != JsonToken.NULL) {

            // Create a new data item
            DmIpv4CfgStatic r = new DmIpv4CfgStatic();

            // Parse the JSON and load the gotten data items into the entity representing the response
            r.readJson(gson,
                    in,
                    codeReader);

            // Build the entity
            return r;

        } else {

            // Skip that data
            in.skipValue();

            // Flag no result
            return null;

        }

    }

    /**
     * A null entity is written as JSON null so that a property name already emitted still gets a
     * value.
     */
    @Override
    public final void write(final JsonWriter out, final DmIpv4CfgStatic value) throws IOException {

        // If we can write something, let's do that
        if (value != null) {

            // Parse the entity into a JSON
            value.writeJson(gson,
                    out,
                    codeWriter);

        } else {

            // Indicate no result
            out.nullValue();

        }

    }

}
