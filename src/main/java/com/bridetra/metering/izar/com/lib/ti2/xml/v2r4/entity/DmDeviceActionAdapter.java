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
 * Custom JSON adapter for entity class {@link DmDeviceAction}.
 */
public final class DmDeviceActionAdapter extends TypeAdapter<DmDeviceAction> implements CustomTypeAdapter {
    /**
     * Handed to the entity's own fromJson and toJson so nested items use the same Gson setup.
     */
    private Gson gson;
    /**
     * Only read uses the reader; only write uses the writer.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} for parsing messages into JSON using the argument {@code gson} instance
     * to extract (and inject) data items from the {@link DmDeviceAction}.
     *
     * @param gson       the gson instance.
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmDeviceActionAdapter(final Gson gson,
                                 final EnumIntReader codeReader,
                                 final EnumIntWriter codeWriter) {

        this.gson = gson;
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    /**
     * A JSON null token is consumed here and gives null. Any other token is left whole for
     * fromJson.
     */
    @Override
    public final DmDeviceAction read(final JsonReader in) throws IOException {

        // If we can find something, let's read it
        if (in.peek() != JsonToken.NULL) {

            // Create a new data item
            DmDeviceAction r = new DmDeviceAction();

            // Parse the JSON and load the gotten data items into the entity representing the response
            r.read(gson,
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
     * Null is emitted as JSON null so the stream stays well formed after a property name.
     */
    @Override
    public final void write(final JsonWriter out, final DmDeviceAction value) throws IOException {

        // If we can write something, let's do that
        if (value != null) {

            // Parse the entity into a JSON
            value.write(gson,
                    out,
                    codeWriter);

        } else {

            // Indicate no result
            out.nullValue();

        }

    }

}
