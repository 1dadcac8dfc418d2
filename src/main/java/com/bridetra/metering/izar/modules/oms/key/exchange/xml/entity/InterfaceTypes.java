/*
 * Five interface kinds. Simple writes each constant by its name, so the XML text must match a name
 * exactly.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "InterfaceTypes")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public enum InterfaceTypes {
    RemoteWireless,
    RemoteWired,
    Local,
    All,
    Other
}
