/*
 * Message holding a single items collection, which starts as the value of b1_2.zze(). The c1_2
 * that j builds names FlagMessage as the element class. The static block creates the default
 * instance, stores it and hands it to f.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ContainerMessage extends v0_2 implements U0_2 {
    private static final ContainerMessage DEFAULT_INSTANCE;
    private C0_2 items;

    static {
        ContainerMessage ContainerMessage2 = new ContainerMessage();
        DEFAULT_INSTANCE = ContainerMessage2;
        f(ContainerMessage.class, ContainerMessage2);
    }

    public ContainerMessage() {
        items = b1_2.zze();
    }

    @Override
    public final Object j(int i, v0_2 argument) {
        // This type keeps no memoized byte. i = 1 always answers (byte) 1, and the default branch
        // stores nothing before returning null. i = 4 yields a new instance, i = 5 a
        // MessageWrapper and i = 6 the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", FlagMessage.class});
            case 3:
                return new ContainerMessage();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
