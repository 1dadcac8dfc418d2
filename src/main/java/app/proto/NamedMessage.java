/*
 * Message with title and description strings, both starting empty, that shares its default
 * instance through getDefaultInstance and routes generic requests through j.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class NamedMessage extends v0_2 implements U0_2 {
    private static final NamedMessage DEFAULT_INSTANCE = new NamedMessage();
    private int bitField0;
    /**
     * Holds 2 until j is called with an unmatched i. From then on it is 0 if that call's argument
     * was null and 1 otherwise, and i = 1 reports it.
     */
    private byte memoizedIsInitialized = 2;
    private String description;
    private String title;

    static {
        f(NamedMessage.class, DEFAULT_INSTANCE);
    }

    public NamedMessage() {
        title = "";
        description = "";
    }

    public static NamedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // i = 4 and i = 5 both build new objects (a NamedMessage and a MessageWrapper), while i =
        // 6 returns the same shared default on every call.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NamedMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }
}
