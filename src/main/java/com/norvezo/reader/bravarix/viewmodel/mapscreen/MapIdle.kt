/*
 * A MapAction singleton with no fields; every use shares one instance.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

object MapIdle : MapAction()
