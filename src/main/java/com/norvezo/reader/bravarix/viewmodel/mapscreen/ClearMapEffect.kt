/*
 * Singleton MapScreenEffect case carrying no data, declared outside the sealed class body.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

object ClearMapEffect : MapScreenEffect()
