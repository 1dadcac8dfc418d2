package com.l4digital.fastscroll;

/**
 * Stand-in for the FastScroll library (io.github.l4digital:fastscroll, not served by any registry
 * here). Only the part the app uses: the interface an adapter implements to give the bubble text
 * of a position.
 */
public final class FastScroller {

    private FastScroller() {
    }

    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
