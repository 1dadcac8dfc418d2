package com.bridetra.metering.izar.module.internal.protocol.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonMessageUtilTest {

    @Test
    public void firstFieldGivesTheValueOfTheFirstField() {
        assertEquals("a1b2", JsonMessageUtil.parseFirstField("{\"id\": \"a1b2\", \"state\": \"OPEN\"}"));
    }
}
