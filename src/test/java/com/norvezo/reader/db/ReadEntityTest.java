package com.norvezo.reader.db;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.junit.Test;

public class ReadEntityTest {

    @Test
    public void equalReadsCollapseInAHashSet() {
        ReadEntity a = new ReadEntity();
        a.setReadId(7);
        a.setComment("");
        a.setReadDate(new DateTime(2024, 1, 1, 8, 0));
        ReadEntity b = new ReadEntity();
        b.setReadId(7);
        b.setComment(null);
        b.setReadDate(new DateTime(2024, 1, 2, 9, 0));
        b.setTroubleCodes(new int[0]);

        assertEquals(a, b);
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }
}
