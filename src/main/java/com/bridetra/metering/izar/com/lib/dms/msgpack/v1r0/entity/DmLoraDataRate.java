/*
 * Twenty-four data-rate values, eight for each of the three BW suffixes. Simple maps each by its
 * exact constant name, so declaration order matters only to ordinal().
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "DmLoraDataRate")
@Namespace(reference = "http://www.vendor.example/")
public enum DmLoraDataRate {

	SF5BW125,

	SF6BW125,

	SF7BW125,

	SF8BW125,

	SF9BW125,

	SF10BW125,

	SF11BW125,

	SF12BW125,

	SF5BW250,

	SF6BW250,

	SF7BW250,

	SF8BW250,

	SF9BW250,

	SF10BW250,

	SF11BW250,

	SF12BW250,

	SF5BW500,

	SF6BW500,

	SF7BW500,

	SF8BW500,

	SF9BW500,

	SF10BW500,

	SF11BW500,

	SF12BW500;

}
