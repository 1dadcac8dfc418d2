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
 * Custom JSON adapter for entity class {@link DmLANInterface}.
 */
public final class DmLANInterfaceAdapter extends TypeAdapter<DmLANInterface> implements CustomTypeAdapter {
    /**
     * Handed to fromJson and toJson so nested items go through the same Gson setup.
     */
    private Gson gson;
    /**
     * Only read uses the reader and only write uses the writer.
     */
    private EnumIntReader codeReader;
    private EnumIntWriter codeWriter;

    /**
     * Constructs a new {@link TypeAdapter} for parsing messages into JSON using the argument {@code gson} instance
     * to extract (and inject) data items from the {@link DmLANInterface}.
     *
     * @param gson       the gson instance.
     * @param codeReader the code reader.
     * @param codeWriter the code writer.
     */
    public DmLANInterfaceAdapter(final Gson gson,
                                 final EnumIntReader codeReader,
                                 final EnumIntWriter codeWriter) {

        this.gson = gson;
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;

    }

    /**
     * JSON null is consumed here and gives null. Otherwise the entity's fromJson must consume the
     * entire value.
     */
    @Override
    public final DmLANInterface read(final JsonReader in) throws IOException {

        // If we can find something, let's read it
        if (in.peek() != JsonToken.NULL) {

            // Create a new data item
            DmLANInterface r = new DmLANInterface();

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
     * A null interface is written as JSON null, so a property name already emitted still gets a
     * value.
     */
    @Override
    public final void write(final JsonWriter out, final DmLANInterface value) throws IOException {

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
