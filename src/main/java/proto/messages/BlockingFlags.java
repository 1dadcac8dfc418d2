package proto.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class BlockingFlags extends v0_2 implements U0_2 {
    private static final BlockingFlags DEFAULT_INSTANCE;
    // Message fields are resolved by name through the message info, so they keep their short names.
    private int zzd;
    private String zze = "";
    private C0_2 zzf = b1_2.zze();

    static {
        BlockingFlags blockingFlags = new BlockingFlags();
        DEFAULT_INSTANCE = blockingFlags;
        v0_2.f(BlockingFlags.class, blockingFlags);
    }

    // Dispatches on the requested operation: init check, message info, new instance, builder or default instance.
    @Override
    public final Object j(int i, v0_2 obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new BlockingFlags();
        }
        Object[] objArr = new Object[4];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = NestedRecord.class;
        return new c1_2(DEFAULT_INSTANCE, "", objArr);
    }
}
