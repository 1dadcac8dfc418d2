/*
 * Declares a GPS location source contract made of three parameterless lifecycle calls and one
 * Boolean query.
 */
package com.norvezo.common.location

interface IGpsLocationProvider {

    fun connect()

    fun disconnect()

    fun unregister()

    fun useGoogleServices(): Boolean

}
