package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import lombok.Getter;

/**
 * Helpers for devices whose RAM is described as named ranges. Subclasses supply the RAM data, the
 * device model and the legal variables.
 */
public abstract class AbstractRamUtil<E extends IEnumParameters> {

	/**
	 * Marks "no group" in compactMap and unreadable ranges in parseRamSegments. A real bound equal
	 * to Integer.MIN_VALUE would be taken for this marker.
	 */
	private static final int SKIP = Integer.MIN_VALUE;

	public static enum EnumRamPrefix {

		/**
		 * key for real Ramranges like segment_0 _
		 */
		REAL("segment_"),

		/**
		 * key for virtual ramranges like virtual_emc_configwrite_override_rw_hi _
		 */
		VIRTUAL("virtual_");

		@Getter
		private final String prefix;

		private EnumRamPrefix(final String prefix) {
			this.prefix = prefix;
		}
	}

	public static enum EnumRamSuffix {

		/**
		 * legal
		 */
		LEGAL("_l"),

		/**
		 * non_legal
		 */
		NON_LEGAL("_nl");

		@Getter
		private final String suffix;

		private EnumRamSuffix(final String suffix) {
			this.suffix = suffix;
		}
	}

	public abstract IReadonlyRamData<E> getRamData();

	public abstract IDeviceModel getDeviceModel();

	public abstract List<E> getLegalVariables();

	/**
	 * compactMap generates groups from the given values. <br>
	 * 
	 * A group starts at the first key whose value is not MIN_VALUE, takes the value of its last entry
	 * and ends at the next entry with the value MIN_VALUE. <br>
	 * [2, MIN_VALUE] [4, MIN_VALUE] [6, 10] [8, 20] [12, MIN_VALUE]
	 * 
	 * [MIN_VALUE, MIN_VALUE] will be present at the result if the map ends without an open group! <br>
	 * so the result of this example is: [6, 20] [MIN_VALUE, MIN_VALUE]
	 * 
	 * @param map the start keys with their end values
	 * @return map with not "MIN_VALUE" groups
	 */
	public final Map<Integer, Integer> compactMap(final Map<Integer, Integer> map) {
		final Map<Integer, Integer> ret = new TreeMap<>();

		// Relies on the map iterating in ascending key order, as the TreeMap from parseRamSegments
		// does.
		int last = SKIP;
		int value = SKIP;
		for (final Entry<Integer, Integer> e: map.entrySet()) {
			final int current = e.getKey();
			final int newvalue = e.getValue();
			//never had key
			if ((last == SKIP) && (value == SKIP) && (newvalue != SKIP)) {
				last = current;
				value = newvalue;
				continue;
			}

			//group is finished
			if ((last != SKIP) && (value != SKIP) && (newvalue == SKIP)) {
				ret.put(Integer.valueOf(last), Integer.valueOf(value));
				last = SKIP;
				value = SKIP;
				continue;
			}

			// Inside an open group the end moves to the latest value, so adjacent readable ranges
			// merge into one span from the first start to the last end.
			if ((last != SKIP) && (value != SKIP)) {
				value = newvalue;
			}
		}
		// Always runs: it closes an open group, or else adds the [MIN_VALUE, MIN_VALUE] entry. An
		// empty input yields only that entry.
		ret.put(Integer.valueOf(last), Integer.valueOf(value));
		return ret;
	}

	/**
	 * Returns true as soon as any modified address lies inside a read-write ("_rw_") range with
	 * the given prefix and suffix. Bounds are inclusive at both ends. Empty modifications give
	 * false.
	 */
	public final boolean isModified(final EnumRamPrefix prefix, final EnumRamSuffix suffix, final IDeviceServiceUtil util, final Map<Integer, byte[]> modifications) {
		for (final String rangeName: util.getRamRangeNames(this.getDeviceModel())) {
			//ramdata of the given prefix and suffix and rw
			if (rangeName.startsWith(prefix.getPrefix()) && rangeName.endsWith(suffix.getSuffix()) && rangeName.contains("_rw_")) {
				final Pair<Integer, Integer> ramRangeBoundsReal = util.getRamRangeBounds(this.getDeviceModel(), rangeName);
				for (final Entry<Integer, byte[]> e: modifications.entrySet()) {
					final int currentKey = e.getKey().intValue();
					if ((currentKey >= ramRangeBoundsReal.getElt1().intValue()) && (currentKey <= ramRangeBoundsReal.getElt2().intValue())) {
						return true;
					}
				}

			}
		}
		return false;
	}

