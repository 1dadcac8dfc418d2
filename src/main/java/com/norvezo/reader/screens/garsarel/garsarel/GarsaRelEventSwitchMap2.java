/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

public abstract class GarsaRelEventSwitchMap2 {}
