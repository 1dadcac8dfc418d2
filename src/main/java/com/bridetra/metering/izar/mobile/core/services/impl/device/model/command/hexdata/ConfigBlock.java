package com.bridetra.metering.izar.mobile.core.services.impl.device.model.command.hexdata;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Configuration block.  Can contain 0 or more parameter write entries.
 */
public final class ConfigBlock implements ControlFlag {

	/**
	 * Represents one configuration entry
	 */
	@Getter
	public final class Entry2 {
	    
		/**
		 * Target address
		 */
	    private final int address;
	    
	    /**
	     * Data to send to <code>address</code>
	     */
	    private final HexString data;

	    /**
	     * Creates an entry; the length is not stored.
	     */
	    public Entry2(final int address, final int length, final HexString data) {

	    	// The length argument is accepted but never kept, so entries carry only address and
	    	// data.
	    	this.address = address;
	    	this.data = data;
	    }
	}

	/**
	 * Active flag
	 */
	@Setter
	@Getter
	private boolean active;
	
	/**
	 * List of parameter writes
	 */
	private List<Entry2> entries = new ArrayList<Entry2>(2);
	
	/**
	 * Adds a parameter write entry
	 * @param address target address
	 * @param length data length (not stored)
	 * @param data data hexstring
	 */
	public final void addEntry(final int address, final int length, final HexString data) {
		
		// Entry2 is an inner class, so each entry keeps a reference to this block. Entries stay in
		// insertion order, and repeated addresses are all kept.
		entries.add(new Entry2(address, length, data));
	}

	/**
	 * Gets the entries unmodifiable
	 *
	 * @return entries
	 */
	public final List<Entry2> getEntries() {
		
		// This is a read-only view, not a copy, so entries added later through addEntry show up in
		// it.
		return Collections.unmodifiableList(entries);
	}
}
