package com.norvezo.ui.primitives;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.Unit;
import theme.InputConstraint;

/**
 * The length filter of the text inputs: a meter serial is stripped of the characters a serial
 * cannot hold before it is cut to the limit; a plain string is cut as it is.
 */
public class InputLengthFilterTest {

    private final List<Object> passedOn = new ArrayList<>();

    private InputLengthFilter filter(int limit, int mode) {
        return new InputLengthFilter(new InputConstraint(limit), value -> {
            passedOn.add(value);
            return Unit.INSTANCE;
        }, mode);
    }

    @Test
    public void meterSerialIsStrippedBeforeItIsCut() {
        filter(5, 2).invoke("AB#1*2!34");
        filter(8, 2).invoke("12-34.5_6");

        assertEquals(List.of("AB123", "12-34.5_"), passedOn);
    }

    @Test
    public void plainStringIsCutWithoutStripping() {
        filter(5, 1).invoke("AB#1*2!34");
        filter(5, 1).invoke("AB#");

        assertEquals(List.of("AB#1*", "AB#"), passedOn);
    }
}
