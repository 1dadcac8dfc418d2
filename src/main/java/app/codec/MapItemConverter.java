package app.codec;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import json.adapter.support.EnumIntWriter;

/**
 * Writes ids as the property names and string values of {@link ActivationParameters}' table, so
 * that what it writes reads back to the same ids.
 */
public final class MapItemConverter implements EnumIntWriter {

    @Override
    public void writeNameIndex(JsonWriter out, int id) throws IOException {
        out.name(name(id));
    }

    @Override
    public void writeStringIndex(JsonWriter out, int id) throws IOException {
        out.value(name(id));
    }

    private static String name(int id) {
        final String name = ActivationParameters.nameOf(id);
        if (name == null) {
            throw new IllegalArgumentException("No JSON name has the id " + id);
        }
        return name;
    }
}
