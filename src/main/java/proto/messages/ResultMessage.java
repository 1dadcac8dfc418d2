/*
 * Top-level message carrying a header, text fields and four repeated fields: primary items,
 * secondary items, level messages and text values. Getters expose these fields directly. j serves
 * the default instance, new instances, builders and a twelve-entry layout table that names the
 * N_2, LevelMessage and J_2 classes. Unlike the other messages here, it caches its initialization
 * state in a byte field that j both reads and writes.
 */
package proto.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

import java.util.List;

public final class ResultMessage extends v0_2 implements U0_2 {
    private static final ResultMessage DEFAULT_INSTANCE;
    // Message fields are resolved by name through the message info, so they keep their short names.
    private int zzd;
    private K_2 zze;
    // Cached initialization state, returned and updated by j().
    private byte memoizedIsInitialized = 2;
    private String zzf = "";
    private String zzg = "";
    private C0_2 zzh = b1_2.zze();
    private C0_2 zzi = b1_2.zze();
    private C0_2 zzj = b1_2.zze();
    private C0_2 zzk = b1_2.zze();
    private String zzl = "";

    static {
        ResultMessage resultMessage = new ResultMessage();
        DEFAULT_INSTANCE = resultMessage;
        v0_2.f(ResultMessage.class, resultMessage);
    }

    public static ResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final K_2 getHeader() {
        K_2 header = this.zze;
        // An unset header reads back as K_2.zzb() instead of null.
        return header == null ? K_2.zzb() : header;
    }

    public final String getPrimaryText() {
        return this.zzf;
    }

    public final String getSecondaryText() {
        return this.zzg;
    }

    /**
     * The list getters return the stored C0_2 fields themselves, which start as b1_2.zze();
     * callers get the field object, not a separate list.
     */
    public final List getSecondaryItems() {
        return this.zzk;
    }

    public final List getLevelMessages() {
        return this.zzi;
    }

    public final List getPrimaryItems() {
        return this.zzh;
    }

    public final List getTextValues() {
        return this.zzj;
    }

    // Dispatches on the requested operation: init check, message info, new instance, builder or default instance.
    @Override
    public final Object j(int i, v0_2 obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            // Operation 1 returns the cached state: 2 until something records a result, then 0 or
            // 1.
            return memoizedIsInitialized;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        // Operation 2, and any value outside 1 to 6, records a result: a null obj
                        // stores 0 and any other obj stores 1. For example, j(2, null) followed by
                        // j(1, null) returns 0.
                        memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new ResultMessage();
        }
        // A fresh table is built on each call; slots 5, 7 and 10 hold class references and the
        // other slots hold strings.
        Object[] objArr = new Object[12];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = N_2.class;
        objArr[6] = "";
        objArr[7] = LevelMessage.class;
        objArr[8] = "";
        objArr[9] = "";
        objArr[10] = J_2.class;
        objArr[11] = "";
        return new c1_2(DEFAULT_INSTANCE, "", objArr);
    }
}
