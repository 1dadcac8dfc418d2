package com.norvezo.reader.db.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;

public class JsonUtilsKtTest {

    @Test
    public void nullStringIsConsumedAndTheNextValueFollows() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[null, \"north\"]"));
        reader.beginArray();
        assertEquals("", JsonUtilsKtKt.nextStringOrEmpty(reader));
        assertEquals("north", JsonUtilsKtKt.nextStringOrEmpty(reader));
        reader.endArray();
    }
}
