/*
 * Holds the key mode of a CryptoKey as two optional strings, a standard method name and a custom
 * one, written in that order.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "CryptoMethods")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@org.simpleframework.xml.Order(attributes = {}, elements = {"CryptoMethod", "CustomCryptoMethod"})
public class CryptoMethods {

    // Candidate values for cryptoMethod; nothing in this class checks the field against them, so
    // any string is accepted.
    public static final String CRYPTO_METHOD_TYPE_EN_13757_4_ENC_SUBFIELD_1 = "EN13757-4_ENC-subfield1";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_A = "OMS-SecProfile_A";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_B = "OMS-SecProfile_B";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_C = "OMS-SecProfile_C";

    // Both elements are optional, so either, both or neither may be set; the class does not force
    // a choice between them.
    @Element(name = "CryptoMethod", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String cryptoMethod;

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
