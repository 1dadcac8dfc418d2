/*
 * A message class holding a name string and a list field named items_. It has no accessors of its
 * own, so its fields are reached only through the array that j gives to c1_2, whose last entry is
 * DmDataListTypeToken.class. j reports 1 for code 1, returns a MessageWrapper for code 5 and
 * returns DEFAULT_INSTANCE for code 6. The static block creates DEFAULT_INSTANCE and passes it to
 * v0_2.f.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ContentList extends v0_2 implements U0_2 {
    private static final ContentList DEFAULT_INSTANCE;
    /**
     * Begins as the list that b1_2.zze returns and is never reassigned here.
     */
    private C0_2 items_ = b1_2.zze();
    private String name_ = "";
    private int presenceBits;

    // Dispatches generated-message operations by code.
    @Override
    public final Object j(int i, v0_2 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // DmDataListTypeToken.class is the only non-string entry and comes last in the
                // array.
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", DmDataListTypeToken.class});
            case 3:
                return new ContentList();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ContentList contentList = new ContentList();
        DEFAULT_INSTANCE = contentList;
        v0_2.f(ContentList.class, contentList);
    }
}
