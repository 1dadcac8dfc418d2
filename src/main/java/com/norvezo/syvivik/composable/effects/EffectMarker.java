/*
 * Declares an empty marker interface with no methods.
 */
package com.norvezo.syvivik.composable.effects;

public interface EffectMarker {
}
