package com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus;

public class Fcb {

	/**
	 * Bit 1 for this field is to be inverted for each process of transferring payload data through the protocol.
	 */
	private byte myFcb = 0;

	private boolean initialized = false;
	
	public Fcb() {
		super();
	}
	
	/**
	 * Copy Constructor
	 * @param other  another Fcb object
	 */
	public Fcb(Fcb other) {
		super();
		this.myFcb = other.myFcb;
		this.initialized = other.initialized;
	}
	
	/**
	 * Calculates the next usable FCB value.
	 * @return  The next calculated FCB value. 
	 */
	public byte inc() {
		// Toggles between 0 and 1. Any stored value other than 0 gives 0. It is computed before
		// the init check but only stored after it.
		byte next = (byte) ((0 == myFcb) ? 1 : 0);
		
		// The first call after construction resets to 0 and returns 0 instead of toggling, so the
		// sequence is 0, 1, 0, 1, and so on.
		if (!initialized) {
			return this.init();
		}
		
		this.myFcb = next;
		
		return next;
	}

	/**
	 * Initializes/resets the FCB to it's defined initial state.
	 * @return  The initialized FCB value. 
	 */
	public byte init() {
		this.myFcb = 0;
		initialized = true;
		return this.myFcb;
	}
}
