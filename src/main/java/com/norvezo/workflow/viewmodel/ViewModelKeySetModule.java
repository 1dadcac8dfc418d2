/*
 * Supplies a Hilt view model key-set entry whose provider always returns true.
 */
package com.norvezo.workflow.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class ViewModelKeySetModule {
   @HiltViewModelMap.KeySet
   public static boolean provide() {
      return true;
   }
}
