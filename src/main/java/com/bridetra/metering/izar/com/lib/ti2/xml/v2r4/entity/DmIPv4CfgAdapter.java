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
 * Custom JSON adapter for entity class {@link DmIPv4Cfg}.
 */
public final class DmIPv4CfgAdapter extends TypeAdapter<DmIPv4Cfg> implements CustomTypeAdapter {
    /**
     * Passed through to fromJson and toJson so nested items use the same Gson setup.
     */
    private Gson gson;
    /**
     * Only read uses the reader; only write uses the writer.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} for parsing messages into JSON using the argument {@code gson} instance
     * to extract (and inject) data items from the {@link DmIPv4Cfg}.
     *
     * @param gson       the gson instance.
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmIPv4CfgAdapter(final Gson gson,
                            final EnumIntReader codeReader,
                            final EnumIntWriter codeWriter) {

        this.gson = gson;
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    /**
     * On JSON null the token is consumed here and null is returned. Any other token is left for
     * the entity's fromJson.
     */
    @Override
    public final DmIPv4Cfg read(final JsonReader in) throws IOException {

        // If we can find something, let's read it
        if (in.peek() != JsonToken.NULL) {

            // Create a new data item
            DmIPv4Cfg r = new DmIPv4Cfg();

            // Parse the JSON and load the gotten data items into the entity representing the response
            r.readFields(gson,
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
     * Null is emitted as JSON null so a property name already written still gets its value.
     */
    @Override
    public final void write(final JsonWriter out, final DmIPv4Cfg value) throws IOException {

        // If we can write something, let's do that
        if (value != null) {

            // Parse the entity into a JSON
            value.writeFields(gson,
                    out,
                    codeWriter);

        } else {

            // Indicate no result
            out.nullValue();

        }

    }

}
