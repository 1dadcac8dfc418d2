/*
 * Adds altitude, bearing and an accuracy with its presence flag to ILatLon.
 */
package com.norvezo.domain

interface IAndroidLocation : ILatLon {
	fun getAltitude(): Double
	fun getBearing(): Float
	fun getAccuracy(): Float
	fun getHasAccuracy(): Boolean
}
