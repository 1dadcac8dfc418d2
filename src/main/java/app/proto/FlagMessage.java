/*
 * Message with a flags integer, a bitField0 integer and an unknown-fields holder that starts at
 * zzdf.zzb; it is the element class that ContainerMessage names in its c1_2.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class FlagMessage extends v0_2 implements U0_2 {
    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int flags;
    private zzdf unknownFields;

    static {
        FlagMessage FlagMessage = new FlagMessage();
        DEFAULT_INSTANCE = FlagMessage;
        f(FlagMessage.class, FlagMessage);
    }

    public FlagMessage() {
        // Every new instance, including the default built in the static block, starts with the
        // shared zzdf.zzb object rather than one of its own.
        unknownFields = zzdf.zzb;
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // i = 1 returns a constant (byte) 1, and unmatched values return null without changing any
        // state.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new FlagMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
