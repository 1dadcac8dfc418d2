package com.bridetra.metering.izar.module.internal.iface.device.common;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

/**
 * Writable interface for RAM access
 * 
 *
 */
public interface IGenericRamData<E extends IEnumParameters> extends IReadonlyRamData<E> {
	
	/**
	 * Function to mark RAM based parameters as modified or not modified
	 * 
	 * @param isModified true value was modified, false it wasn't modified
	 * @param variables
	 */
	void setModified(boolean isModified, E... variables);
	
	/**
	 * Sets the value of a RAM variable
	 * 
	 *  @param variable
	 *  @param value
	 */
	void setRamVariableValue(E variable, HexString value);

	/**
	 * Writes bytes into the RAM at the given index
	 * 
	 * @param index
	 * @param value
	 */
	void writeRam(int index, byte[] value);


	/**
	 * Resets the modification map in this MeterRam object.
	 */
	void clearModifications();
}
