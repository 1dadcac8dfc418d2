/*
 * Message type with three text fields and one enumerated level stored as a raw int. getLevel
 * converts the raw value through ProtoEnums.forNumber. The layout table returned by j includes
 * LevelVerifier.INSTANCE, the check that accepts only numbers that ProtoEnums maps to a nonzero
 * value.
 */
package proto.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class LevelMessage extends v0_2 implements U0_2 {
    private static final LevelMessage DEFAULT_INSTANCE;
    // Message fields are resolved by name through the message info, so they keep their short names.
    private int zzd;
    private int zze;
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";

    static {
        LevelMessage levelMessage = new LevelMessage();
        DEFAULT_INSTANCE = levelMessage;
        v0_2.f(LevelMessage.class, levelMessage);
    }

    public static LevelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFirstText() {
        return this.zzf;
    }

    public final String getThirdText() {
        return this.zzh;
    }

    public final String getSecondText() {
        return this.zzg;
    }

    public final int getLevel() {
        int forNumber = ProtoEnums.forNumber(this.zze);
        // If forNumber maps the raw value to 0, the level is reported as 1. For example, a result
        // of 0 yields 1 and a result of 3 yields 3, so getLevel never returns 0.
        if (forNumber == 0) {
            return 1;
        }
        return forNumber;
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
            return new LevelMessage();
        }
        Object[] objArr = new Object[6];
        objArr[0] = "";
        objArr[1] = "";
        // Slot 2 holds the shared verifier object, not a class. The verifier has no fields, so
        // every table built here reuses the same check.
        objArr[2] = LevelVerifier.INSTANCE;
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";
        return new c1_2(DEFAULT_INSTANCE, "", objArr);
    }
}
