/*
 * Holds the listeners shared by the secondary protocol interface and its frame handlers, each a
 * mutable reference with Lombok accessors that stays null until a setter is called.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners;

import lombok.Getter;
import lombok.Setter;

/**
 * 
 * Bridge where callbacks are registered by the interface objects
 * 
 *
 */
public final class CallbackRegistry {
	
	@Getter@Setter
	private ExceptionListener 			exceptionListener;
	@Getter@Setter
	private FirmwareListener 			frameListener;
	/**
	 * The secondary protocol interface sets itself here in its constructor.
	 */
	@Getter@Setter
	private InterfaceVersionCallback 	versionHandler;
	@Getter@Setter
	private ConnectionListener 			connectionListener;
	@Getter@Setter
	private KeepAliveListener 			statusListener;
	@Getter@Setter
	private DataListener				readyListener;
	@Getter@Setter
	private TelegramCallback 			timeoutListener;
}
