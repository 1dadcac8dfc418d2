/*
 * Singleton MapScreenIntent case carrying no data, declared outside the sealed class body.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

object ResetMapState : MapScreenIntent()
