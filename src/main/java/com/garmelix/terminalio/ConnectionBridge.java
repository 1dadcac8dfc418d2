/*
 * Adapts ActivationParameters to one connection of a TIOService. Each overridden call is forwarded
 * to the service along with the connection id given at construction, so the bridge itself keeps no
 * connection state beyond that id and the service reference.
 */
package com.garmelix.terminalio;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

class ConnectionBridge extends ActivationParameters {
	TIOService service;
	/**
	 * Set once in the constructor. Every forwarded call passes it to the service, and
	 * getConnectionId returns it.
	 */
	int connectionId;
	
	/**
	 * Creates a bridge that forwards all calls for the given connection id to the TIOService.
	 */
	public ConnectionBridge(TIOService service, BluetoothDevice device, Context context, int id) {
		super(device, context);
		this.service = service;
		this.connectionId = id;
	}


	@Override
	public void sendBytes(byte[] data) {
		service.sendBytes(connectionId, data);		
	}

	@Override
	public void setLevel(int level) {
		// The second argument is always 0 here, as in setMode, so only the level varies per call.
		service.setLevel(connectionId, 0, level);		
	}

	@Override
	public void setMode(int mode) {
		service.setMode(connectionId, 0, mode);		
	}

	@Override
	public void disconnect() {
		service.disconnect(connectionId);
	}


	@Override
	public void sendString(String data) {
		service.sendString(connectionId, data);		
	}


	@Override
	public void sendStringWithFlag(String data) {
		service.sendStringWithFlag(connectionId, data);		
	}


	@Override
	public void sendFirst(int offset, int mask) {
		service.sendFirst(connectionId, offset, mask);
	}


	@Override
	public void sendSecond(int offset, int mask) {
		service.sendSecond(connectionId, offset, mask);
	}
	
	public int getConnectionId() {
		return connectionId;
	}
}
