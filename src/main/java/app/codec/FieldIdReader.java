package app.codec;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads JSON property names and string values as the numeric ids the generated entity adapters
 * switch on. An unknown name or value reads as -1.
 */
public interface FieldIdReader {

    /** Reads the next property name and returns its id, or -1 if the name is unknown. */
    int readNameIndex(JsonReader in) throws IOException;

    /** Reads the next string value and returns its id, or -1 if the value is unknown. */
    int readStringIndex(JsonReader in) throws IOException;

    default int readId(JsonReader in) throws IOException {
        return readNameIndex(in);
    }

    default int readFieldId(JsonReader in) throws IOException {
        return readNameIndex(in);
    }

    default int readValueId(JsonReader in) throws IOException {
        return readStringIndex(in);
    }
}
