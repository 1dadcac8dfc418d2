/*
 * Enumerates key kinds for KeyDefinitions.KeyType. The XML text must match a constant name
 * exactly.
 */
package com.bridetra.metering.izar.modules.fnn.xml.entity.OMS_KEY_EXCH_v2_1;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
@Root(name = "KeyTypes")
public enum KeyTypes {
    MasterKey,
    Certificate,
    EncKey,
    MacKey,
    KeyEncKey,
    Other
}
