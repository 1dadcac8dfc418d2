package app.codec;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the numeric ids of the generated entity adapters back as JSON property names and
 * string values; the counterpart of {@link FieldIdReader}.
 */
public interface FieldIdWriter {

    /** Writes the property name that has the given id. */
    void writeNameIndex(JsonWriter out, int id) throws IOException;

    /** Writes the string value that has the given id. */
    void writeStringIndex(JsonWriter out, int id) throws IOException;

    default void writeId(JsonWriter out, int id) throws IOException {
        writeNameIndex(out, id);
    }

    default void writeFieldId(JsonWriter out, int id) throws IOException {
        writeNameIndex(out, id);
    }

    default void writeName(JsonWriter out, int id) throws IOException {
        writeNameIndex(out, id);
    }

    default void writeFieldName(JsonWriter out, int id) throws IOException {
        writeNameIndex(out, id);
    }

    default void writeValueId(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }
}
