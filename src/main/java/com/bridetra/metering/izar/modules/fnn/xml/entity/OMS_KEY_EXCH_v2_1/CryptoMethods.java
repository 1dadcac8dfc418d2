/*
 * Holds the crypto method of a key as two optional text elements, CryptoMethod and
 * CustomCryptoMethod, written in that order.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "CryptoMethods")
@Order(attributes = {}, elements = { "CryptoMethod", "CustomCryptoMethod" })
public class CryptoMethods {

    /**
     * Constants
     */
    public static final String CRYPTO_METHOD_TYPE_EN_13757_4_ENC_SUBFIELD_1 = "EN13757-4_ENC-subfield1";
    // These constants are candidate CryptoMethod texts. The field is a plain String, so any text
    // is accepted and nothing here checks it against them.
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_A = "OMS-SecProfile_A";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_B = "OMS-SecProfile_B";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_C = "OMS-SecProfile_C";

    /**
     * Definitions
     */
    @Element(name = "CryptoMethod", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String cryptoMethod;

    // Both elements are optional and are not tied to each other. A document may carry one, both or
    // neither, and the missing ones stay null.
    @Element(name = "CustomCryptoMethod", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String customCryptoMethod;

    public String getCryptoMethod() {
        return cryptoMethod;
    }

    public String getCustomCryptoMethod() {
        return customCryptoMethod;
    }

    public void setCryptoMethod(String cryptoMethod) {
        this.cryptoMethod = cryptoMethod;
    }

    public void setCustomCryptoMethod(String customCryptoMethod) {
        this.customCryptoMethod = customCryptoMethod;
    }

}
