package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.DataOrderType;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.EnumRamErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.RamDataException;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRamCache;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.util.IRamFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * This class provides singleton access to the ram cache and operations on the ram cache.
 */
public final class RamCacheAccess {

	private static final Logger logger = LoggerFactory.getLogger(RamCacheAccess.class);

	public static final RamCacheAccess INSTANCE = new RamCacheAccess();

	/**
	 * RamCacheAccess is a singleton, use {@link #INSTANCE}.
	 */
	private RamCacheAccess() {
		// nothing to do because is a singleton
	}

	/**
	 * Read a block of RAM values from cache.
	 *
	 * @param ramCache the RAM cache of a device
	 * @param offset     the offset of the first byte to read
	 * @param length     the number of bytes to read
	 * @return the read data bytes
	 */
	public static byte[] readRam(final IRamCache ramCache, final int offset, final int length) {
		logger.trace("readRam called with offset {} and length {}", offset, length);

		if (ramCache == null) {
			throw new RamDataException(EnumRamErrorMessage.RAM_MANAGER_IS_NULL);
		}

		if (offset < 0) {
			throw new RamDataException(EnumRamErrorMessage.OFFSET_IS_BELOW_0);
		}

		if (length <= 0) {
			throw new RamDataException(EnumRamErrorMessage.LENGTH_IS_BELOW_1);
		}

		byte[] result = new byte[length];
		// Offsets that are not in the cache read as 0xFF instead of failing. Example: offset 10,
		// length 3, with 11 absent, gives [v10, 0xFF, v12].
		for (int index = 0; index < length; index++) {
			final IRAMByteValue value = ramCache.getOffsetRAMByteValueCache().get(index + offset);
			if (value == null) {
				logger.trace("No IRAMByteValue found for index {}+{}. Set value to 0xFF", offset, index);
				result[index] = (byte) 0xFF;
			} else {
				result[index] = value.getValue();
			}
		}

		return result;
	}

	/**
	 * Retrieve the modified bytes of the RAM cache, grouped into contiguous blocks.
	 *
	 * @return the modified byte blocks keyed by their start offset
	 */
	public static Map<Integer, byte[]> retrieveModificationMap(final IRamCache ramCache) {

		// Keys are sorted so that modified bytes come out in ascending offset order, which the
		// block grouping below depends on. Example: modified offsets 3, 4, 5 and 9 give
		// {3=[b3,b4,b5], 9=[b9]}.
		final TreeSet<Integer> sortedKeys = new TreeSet<Integer>(ramCache.getOffsetRAMByteValueCache().keySet());
		final List<IRAMByteValue> values = new ArrayList<IRAMByteValue>(sortedKeys.size());

		for (final Integer offset : sortedKeys) {
			final IRAMByteValue value = ramCache.getOffsetRAMByteValueCache().get(offset);

			if (value.getModifiedBits() != 0) {
				values.add(value);
			}
		}

		final TreeMap<Integer, byte[]> result = new TreeMap<Integer, byte[]>();

		final LinkedList<Byte> tmp = new LinkedList<Byte>();
		Integer lastOffset = null;
		Integer firstOffset = null;
		for (final IRAMByteValue dt : values) {
			// Grouping uses the offset stored in the value, not the cache key it was found under.
			final Integer offset = dt.getOffset();
			final byte value = dt.getValue();

			if (lastOffset == null && firstOffset == null) {
				tmp.clear();
				tmp.add(value);
				firstOffset = offset;
			} else if (firstOffset != null && lastOffset != null && offset - lastOffset == 1) {
				tmp.add(dt.getValue());
			} else if (firstOffset != null && lastOffset != null && offset - lastOffset > 1) {
				final byte[] dataValue = new byte[tmp.size()];

				int index = 0;
				for (final byte b : tmp) {
					dataValue[index] = b;
					index++;
				}

				result.put(firstOffset, dataValue);

				tmp.clear();
				tmp.add(dt.getValue());
				firstOffset = offset;
			}

			lastOffset = offset;
		}

		// The last open block is never closed inside the loop, so it is flushed here. With no
		// modified bytes, tmp stays empty and the result is an empty map.
		if (!tmp.isEmpty()) {
			final byte[] dataValue = new byte[tmp.size()];

			int index = 0;
			for (byte b : tmp) {
				dataValue[index] = b;
				index++;
			}
			result.put(firstOffset, dataValue);
		}


		if (logger.isDebugEnabled()) {
			final StringBuilder debugDump = new StringBuilder();
			debugDump.append("Modification map: \n");
			for (final Map.Entry<Integer, byte[]> entry : result.entrySet()) {
				// Only the first byte of each block is looked up, so the dump shows the variables
				// of the block's start.
				final IRAMByteValue byteVal = ramCache.getOffsetRAMByteValueCache().get(entry.getKey());
				final List<IRAMValue> partOf = byteVal.getPartOf();
				debugDump.append('\t');
				debugDump.append(entry.getKey());
				debugDump.append('|');
				for (final IRAMValue value : partOf) {
					debugDump.append(value.getName());
					debugDump.append(',');
				}
				// Removes the trailing comma. If the first byte belongs to no variable, this
				// removes the '|' instead.
				debugDump.delete(debugDump.length() - 1, debugDump.length());
				debugDump.append('=');
				debugDump.append(HexString.getString(entry.getValue()));
				debugDump.append('\n');
			}
			logger.debug(debugDump.toString());
		}

		return result;
	}

