/*
 * Singleton MapEffect with no fields, so every use shares one instance.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

object ClearEffects : MapEffect()
