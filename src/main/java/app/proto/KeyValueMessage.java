/*
 * Message with key and value strings, both set to empty text by the constructor, that exposes its
 * shared default instance and routes generic requests through j. memoizedIsInitialized starts at 2
 * and is overwritten with 0 or 1 whenever j is called with an i that no case matches.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class KeyValueMessage extends v0_2 implements U0_2 {
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    private int bitField0;
    private byte memoizedIsInitialized = 2;
    private String key;
    private String value;

    static {
        f(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    public KeyValueMessage() {
        key = "";
        value = "";
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // i - 1 picks the branch: i = 3 builds a c1_2 over the default, i = 4 makes a fresh
        // KeyValueMessage, i = 5 wraps the default in a MessageWrapper and i = 6 returns the
        // default itself.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new KeyValueMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
