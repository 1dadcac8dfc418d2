package app.garralin

import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm

/**
 * A HostBase that also carries the configuration form of its request. Kotlin form of
 * SyviVikHost.java (which stays pending as its twin), sealed so handlers can switch over HostBase.
 */
sealed interface SyviVikHost : HostBase {
    val form: HardwareConfigurationForm?
}
