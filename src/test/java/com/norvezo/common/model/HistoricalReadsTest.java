package com.norvezo.common.model;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * A set of historical reads written with Java serialization reads back with its reads.
 */
public class HistoricalReadsTest {

    @Test
    public void readsSurviveSerialization() throws Exception {
        HistoricalReads reads = new HistoricalReads();
        HistoricalRead read = new HistoricalRead();
        read.setIndexL(1234L);
        read.setReadDate(new DateTime(2024, 3, 1, 10, 0));
        reads.add(read);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(reads);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            HistoricalReads back = (HistoricalReads) in.readObject();
            assertEquals(1, back.size());
            assertEquals(1234L, back.first().getIndexL());
        }
    }
}
