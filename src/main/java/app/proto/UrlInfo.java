/*
 * A message class for link data: url, title and description strings plus an int type code.
 * getUrlTypeCode maps that code through ContentEnum and falls back to 1. The array that j builds
 * places ContentTypeVerifier.INSTANCE third. getDefaultInstance backs BarcodeResult2.getUrlInfo
 * when that field is null.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class UrlInfo extends v0_2 implements U0_2 {
    private static final UrlInfo DEFAULT_INSTANCE;
    private String description_ = "";
    private String title_ = "";
    private String url_ = "";
    private int presenceBits;
    private int urlType_;

    // Dispatches generated-message operations by code.
    @Override
    public final Object j(int i, v0_2 generatedMessage) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // ContentTypeVerifier.INSTANCE is the only non-string entry.
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ContentTypeVerifier.INSTANCE, "", "", ""});
            case 3:
                return new UrlInfo();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        UrlInfo urlInfo = new UrlInfo();
        DEFAULT_INSTANCE = urlInfo;
        v0_2.f(UrlInfo.class, urlInfo);
    }

    public static UrlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getUrl() {
        return this.url_;
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getTitle() {
        return this.title_;
    }

    /**
     * Runs urlType_ through ContentEnum.forNumber and returns 1 when that yields 0; for example,
     * an unset urlType_ of 0 gives 1 whenever ContentEnum.forNumber(0) is 0.
     */
    public final int getUrlTypeCode() {
        int forNumber = ContentEnum.forNumber(this.urlType_);
        return forNumber == 0 ? 1 : forNumber;
    }
}
