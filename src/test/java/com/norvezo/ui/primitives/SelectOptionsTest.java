package com.norvezo.ui.primitives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvezo.domain.ISelectOption;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rows a select lists: titles matching the search (any case), the null option never listed
 * as a row of its own, and the "no choice" row first only when the select allows none.
 */
public class SelectOptionsTest {

    private final List<ISelectOption> options = Arrays.asList(
            ISelectOption.Companion.forIdTitle("", ""),
            ISelectOption.Companion.forIdTitle("1", "Kitchen"),
            ISelectOption.Companion.forIdTitle("2", "Back yard"));

    @Test
    public void searchKeepsMatchingTitlesAndDropsTheNullOption() {
        List<ISelectOption> rows = Select.INSTANCE.visibleOptions(options, " YARD", false);
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getSelectionId());
    }

    @Test
    public void allowNonePutsTheNoChoiceRowFirst() {
        List<ISelectOption> rows = Select.INSTANCE.visibleOptions(options, "", true);
        assertEquals(3, rows.size());
        assertNull(rows.get(0));
        assertEquals("1", rows.get(1).getSelectionId());
    }
}
