/*
 * Adapts a TokenizerIterable to Iterator, so iterating consumes the tokenizer's shared position.
 */
package app.text2;

import java.util.Iterator;
import java.util.Objects;

public final class EnumerationIterator implements Iterator {
    public final TokenizerIterable enumeration;

    /**
     * A null element stays null; past the last token, nextElement throws NoSuchElementException.
     */
    @Override
    public String next() {
        return Objects.toString(this.enumeration.nextElement(), null);
    }

    public EnumerationIterator(TokenizerIterable iterable) {
        this.enumeration = iterable;
    }

    @Override
    public boolean hasNext() {
        return this.enumeration.hasMoreElements();
    }
}
