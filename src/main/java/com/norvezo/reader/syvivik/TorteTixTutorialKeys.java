package com.norvezo.reader.syvivik;

public abstract class TorteTixTutorialKeys {
    /**
     * Only i varies in the key, and it is passed next to a fixed prefix. Changing the prefix text
     * changes every key built here.
     */
    public static final String _access$torteTixTutorialAutoShowKey(int i) {
        return org.bouncycastle.asn1.cms.a_2.d(i, "bravarix_background_reading_tutorial_auto_shown_v");
    }
}
