/*
 * Turns string values from an observed source into screen actions on the Homerider configuration
 * activity, branching on a kind fixed at construction. Kind 1 on "launch_rfct" runs a UI-blocking
 * HomeriderConfigureTask of kind 1. Kind 0 on "read_wirelessly_after_config" starts a wireless
 * read. Any other kind on "skip_configuration" goes back.
 */
package com.norvezo.reader.screens.meterconfiguration;

import androidx.lifecycle.Observer;

import com.norvezo.common.ui.async.BackgroundTask;
import com.norvezo.reader.db.utils.ResourceUtils;

public final class HomeriderConfigureObserver implements Observer
{
	public final int kind;

	public final HomeriderLPWANConfigureActivity activity;

	public HomeriderConfigureObserver(HomeriderLPWANConfigureActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		String action = (String)value;
		switch (this.kind) {
			default: {
				if (action != null && action.equals("skip_configuration")) {
					this.activity.onBackPressed();
				}
				return;
			}
			case 1: {
				if (action != null && action.equals("launch_rfct")) {
					BackgroundTask.startUIBlockingTask(this.activity, 2, ResourceUtils.getString(2131821353), new HomeriderConfigureTask(this.activity, 1));
				}
				return;
			}
			// Case 0 leaves the switch and falls to the check below, which only kind 0 can reach
			// because the other branches return.
			case 0:
		}
		if (action != null && action.equals("read_wirelessly_after_config")) {
			this.activity.readWirelessly();
		}
	}
}
