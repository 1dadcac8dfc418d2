package json.adapter.support;

import app.codec.FieldIdReader;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * A {@link FieldIdReader} as the generated enum and entity adapters call it: {@code read} reads a
 * property name's id, the other methods read the id of a string value (an enum constant).
 */
public interface EnumIntReader extends FieldIdReader {

    default int read(JsonReader in) throws IOException {
        return readNameIndex(in);
    }

    default int readInt(JsonReader in) throws IOException {
        return readStringIndex(in);
    }

    default int readCode(JsonReader in) throws IOException {
        return readStringIndex(in);
    }

    default int readEnumIndex(JsonReader in) throws IOException {
        return readStringIndex(in);
    }

    default int readIndex(JsonReader in) throws IOException {
        return readStringIndex(in);
    }

    default int readValue(JsonReader in) throws IOException {
        return readStringIndex(in);
    }
}
