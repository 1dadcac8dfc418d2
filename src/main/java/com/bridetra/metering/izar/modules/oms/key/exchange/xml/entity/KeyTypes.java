/*
 * Enumerates key kinds for KeyDefinitions.KeyType; the XML text must match a constant name
 * exactly, including case.
 */
package com.bridetra.metering.izar.modules.oms.key.exchange.xml.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "KeyTypes")
@Namespace(reference = "http://oms-group.org/OMS_KEY_EXCH_v2_1")
public enum KeyTypes
{
	MasterKey,
	Certificate,
	EncKey,
	MacKey,
	KeyEncKey,
	Other
}
