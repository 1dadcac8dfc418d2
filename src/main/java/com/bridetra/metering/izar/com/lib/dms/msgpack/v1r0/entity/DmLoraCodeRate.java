/*
 * Four code-rate values; Simple maps each by its constant name, so a constant's spelling is its
 * XML text.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmLoraCodeRate")
@Namespace(reference = "http://www.vendor.example/")
public enum DmLoraCodeRate {

	FOUR_OUT_OF_FIVE,

	FOUR_OUT_OF_SIX,

	FOUR_OUT_OF_SEVEN,

	FOUR_OUT_OF_EIGHT

}
