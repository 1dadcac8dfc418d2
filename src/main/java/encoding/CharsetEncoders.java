package encoding;

import java.nio.charset.CharsetEncoder;
import java.util.function.Supplier;

/**
 * Class consisting exclusively of static methods that operate on or return {@link CharsetEncoder}
 */
public abstract class CharsetEncoders {
    /**
     * Returns the given encoder if not null,
     * or a new encoder of {@link java.nio.charset.Charset#defaultCharset()} otherwise.
     */
    @SuppressWarnings("unchecked")
    public static CharsetEncoder toCharsetEncoder(CharsetEncoder encoder) {
        // Kind 0 builds a new default-charset encoder, mirroring the decoder fallback in
        // CharsetDecoders.
        return toCharsetEncoder(encoder, new DefaultSupplier(0));
    }

    /**
     * Returns the given encoder if not null,
     * or the encoder returned by the supplier otherwise.
     */
    public static CharsetEncoder toCharsetEncoder(CharsetEncoder encoder, Supplier<CharsetEncoder> supplier) {
        if (encoder != null) {
            return encoder;
        }
        // Called only for a null encoder; its result, even null, is returned unchecked.
        return supplier.get();
    }
}
