/*
 * Contract for a serializable setting: it reports its type and its encoding as a byte array.
 */
package com.norvovia.sirt.config;

import java.io.Serializable;

public interface Setting extends Serializable {

	byte[] toBytes();
	SettingType getType();
}
