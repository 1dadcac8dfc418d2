/*
 * Lists the four radio filter kinds. Each constant is read from and written to XML by its name, so
 * renaming one changes the text on the wire.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://www.vendor.example/")
@Root(name="DmRadioFilterType")
public enum DmRadioFilterType {

	MANUFACTURER,
	DEVICE_TYPE,
	DEVICE_VERSION,
	RADIO_TYPE

}
