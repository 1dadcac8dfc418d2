/*
 * Contributes a constant true entry to Hilt's view-model key set through the KeySet annotation.
 */
package com.norvezo.workflow.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class WorkflowViewModelKeys {
	@HiltViewModelMap.KeySet
	public static boolean provide() {
		return true;
	}
}
