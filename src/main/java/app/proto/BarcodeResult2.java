/*
 * A message class that holds one barcode scan result: text fields, raw bytes, a list of
 * RangeMessage points, size and tag lists, and a set of optional nested messages. Each nested
 * getter falls back to that type's shared default when its field is null, so callers never receive
 * null. The has* methods read single bits of presenceBits. Points are written only through the
 * static setPoint, which BarcodeResultBuilder.addPoint calls on the message it wraps. The static
 * block builds DEFAULT_INSTANCE and passes it to v0_2.f, and j returns that same object for code 6
 * and hands it to the builder for code 5.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.B0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.N_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.S_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import java.util.List;

public final class BarcodeResult2 extends v0_2 implements U0_2 {
    private static final BarcodeResult2 DEFAULT_INSTANCE;
    /**
     * Starts at 2 and is returned unchanged by j for code 1 until j's default branch overwrites it
     * with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private double confidence_;
    private int formatCode_;
    private int orientationCode_;
    /**
     * One bit per optional field, tested by the has* methods below; for example, a value of 4160
     * (4096 + 64) makes hasVisible and hasScanSource true and every other has* false.
     */
    private int presenceBits;
    private String rawText_ = "";
    private String displayText_ = "";
    private zzdf rawValue_ = zzdf.zzb;
    /**
     * This initializer runs after rawValue_'s, so valueFormat_ begins as the same zzdf.zzb
     * reference.
     */
    private zzdf valueFormat_ = this.rawValue_;
    private C0_2 points_ = b1_2.zze();
    private ContainerMessage scanSource_;
    private ScanDetails scanDetails_;
    private B0_2 sizes_ = w0_2.zzf();
    private C0_2 tags_ = b1_2.zze();
    private ContactInfo contactInfo_;
    private UrlInfo urlInfo_;
    private Geometry2 geometry_;
    private boolean visible_ = true;
    private NamedMessage settings_;
    private PointMessage metadataBlock_;
    private KeyValueMessage metadata_;
    private ContentList contentList_;
    private ConfigMessage config_;
    private N_2 barcodeDetails_;

    /**
     * Works directly on the given message's points_ field, so it can replace that field with a new
     * list object.
     */
    public static void setPoint(BarcodeResult2 barcodeResult2, int i, RangeMessage rangeMessage) {
        // Calling getClass on a null rangeMessage throws NullPointerException before any list is
        // read or replaced.
        rangeMessage.getClass();
        S_2 protoList = (S_2) barcodeResult2.points_;
        // Replace the list with a growable copy before the first write.
        if (!protoList.zzc()) {
            int size = protoList.size();
            // The value passed to zzd is 10 for an empty list, otherwise twice the current size;
            // for example, 4 points give 8 and 0 points give 10.
            barcodeResult2.points_ = protoList.zzd(size == 0 ? 10 : size + size);
        }
        // set writes at position i and does not insert, so i must point at an existing element.
        barcodeResult2.points_.set(i, rangeMessage);
    }

    // Dispatches generated-message operations by code.
    @Override
    public final Object j(int i, v0_2 generatedMessage) {
        // The switch is on i - 1, so codes 1, 3, 4, 5 and 6 reach the listed cases, and code 2 and
        // any other code fall to default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // The 27 entries are mostly strings, with the two verifier instances at positions
                // 2 and 6 and RangeMessage.class at positions 14 and 17. The order of the array is
                // fixed by what c1_2 reads, so an entry must not be moved alone.
                Object[] objArr = new Object[27];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = BarcodeFormatVerifier.INSTANCE;
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = ValueTypeVerifier.INSTANCE;
                objArr[7] = "";
                objArr[8] = "";
                objArr[9] = "";
                objArr[10] = "";
                objArr[11] = "";
                objArr[12] = "";
                objArr[13] = "";
                objArr[14] = RangeMessage.class;
                objArr[15] = "";
                objArr[16] = "";
                objArr[17] = RangeMessage.class;
                objArr[18] = "";
                objArr[19] = "";
                objArr[20] = "";
                objArr[21] = "";
                objArr[22] = "";
                objArr[23] = "";
                objArr[24] = "";
                objArr[25] = "";
                objArr[26] = "";
                return new c1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new BarcodeResult2();
            case 4:
                return new BarcodeResultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Records 0 when no message is passed and 1 otherwise, then returns null; code 1
                // afterwards reports this value instead of the initial 2.
                this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    /**
     * Despite its name, this maps orientationCode_ through ValueEnum.forNumber and returns 1
     * whenever that yields 0, so the result is never 0.
     */
    public final int getFormatCode() {
        int forNumber = ValueEnum.forNumber(this.orientationCode_);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final int getPointsCount() {
        return this.points_.size();
    }

    public final N_2 getBarcodeDetails() {
        N_2 barcodeDetails = this.barcodeDetails_;
        if (barcodeDetails == null) {
            barcodeDetails = N_2.zzb();
        }
        return barcodeDetails;
    }

    public final ContactInfo getContactInfo() {
        ContactInfo contactInfo = this.contactInfo_;
        if (contactInfo == null) {
            contactInfo = ContactInfo.getDefaultInstance();
        }
        return contactInfo;
    }

    public final ScanDetails getScanDetails() {
        ScanDetails scanDetails = this.scanDetails_;
        if (scanDetails == null) {
            scanDetails = ScanDetails.getDefaultInstance();
        }
        return scanDetails;
    }

    public final Geometry2 getGeometry() {
        Geometry2 geometry2 = this.geometry_;
        if (geometry2 == null) {
            geometry2 = Geometry2.getDefaultInstance();
        }
        return geometry2;
    }

    public final UrlInfo getUrlInfo() {
        UrlInfo urlInfo = this.urlInfo_;
        if (urlInfo == null) {
            urlInfo = UrlInfo.getDefaultInstance();
        }
        return urlInfo;
    }

    public final PointMessage getMetadataBlock() {
        PointMessage pointMessage = this.metadataBlock_;
        if (pointMessage == null) {
            pointMessage = PointMessage.getDefaultInstance();
        }
        return pointMessage;
    }

    public final KeyValueMessage getSizing() {
        KeyValueMessage keyValueMessage = this.metadata_;
        if (keyValueMessage == null) {
            keyValueMessage = KeyValueMessage.getDefaultInstance();
        }
        return keyValueMessage;
    }

    public final NamedMessage getSettings() {
        NamedMessage namedMessage = this.settings_;
        if (namedMessage == null) {
            namedMessage = NamedMessage.getDefaultInstance();
        }
        return namedMessage;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config_;
        if (configMessage == null) {
            configMessage = ConfigMessage.getDefaultInstance();
        }
        return configMessage;
    }

    /**
     * Returns rawValue_, not valueFormat_; the two only match while both still hold their initial
     * reference.
     */
    public final zzdf getValueFormat() {
        return this.rawValue_;
    }

    public final String getRawText() {
        return this.rawText_;
    }

    public final List getPointsList() {
        return this.points_;
    }

    /**
     * Bit 12 (4096); the visible_ field itself starts true regardless of this bit.
     */
    public final boolean hasVisible() {
        return (this.presenceBits & 4096) != 0;
    }

    public final boolean hasOrientation() {
        return (this.presenceBits & 32) != 0;
    }

    public final boolean hasDisplayText() {
        return (this.presenceBits & 8192) != 0;
    }

    public final boolean hasScanSource() {
        return (this.presenceBits & 64) != 0;
    }

    public final boolean hasContactInfo() {
        return (this.presenceBits & 2048) != 0;
    }

    public final boolean hasMetadata() {
        return (this.presenceBits & 128) != 0;
    }

    public final boolean hasGeometry() {
        return (this.presenceBits & 256) != 0;
    }

    public final boolean hasUrlInfo() {
        return (this.presenceBits & 1024) != 0;
    }

    public final boolean hasSettings() {
        return (this.presenceBits & 512) != 0;
    }

    /**
     * Maps formatCode_ through FormatEnum.forNumber and returns 1 when that yields 0; the same
     * test makes BarcodeFormatVerifier reject a code.
     */
    public final int getValueFormatCode() {
        int forNumber = FormatEnum.forNumber(this.formatCode_);
        return forNumber == 0 ? 1 : forNumber;
    }

    static {
        // DEFAULT_INSTANCE has to exist before the nested getters of other messages fall back to
        // it, so it is created while the class initializes.
        BarcodeResult2 barcodeResult2 = new BarcodeResult2();
        DEFAULT_INSTANCE = barcodeResult2;
        v0_2.f(BarcodeResult2.class, barcodeResult2);
    }
}
