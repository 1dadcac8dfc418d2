/*
 * Maps the CryptoMethods element, which names how a key is used through a CryptoMethod string, a
 * CustomCryptoMethod string or both, since each child is optional and Simple writes them in that
 * order; the constants give named values for CryptoMethod.
 */
package com.bridetra.metering.izar.modules.dm.generic.key.exchange.xml.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CryptoMethods")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = { "CryptoMethod", "CustomCryptoMethod"})
public class CryptoMethods {

    @Element(name = "CryptoMethod", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String cryptoMethod;

    @Element(name = "CustomCryptoMethod", required = false)
    @Namespace(reference = "http://www.bridetra-metering.com/")
    private String customCryptoMethod;

    // The setters accept any string, so nothing in this class limits cryptoMethod to these
    // constants; compare against them with equals, not ==, because values read from XML are new
    // String objects.
    public static final String CRYPTO_METHOD_TYPE_EN_13757_4_ENC_SUBFIELD_1 = "EN13757-4_ENC-subfield1";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_A = "OMS-SecProfile_A";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_B = "OMS-SecProfile_B";
    public static final String CRYPTO_METHOD_TYPE_OMS_SEC_PROFILE_C = "OMS-SecProfile_C";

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
