package com.norvezo.reader.db.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** Meter and read tags: the text the route sends and the tags column keeps. */
public class TagsTest {

    @Test
    public void routeTagsParseWithLowerCaseKeysAndQuotedValues() throws Exception {
        Tags tags = new Tags("  SRTYPE=final Note=\"call first\" exclude_driveby ");
        assertEquals(Arrays.asList("srtype=final", "note=\"call first\"", "exclude_driveby"), tags.toTagStrings());
        assertEquals("final", tags.valueFor("srtype"));
        assertEquals("call first", tags.valueFor("NOTE"));
        assertTrue(tags.taggedIgnoringError("exclude_driveby"));
        assertFalse(tags.taggedIgnoringError("adhoc"));
    }

    @Test
    public void changingAValueReplacesItAndSpacesGetQuoted() throws Exception {
        Tags tags = new Tags("srtype=final").putKeyValue("srtype", "re read").putKeyValue("count", 3);
        assertEquals("re read", tags.valueFor("srtype"));
        assertEquals(3, tags.valueForIgnoringErrorAsInt("count", -1));
        assertEquals(2, tags.tagsCount());
        // the stored text reads back to the same tags
        assertEquals(tags, new Tags(tags.toString()));
        assertEquals(1, tags.remove("count").tagsCount());
    }

    @Test
    public void emptyAndInvalidInput() {
        assertNull(Tags.emptyForNull("   ").toString());
        assertTrue(new Tags(null).isEmpty());
        assertThrows(Exception.class, () -> new Tags("a").putKeyValue("bad key", "x"));
        assertEquals(-1, new Tags("count=x").valueForIgnoringErrorAsInt("count", -1));
    }
}
