package com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh;

import java.util.EventObject;

import org.eclipse.emf.common.command.CommandStackListener;

/**
 * Editing state of one device model: registered on the model's UI command stack, it notes that
 * commands changed the model, and {@link #a()} (called when the model's changes are reset) clears
 * that note again.
 */
public final class DeviceModelInfo implements CommandStackListener {

	private volatile boolean changed;

	@Override
	public void commandStackChanged(final EventObject event) {
		changed = true;
	}

	/**
	 * Forgets the changes noted so far.
	 */
	public void a() {
		changed = false;
	}
}
