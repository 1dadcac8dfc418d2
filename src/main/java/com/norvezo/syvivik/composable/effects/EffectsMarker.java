/*
 * An empty interface with no members, usable only as a type marker.
 */
package com.norvezo.syvivik.composable.effects;

public interface EffectsMarker {
}
