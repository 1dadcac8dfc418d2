/*
 * Exposes one fixed integer constant, confirm_selection, for callers to reference by name.
 */
package com.norvezo.opticalscanner;

public abstract class ConfirmSelectionResource {
  public static final int confirm_selection = 2131820949;
}
