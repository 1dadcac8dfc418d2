package app.garralin

/**
 * Adds no members to HostBase: finalising or skipping a configuration. Kotlin form of
 * SyviVikHostAlias.java (which stays pending as its twin), sealed so handlers can switch over
 * HostBase.
 */
sealed interface SyviVikHostAlias : HostBase
