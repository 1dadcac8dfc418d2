package com.norvezo.reader.db.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;

public class NorvezoGsonUtilsTest {

    @Test
    public void nullStringIsConsumedAndTheNextValueFollows() throws Exception {
        JsonReader reader = new JsonReader(new StringReader("[null, \"north\"]"));
        reader.beginArray();
        assertEquals("", NorvezoGsonUtilsKt.nextStringOrEmpty(reader));
        assertEquals("north", NorvezoGsonUtilsKt.nextStringOrEmpty(reader));
        reader.endArray();
    }
}
