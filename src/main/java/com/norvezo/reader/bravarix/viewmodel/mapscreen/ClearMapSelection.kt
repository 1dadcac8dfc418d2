/*
 * Singleton MapAction with no fields, so every use shares one instance.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

object ClearMapSelection : MapAction()
