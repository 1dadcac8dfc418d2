/*
 * Wraps one encrypted key value as a required KeyData element. The KeyVersion attribute is
 * optional.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import com.bridetra.metering.izar.modules.fnn.xml.entity.xmlenc.EncryptedDataType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "KeyList")
@Order(attributes = { "KeyVersion" }, elements = { "KeyData" })
public class KeyList {

    /**
     * Definitions
     */
    @Element(name = "KeyData", required = true)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private EncryptedDataType keyData;

    // Optional, so null when the attribute is missing. Several Key entries in one CryptoKey can be
    // told apart only by this value if it is set.
    @Attribute(name = "KeyVersion", required = false)
    private Integer keyVersion;

    // Returns the encrypted payload as bound by the xmlenc entity type. This class does not
    // decrypt it.
    public EncryptedDataType getKeyData() {
        return keyData;
    }

    public Integer getKeyVersion() {
        return keyVersion;
    }

    public void setKeyData(EncryptedDataType keyData) {
        this.keyData = keyData;
    }

    public void setKeyVersion(Integer keyVersion) {
        this.keyVersion = keyVersion;
    }

}
