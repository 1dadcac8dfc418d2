package encoding;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Class consisting exclusively of static methods that operate on or return {@link CharsetDecoder}
 */
public abstract class CharsetDecoders {
    /**
     * Returns the given decoder if not null,
     * or a new decoder of {@link Charset#defaultCharset()} otherwise.
     */
    public static CharsetDecoder toCharsetDecoder(CharsetDecoder decoder) {
        if (decoder != null) {
            return decoder;
        }
        // A new decoder per call, since a CharsetDecoder keeps state and cannot be shared between
        // threads.
        return Charset.defaultCharset().newDecoder();
    }
}
