package com.bridetra.metering.izar.module.internal.utils.message;

import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.EnumDeviceMessage;

/**
 * The message to put to the user next (with the path of the text bundle it is looked up in), set
 * by a device operation right before it asks its availability callback for the user's answer.
 */
public enum DeviceMessageHolder {
	INSTANCE;

	private String bundle;
	private EnumDeviceMessage message;

	public synchronized void setMessage(String bundle, EnumDeviceMessage message) {
		this.bundle = bundle;
		this.message = message;
	}

	public synchronized String getBundle() {
		return bundle;
	}

	public synchronized EnumDeviceMessage getMessage() {
		return message;
	}
}
