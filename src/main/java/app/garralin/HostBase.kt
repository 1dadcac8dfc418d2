package app.garralin

/**
 * A request handed to the hardware-change gateway's sendProgressHardwareChangeRequest. Its kinds
 * are MiuHardwareState (an MIU asset operation), SyviVikHost (a configuration request with its
 * form) and SyviVikHostAlias (finalising or skipping a configuration); handlers switch over them.
 */
sealed interface HostBase
