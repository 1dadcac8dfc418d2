/*
 * Maps a DmTxMetaDataR5 element made only of attributes. band, coreFrameHandling, crystalTolerance
 * and extensionBlockInterval are required enums, and type is an optional DmRadioModeSelector. Its
 * fields and accessors match DmTxMetaDataPLMLI one for one, and only the root element name
 * differs.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmTxMetaDataR5")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(elements = {}, attributes = { "extensionBlockInterval", "type", "coreFrameHandling", "crystalTolerance", "band" })
public class DmTxMetaDataR5 {

	// These four are required enum attributes. Reading a document that omits any of them fails,
	// and each value must match a constant name.
	@Attribute(name = "band", required = true)
	private DmBandProfile band;
	@Attribute(name = "coreFrameHandling", required = true)
	private DmCoreFrameHandling coreFrameHandling;
	@Attribute(name = "crystalTolerance", required = true)
	private DmCrystalTolerance crystalTolerance;
	@Attribute(name = "extensionBlockInterval", required = true)
	private DmExtensionBlockInterval extensionBlockInterval;
	// Optional; stays null when the attribute is absent.
	@Attribute(name = "type", required = false)
	private DmRadioModeSelector type;

	public DmBandProfile getBand() {
		return band;
	}

	public DmCoreFrameHandling getCoreFrameHandling() {
		return coreFrameHandling;
	}

	public DmCrystalTolerance getCrystalTolerance() {
		return crystalTolerance;
	}

	public DmExtensionBlockInterval getExtensionBlockInterval() {
		return extensionBlockInterval;
	}

	public DmRadioModeSelector getType() {
		return type;
	}

	public void setBand(final DmBandProfile value) {
		band = value;
	}

	public void setCoreFrameHandling(final DmCoreFrameHandling value) {
		coreFrameHandling = value;
	}

	public void setCrystalTolerance(final DmCrystalTolerance value) {
		crystalTolerance = value;
	}

	public void setExtensionBlockInterval(final DmExtensionBlockInterval value) {
		extensionBlockInterval = value;
	}

	public void setType(final DmRadioModeSelector value) {
		type = value;
	}

}
