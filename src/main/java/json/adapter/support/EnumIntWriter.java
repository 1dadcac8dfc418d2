package json.adapter.support;

import app.codec.FieldIdWriter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A {@link FieldIdWriter} as the generated enum and entity adapters call it: {@code write} writes
 * a property name by id, the other methods write a string value (an enum constant) by id.
 */
public interface EnumIntWriter extends FieldIdWriter {

    default void write(JsonWriter out, int id) throws IOException {
        writeNameIndex(out, id);
    }

    default void writeInt(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }

    default void writeCode(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }

    default void writeEnumIndex(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }

    default void writeIndex(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }

    default void writeValue(JsonWriter out, int id) throws IOException {
        writeStringIndex(out, id);
    }
}
