/*
 * Two band profiles, single channel or dual channel, mapped for Simple XML.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Root(name = "DmBandProfile")
public enum DmBandProfile {

	SINGLE_CHANNEL,

	DUAL_CHANNEL
}