	/**
	 * Write data bytes to the RAM cache and mark them as modified.
	 *
	 * @param offset the offset of the first byte to write
	 * @param data   the data bytes to write
	 */
	public static void writeRam(final IRamCache ramCache, final int offset, final byte... data) {
		logger.trace("writeRAM called with offset {} and value {}", offset, new HexString(data));

		if (ramCache == null) {
			throw new RamDataException(EnumRamErrorMessage.RAM_MANAGER_IS_NULL);
		}

		if (offset < 0) {
			throw new RamDataException(EnumRamErrorMessage.OFFSET_IS_BELOW_0);
		}

		if (ArrayUtils.isEmpty(data)) {
			throw new RamDataException(EnumRamErrorMessage.EMPTY_INPUT);
		}

		for (int index = 0; index < data.length; index++) {
			final Integer key = index + offset;
			IRAMByteValue value = ramCache.getOffsetRAMByteValueCache().get(key);
			// Offsets that are not in the model are added on demand, so writing can grow the cache
			// beyond the model.
			if (value == null) {
				logger.trace("Offset {}+{} is not defined in model. Creating it dynamically", offset, index);
				value = IRamFactory.INSTANCE.createRAMByteValue();
				value.setOffset(key.intValue());
				value.setValue((byte) 0xFF);
				value.setModifiedBits((byte) 0xFF);
				ramCache.getOffsetRAMByteValueCache().put(key.intValue(), value);
			}
			value.setValue(data[index]);
			// Every written byte is marked fully modified, even if its value did not change.
			value.setModifiedBits((byte) 0xFF);
		}
	}

	/**
	 * Clear the modifications of all ram values.
	 */
	public static void clearModifications(final IRamCache ramCache) {
		if (ramCache == null) {
			throw new RamDataException(EnumRamErrorMessage.RAM_MANAGER_IS_NULL);
		}

		for (final IRAMByteValue value : ramCache.getOffsetRAMByteValueCache().values()) {
			value.setModifiedBits((byte) 0x00);
		}
	}

	/**
	 * Clear the modifications of all ram values of the device model.
	 *
	 * @param model device model for which the modifications shall be cleared
	 */
	public final void clearDeviceModelModifications(final IDeviceModel model) {
		if (model == null) {
			throw new RamDataException(EnumRamErrorMessage.DEVICEMODEL_IS_NULL);
		}
		// A model that is not an IDeviceModelInternal fails here with a ClassCastException.
		final IDeviceModelInternal deviceModelInternal = (IDeviceModelInternal) model;
		final IRamCache ramCache = deviceModelInternal.getRamCache();

		clearModifications(ramCache);
	}

