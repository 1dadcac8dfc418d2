package com.garmelix.terminalio;

/**
 * A scanned device, and its settings, is an {@link DeviceEntry} instance.
 */
public class DeviceEntry {
	public enum BondingMode {
		BondingOnly(0),
		Functional(1),
		BondableFunctional(0x10);
		
		private int code;
		private BondingMode(int code) {
			this.code = code;
		}
		
		/**
		 * Compares codes rather than identity; since all codes differ, this currently gives the
		 * same result as ==.
		 */
		public boolean hasSameCodeAs(BondingMode other) {
			return code == other.code;
		}
	}
	
	private String address = "";
	private BondingMode bondingMode = BondingMode.BondableFunctional;
	private int channel;
	
	private boolean connectionRequested;
	
	/**
	 * Creates the device entry for the given address and channel.
	 * @param address the device address
	 * @param channel the channel
	 * @param advertisementData the advertisement data of the device (not evaluated)
	 * @return the device entry for the given address and channel
	 */
	public static final DeviceEntry create(String address, int channel, byte[] advertisementData) {
		
		// advertisementData is ignored, and the entry starts as BondableFunctional with no
		// connection request.
		return new DeviceEntry(address, channel);
	}
	
	/**
	 * 
	 * Returns true if the parameter 'other' has the same address, the same (or equivalent) bondingmode
	 * and the same connection requested state.
	 * @param other the other entry to compare to
	 * @return true if the parameter 'other' has the same address, the same (or equivalent) bondingmode
	 * and the same connection requested state, otherwise false.
	 */
	public boolean matches(DeviceEntry other) {
		// The channel is not compared. other must be non-null, and so must this entry's address.
		if (!address.equals(other.address)) return false; // different addresses, no comparison possible
		if (!bondingMode.hasSameCodeAs(other.bondingMode)) return false; // different bonding mode
		if (connectionRequested != other.connectionRequested) return false; // treat as different pairs if they differ
		return true;
	}
	
	private DeviceEntry(String address, int channel) {
		this.address = address;
		this.channel = channel;
	}
	
	@Override
	public String toString() {
		String str = address + " [" + bondingMode.toString();
		if (connectionRequested) {
			str += " connection requested";
		}
		str += "]";
		return str;
	}
}
