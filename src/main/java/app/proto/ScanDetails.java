/*
 * A message class for detailed scan content: raw and display values, a summary string, a K_2 scan
 * format, and lists of addresses, emails, phones and wifi infos. It tracks a memoized
 * initialization byte in the same way as BarcodeResult2. The array that j builds names N_2,
 * UrlInfo and J_2 as nested classes. The list getters return the live list fields.
 * DEFAULT_INSTANCE is created in the static block and is what BarcodeResult2.getScanDetails falls
 * back to.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.J_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.K_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

import java.util.List;

public final class ScanDetails extends v0_2 implements U0_2 {
    private static final ScanDetails DEFAULT_INSTANCE;
    private C0_2 addresses_ = b1_2.zze();
    private C0_2 emails_ = b1_2.zze();
    /**
     * Starts at 2, and j's default branch sets it to 0 when called without a message and to 1
     * otherwise. Code 1 returns whichever value is current.
     */
    private byte memoizedIsInitialized = 2;
    private String rawValue_ = "";
    private String displayValue_ = "";
    private C0_2 phones_ = b1_2.zze();
    private String summary_ = "";
    private int presenceBits;
    private K_2 scanFormat_;
    private C0_2 wifiInfos_ = b1_2.zze();

    // Dispatches generated-message operations by code.
    @Override
    public final Object j(int i, v0_2 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Of the twelve array entries, three are classes, at positions 5, 7 and 10; the
                // rest are strings.
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", N_2.class, "", UrlInfo.class, "", "", J_2.class, ""});
            case 3:
                return new ScanDetails();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ScanDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Falls back to K_2.zzb() when scanFormat_ is unset, so callers always receive a K_2 object.
     */
    public final K_2 getScanFormat() {
        K_2 scanFormat = this.scanFormat_;
        return scanFormat == null ? K_2.zzb() : scanFormat;
    }

    public final String getRawValue() {
        return this.rawValue_;
    }

    public final String getDisplayValue() {
        return this.displayValue_;
    }

    /**
     * Returns the field itself rather than a copy, and the other three list getters do the same.
     */
    public final List getWifiInfosList() {
        return this.wifiInfos_;
    }

    public final List getPhonesList() {
        return this.phones_;
    }

    public final List getEmailsList() {
        return this.emails_;
    }

    public final List getAddressesList() {
        return this.addresses_;
    }

    static {
        ScanDetails scanDetails = new ScanDetails();
        DEFAULT_INSTANCE = scanDetails;
        v0_2.f(ScanDetails.class, scanDetails);
    }
}