	public static Map<IEnumParameters, byte[]> retrieveModifiedVariables(final IRamCache ramCache,
			final Class<? extends IEnumParameters> ramEnumClass) {
		final Map<IEnumParameters, byte[]> modifiedValues = new ConcurrentHashMap<IEnumParameters, byte[]>();
		final IEnumParameters[] paramArray = ramEnumClass.getEnumConstants();

		// Determined over all ram values which are modified
		for (final IRAMValue ramValue : ramCache.getRAMValues()) {
			if (RamValueUtil.INSTANCE.isModified(ramValue)) {
				// Check which parameter this ramValue is part of
				for (final IEnumParameters param : paramArray) {
					// Variables are matched to constants by name against the unique id. Modified
					// values that match no constant are left out.
					if (ramValue.getName().equals(param.getUniqueId())) {
						modifiedValues.put(param, RamValueUtil.INSTANCE.getRamValueBytes(ramValue));
					}
				}
			}
		}

		return modifiedValues;
	}

	public static Boolean isAvailable(final IRamCache ramCache, final List<? extends IEnumParameters> parameterList) {
		// An empty list yields true. The loop stops at the first parameter that is missing from
		// the enum cache.
		boolean available = true;

		for (final IEnumParameters parameter : parameterList) {
			available &= ramCache.getEnumCache().containsKey(parameter);
			if (!available) {
				break;
			}
		}
		return available;
	}

	public static void setModified(final IRamCache ramCache, final Boolean isModified,
			final List<? extends IEnumParameters> parameterList) {
		for (final IEnumParameters parameter : parameterList) {
			final IRAMValue value = ramCache.getEnumCache().get(parameter);
			if (value == null) {
				logger.trace("Variable {} is not present in RAM model.", parameter.getUniqueId());
				continue;
			}
			for (final IRAMByteValue byteValue : value.getConsistsOf()) {
				if (isModified) {
					byteValue.setModifiedBits((byte) 0xFF);
				} else {
					byteValue.setModifiedBits((byte) 0x00);
				}
			}
		}
	}

	public static Boolean isModified(final IRamCache ramCache, final List<? extends IEnumParameters> parameterList) {
		// An empty list, or one whose parameters are all absent, yields false. Absent parameters
		// are skipped, not counted as modified.
		boolean isModified = false;

		for (final IEnumParameters parameter : parameterList) {
			final IRAMValue value = ramCache.getEnumCache().get(parameter);
			if (value == null) {
				logger.trace("Variable {} is not present in RAM model.", parameter.getUniqueId());
				continue;
			}

			isModified |= RamValueUtil.INSTANCE.isModified(value);
			if (isModified) {
				break;
			}
		}

		return isModified;
	}

	public static byte getModifiedBits(final IRamCache ramCache, final long ramDirectAccessOffset) {
		// The long offset is narrowed to int before the lookup. An absent offset returns 0, the
		// same value as an unmodified byte.
		final IRAMByteValue value = ramCache.getOffsetRAMByteValueCache().get((int) ramDirectAccessOffset);
		if (value == null) {
			logger.trace("Offset {} does not exist in RAM model.", ramDirectAccessOffset);
			return 0;
		}
		return value.getModifiedBits();
	}

	/**
	 * @param ramCache the RAM cache of a device
	 * @param parameter the RAM variable
	 * @return size of the parameter value on ram address space
	 */
	public static long getRamVariableSize(final IRamCache ramCache, final IEnumParameters parameter) {
		final IRAMValue value = ramCache.getEnumCache().get(parameter);
		if (value == null) {
			logger.trace("Variable {} is not present in RAM model.", parameter.getUniqueId());
			// Long.MIN_VALUE marks a variable that is not in the model. Callers must check for it
			// before using the size.
			return Long.MIN_VALUE;
		}

		return value.getSize();
	}

	public static long getRamVariableOffset(final IRamCache ramCache, final IEnumParameters parameter) {
		final IRAMValue value = ramCache.getEnumCache().get(parameter);
		if (value == null) {
			logger.trace("Variable {} is not present in RAM model.", parameter.getUniqueId());
			return Long.MIN_VALUE;
		}

		return value.getOffset();
	}

	/**
	 * @param ramCache the RAM cache of a device
	 * @param parameter the RAM variable
	 * @return true if parameter is LSB first or not present, else false
	 */
	public static boolean isRamVariableLsbFirst(final IRamCache ramCache, final IEnumParameters parameter) {
		final IRAMValue value = ramCache.getEnumCache().get(parameter);
		if (value == null) {
			logger.trace("Variable {} is not present in RAM model.", parameter.getUniqueId());
			// An absent variable is reported as LSB first.
			return true;
		}

		return value.getByteOrder() == DataOrderType.LSB_FIRST;
	}

}
