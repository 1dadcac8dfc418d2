package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.Map;

/**
 * Readonly interface for RAM access
 * 
 *
 */
public interface IReadonlyRamData<E extends IEnumParameters> {
	
	/**
	 * Function to check if current values are modified
	 * 
	 * @param variables
	 * @return
	 */
	Boolean isModified(E... variables);
	
	/**
	 * Function to check if RAM data is available
	 * 
	 * @param variables
	 * @return
	 */
	Boolean isAvailable(E... variables);

	/**
	 * Returns whether the RAM variable is stored LSB first
	 * 
	 * @param variable
	 * @return
	 */
	Boolean isRamVariableLsbFirst(E variable);
	
	/**
	 * Returns the RAM offset of the variable
	 * 
	 * @param variable
	 * @return
	 */
	long getRamVariableOffset(E variable);

	/**
	 * Returns the size of the RAM variable
	 * 
	 * @param variable
	 * @return
	 */
	long getRamVariableSize(E variable);
	
	/**
	 * Returns the modified RAM variables with their values
	 * 
	 * @return
	 */
	Map<E, byte[]> retrieveModifiedVariables();
	
	/**
	 * Return a map with RAM offset as keys, and their corresponding remarks.
	 *
	 * @return the map
	 */
	Map<Integer, byte[]> retrieveModificationMap();
	
	/**
	 * Returns the value of the RAM variable
	 * 
	 * @param variable
	 * @return
	 */
	HexString getRamVariableValue(E variable);
	
	/**
	 * Reads bytes from the RAM
	 * 
	 * @param offset
	 * @param length
	 * @return
	 */
	byte[] readRam(int offset, int length);
	
	
	/**
	 * Returns the remark for a RAM variable, if any exists
	 * 
	 * @param ramIndex
	 * @return
	 */
	Byte getModifiedBits(long ramIndex);
	

}
