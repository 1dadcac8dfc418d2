/*
 * Lets a StringTokenizer be iterated, listed, turned into an array or streamed. Every view reads
 * through an EnumerationIterator over this same tokenizer and consumes its tokens, so new
 * TokenizerIterable("a b c").toList() gives [a, b, c] the first time and an empty list after that.
 */
package app.text2;

import consumers.CollectingConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.commons.lang3.ArrayUtils;

public class TokenizerIterable extends StringTokenizer implements Iterable {
    public TokenizerIterable(String str) {
        super(str);
    }

    @Override
    public Iterator<String> iterator() {
        return new EnumerationIterator(this);
    }

    public String[] toArray() {
        return toList().toArray(ArrayUtils.EMPTY_STRING_ARRAY);
    }

    public List<String> toList() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Iterable.forEach pulls each remaining token through iterator() and hands it to the
        // consumer built over arrayList.
        forEach(new CollectingConsumer(arrayList, 1));
        return arrayList;
    }

    public Stream<String> toStream() {
        // The default spliterator wraps iterator(), so the stream is sequential and also drains
        // the tokenizer.
        return StreamSupport.stream(spliterator(), false);
    }

    /**
     * When z is true, delimiter characters are also returned as tokens.
     */
    public TokenizerIterable(String str, String str2, boolean z) {
        super(str, str2, z);
    }

    public TokenizerIterable(String str, String str2) {
        super(str, str2);
    }
}
