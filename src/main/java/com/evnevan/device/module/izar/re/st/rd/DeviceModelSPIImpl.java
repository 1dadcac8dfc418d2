/*
 * Describes the IR_T_EXT_ST device module to its host: the CONFIG_BASIC feature it requires, no
 * communication parameters, and one matcher properties resource in the device package's matcher
 * folder.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.module.internal.iface.device.EnumDeviceModule;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelSPI;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The DeviceModelSPI describes a device.
 */
public final class DeviceModelSPIImpl implements IDeviceModelSPI {

	/**
	 * Set during construction by calling getSupportedDevice(); a package name a.b gives the path
	 * /a/b/matcher/.
	 */
	private final String packageFolder = "/"
			+ getSupportedDevice().getPackageName().replace('.', '/')
			+ "/matcher/";

	@Override
	public final String getSupportedComParams() {
		return null;
	}

	@Override
	public final EnumDeviceModule getSupportedDevice() {
		return EnumDeviceModule.IR_T_EXT_ST;
	}

	@Override
	public final Set<String> getSupportedMatchers() {
		Set<String> list = new HashSet<>();
		list.add(packageFolder + "Izarstrealdatav8820.properties");
		return Collections.unmodifiableSet(list);
	}

	@Override
	public final Feature getRequiredFeature() {
		return Feature.CONFIG_BASIC;
	}

}
