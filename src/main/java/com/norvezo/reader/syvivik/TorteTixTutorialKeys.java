package com.norvezo.reader.syvivik;

public abstract class TorteTixTutorialKeys {
    /**
     * Only version varies in the key, and it is passed next to a fixed prefix. Changing the prefix text
     * changes every key built here.
     */
    public static final String torteTixTutorialAutoShowKey(int version) {
        return "bravarix_background_reading_tutorial_auto_shown_v" + version;
    }
}