	/**
	 * @param prefix the prefix of the ram ranges
	 * @param suffix the suffix of the ram ranges
	 * @param util
	 * @return the start of each ram range with its end, or MIN_VALUE if the user role may not read it
	 */
	public final Map<Integer, Integer> parseRamSegments(final EnumRamPrefix prefix, final EnumRamSuffix suffix, final IDeviceServiceUtil util) {

		final EnumUserRole userRole = this.getDeviceModel().getDeviceRuntimeData().getUserRole();

		final Map<Integer, Integer> ret = new TreeMap<>();
		final List<String> ramRangeNames = util.getRamRangeNames(this.getDeviceModel());

		try {
			//first read ramranges
			for (final String str: ramRangeNames) {
				//ramdata of the given prefix and suffix
				if (str.startsWith(prefix.getPrefix()) && str.endsWith(suffix.getSuffix())) {
					final List<EnumUserRole> rangeNameRoles = util.getRamRangeRolesReading(this.getDeviceModel(), str);
					final Pair<Integer, Integer> ramRangeBoundsReal = util.getRamRangeBounds(this.getDeviceModel(), str);

					//get segments

					final int start = ramRangeBoundsReal.getElt1().intValue();
					final int end = ramRangeBoundsReal.getElt2().intValue();
					//ranges the user role may not read are skipped
					if ((userRole != null) && (!rangeNameRoles.contains(userRole))) {
						ret.put(Integer.valueOf(start), Integer.valueOf(SKIP));
						continue;
					}

					ret.put(Integer.valueOf(start), Integer.valueOf(end));
				}
			}
		} catch (final IndexOutOfBoundsException e) {
			throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, e);
		}
		return ret;
	}

	public final List<E> getLegalVariableModified() {
		// Result order follows getLegalVariables.
		final ArrayList<E> ret = new ArrayList<>(10);
		for (final E variable: this.getLegalVariables()) {
			if (this.getRamData().isModified(variable)) {
				ret.add(variable);
			}
		}
		return ret;
	}

	@SafeVarargs
	public final void removeVariableModification(final Map<Integer, byte[]> modified, final E... varible) {
		for (final E var: varible) {

			// Removes every byte address the variable covers, from offset to offset + size - 1.
			// Addresses not in the map are simply not found by remove.
			final int start = (int) this.getRamData().getRamVariableOffset(var);
			final int length = (int) this.getRamData().getRamVariableSize(var);
			for (int i = start; i < (start + length); i++) {
				modified.remove(Integer.valueOf(i));
			}

		}

	}

	public final void readMapIntoRam(final Map<Integer, Integer> ramData, final IHydrus2CommandLayer cmdLayer, final IGenericRamData<E> ramStorage, final ITaskController controller) throws DeviceException {

		try {
			final Set<Entry<Integer, Integer>> eSet = ramData.entrySet();
			// Spreads 0.49 of progress over the entries, two steps each. For example, 7 entries
			// give 0.07 per step and end at 0.98. An empty map divides to Infinity, but that value
			// is never used.
			double singlePercent = 0.49 / eSet.size();
			double prog = 0;
			controller.setProgress(prog);
			for (final Entry<Integer, Integer> e: eSet) {
				final int start = e.getKey().intValue();
				final int length = e.getValue().intValue();

				// The first step marks the read as started. The second step is the start value
				// handed to the sub-task.
				prog += singlePercent;
				controller.setProgress(prog);
				prog += singlePercent;
				final byte[] ramBytes = cmdLayer.readRam(start, length, controller.createSubTask(prog)).getByteArray();

				ramStorage.writeRam(start, ramBytes);
				// The interrupt is checked only after a range has been read and stored, so every
				// range handled is written completely.
				if (controller.isInterrupted()) {
					break;
				}
			}

		} finally {
			// Runs even when a read throws, so the controller is always marked done.
			controller.setDone();
		}

	}

}
