/*
 * A message class for contact details: strings for title, names, email and organization, plus two
 * BoundingBox fields. The two box getters return BoundingBox's shared default when a box is unset.
 * j answers the generated-message codes, and for code 5 it returns a MessageWrapper around
 * DEFAULT_INSTANCE. The static block creates DEFAULT_INSTANCE and passes it to v0_2.f, and
 * getDefaultInstance is what BarcodeResult2.getContactInfo falls back to.
 */
package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.U0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2;

public final class ContactInfo extends v0_2 implements U0_2 {
    private static final ContactInfo DEFAULT_INSTANCE;
    private BoundingBox addressBox_;
    private String email_ = "";
    private String firstName_ = "";
    private String lastName_ = "";
    private String organization_ = "";
    private int presenceBits;
    private BoundingBox phoneBox_;
    private String title_ = "";

    // Dispatches generated-message operations by code.
    @Override
    public final Object j(int i, v0_2 generatedMessage) {
        switch (i - 1) {
            case 0:
                // Always reports 1, and the default branch stores nothing, unlike BarcodeResult2,
                // which tracks a memoized value.
                return Byte.valueOf((byte) 1);
            case 2:
                // The eight array entries are all strings, so this message has no nested-class or
                // verifier entry in its table.
                return new c1_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ContactInfo();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ContactInfo contactInfo = new ContactInfo();
        DEFAULT_INSTANCE = contactInfo;
        v0_2.f(ContactInfo.class, contactInfo);
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns BoundingBox's default rather than null when phoneBox_ is unset; getAddressBox does
     * the same for addressBox_.
     */
    public final BoundingBox getPhoneBox() {
        BoundingBox boundingBox = this.phoneBox_;
        return boundingBox == null ? BoundingBox.getDefaultInstance() : boundingBox;
    }

    public final BoundingBox getAddressBox() {
        BoundingBox boundingBox = this.addressBox_;
        return boundingBox == null ? BoundingBox.getDefaultInstance() : boundingBox;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final String getFirstName() {
        return this.firstName_;
    }

    public final String getLastName() {
        return this.lastName_;
    }

    public final String getEmail() {
        return this.email_;
    }

    public final String getOrganization() {
        return this.organization_;
    }
}
