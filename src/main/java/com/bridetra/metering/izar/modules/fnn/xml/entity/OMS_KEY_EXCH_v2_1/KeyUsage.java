/*
 * Binds a key's application as either a standard KeyApplication enum value or free
 * CustomKeyApplication text. Both are optional.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "KeyUsage")
@Order(attributes = {}, elements = { "KeyApplication", "CustomKeyApplication" })
public class KeyUsage {

    /**
     * Definitions
     */
    @Element(name = "CustomKeyApplication", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private String customKeyApplication;

    // Parsed by constant name into KeyApplicationType. Unknown text fails. For a value outside the
    // enum, CustomKeyApplication carries it as text instead.
    @Element(name = "KeyApplication", required = false)
    @Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
    private KeyApplicationType keyApplication;

    public String getCustomKeyApplication() {
        return customKeyApplication;
    }

    public KeyApplicationType getKeyApplication() {
        return keyApplication;
    }

    public void setCustomKeyApplication(String customKeyApplication) {
        this.customKeyApplication = customKeyApplication;
    }

    public void setKeyApplication(KeyApplicationType keyApplication) {
        this.keyApplication = keyApplication;
    }

}
