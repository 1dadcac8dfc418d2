/*
 * Message with name, description, severity and enabled fields. A shared default instance is built
 * and passed to f when the class loads. Generic requests come through the j switch, and the c1_2
 * it builds includes StatusVerifier. getSeverity maps the stored number through
 * MeterListItemProvider.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ConfigMessage extends v0_2 implements U0_2 {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0;
    private String description;
    private String name;
    private int severity;
    private boolean enabled;
    private byte memoizedIsInitialized = 2;

    static {
        f(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        name = "";
        description = "";
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // Branches on i - 1: i = 1 gives the memoized byte, 3 a c1_2 over the default, 4 a new
        // empty message, 5 a MessageWrapper and 6 the default itself. An unmatched i, such as 2,
        // stores 0 for a null argument and 1 otherwise, then returns null.
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", StatusVerifier.INSTANCE, "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getDescription() {
        return description;
    }

    public final String getName() {
        return name;
    }

    public final int getSeverity() {
        int value = MeterListItemProvider.forNumber(severity);
        // A forNumber result of 0 is reported as 1; any other result, such as 3, passes through
        // unchanged.
        return value == 0 ? 1 : value;
    }
}
