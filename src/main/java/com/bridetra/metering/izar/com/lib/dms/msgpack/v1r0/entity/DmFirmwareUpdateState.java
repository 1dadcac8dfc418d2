/*
 * Nine update states mapped by constant name; declaration order matters only to ordinal().
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmFirmwareUpdateState")
@Namespace(reference = "http://www.vendor.example/")
public enum DmFirmwareUpdateState {

	INITIAL,

	NORMAL_MODE,

	WAITING_FOR_BUTTON,

	RECEIVING,

	FLASHING,

	CLONING,

	COMPLETED,

	ERROR,

	FORCED_SHUTDOWN;

}
