/*
 * Message type holding five text fields and two nested SubMessage fields, all read through
 * getters. One default instance is built when the class loads and handed to v0_2.f with the class.
 * After that, j hands out that instance, fresh instances, builders or the field layout table,
 * depending on the requested operation. Strings start as empty text, and unset nested fields read
 * back as the SubMessage default instead of null.
 */
package proto.messages;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class DetailMessage extends v0_2 implements U0_2 {
    private static final DetailMessage DEFAULT_INSTANCE;
    // Message fields are resolved by name through the message info, so they keep their short names.
    private int zzd;
    private SubMessage zzj;
    private SubMessage zzk;
    private String zze = "";
    private String zzf = "";
    private String zzg = "";
    private String zzh = "";
    private String zzi = "";

    static {
        // Built once at class load, so getDefaultInstance and j always return this same object.
        DetailMessage detailMessage = new DetailMessage();
        DEFAULT_INSTANCE = detailMessage;
        v0_2.f(DetailMessage.class, detailMessage);
    }

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SubMessage getSecondSubMessage() {
        // A null field means the nested message was never set, and both sub-message getters return
        // the shared default in that case.
        SubMessage subMessage = this.zzk;
        return subMessage == null ? SubMessage.getDefaultInstance() : subMessage;
    }

    public final SubMessage getFirstSubMessage() {
        SubMessage subMessage = this.zzj;
        return subMessage == null ? SubMessage.getDefaultInstance() : subMessage;
    }

    public final String getSecondText() {
        return this.zzf;
    }

    public final String getThirdText() {
        return this.zzg;
    }

    public final String getFourthText() {
        return this.zzh;
    }

    public final String getFifthText() {
        return this.zzi;
    }

    public final String getFirstText() {
        return this.zze;
    }

    // Dispatches on the requested operation: init check, message info, new instance, builder or default instance.
    @Override
    public final Object j(int i, v0_2 obj) {
        int i2 = i - 1;
        // Operation 1 returns 1 without looking at any field, so this message always reports
        // itself initialized.
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        // Operation 2 and any value outside 1 to 6 fall through to here; for
                        // example, i = 2 gives i2 = 1, which matches no branch and returns null.
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            return new DetailMessage();
        }
        // Operation 3 builds a new c1_2 from the default instance and this eight-entry table on
        // every call; nothing is cached.
        Object[] objArr = new Object[8];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = "";
        objArr[5] = "";
        objArr[6] = "";
        objArr[7] = "";
        return new c1_2(DEFAULT_INSTANCE, "", objArr);
    }
}
