/*
 * Reads and writes the contents of one display loop. It loads eleven RAM variables, chosen by the
 * subclass, into a DisptabManager and lets that manager work out the layout. getRawValueIntern
 * builds the manager from the current RAM values and returns the contents of the loop with
 * getLoopid(). getValueIntern puts those contents into a multi-selection parameter when
 * isLoopActive() is true. setRawValueIntern rebuilds the manager, replaces one loop's contents and
 * writes the resulting layout back to RAM.
 */
package com.evnevan.device.module.common.sharky;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IMultiSelectionParameterValue;
import com.evnevan.device.module.common.types.SelectableDataRecord;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @param <E> Genericc parameter to specify the Enum type
 */
public abstract class AbstractContextDisplayLoopContents<E extends IEnumParameters> {

	/**
	 * The loop id
	 *
	 * @return
	 */
	public abstract int getLoopid();

	/**
	 * The contents enumeration values
	 *
	 * @return
	 */
	public abstract List<SelectableDataRecord> getPossibleValues();

	/**
	 * Each variable getter names the RAM variable that holds one table value; the read and write
	 * paths both fetch them in the same order to build a DisptabManager.
	 */
	public abstract E getDisptabVariable();

	public abstract E getLooptabs1Variable();

	public abstract E getLooptabs2Variable();

	public abstract E getLooptabs3Variable();

	public abstract E getLooptabs4Variable();

	public abstract E getLooptabs5Variable();

	public abstract E getLooptabs6Variable();

	public abstract E getLooptabe6Variable();

	public abstract E getVmtVariable();

	public abstract E getHwousVariable();

	public abstract E getDispt0maxVariable();

	public abstract boolean isR4Mode();

	public abstract IGenericRamData<E> getRamData();

	/**
	 * The state of the loop, can be calculated by getDISPTAB etc.
	 *
	 * @return if the loop for the given loopid (getLoopID) is active or not
	 */
	public abstract boolean isLoopActive();

	/**
	 * Builds a fresh manager from the RAM on every call, so the result always reflects the current
	 * RAM values rather than any cached state.
	 */
	public final List<SelectableDataRecord> getRawValueIntern() {

		IReadonlyRamData ramData = getRamData();

		HexString disptab = ramData.getRamVariableValue(getDisptabVariable());
		HexString looktabs1 = ramData.getRamVariableValue(getLooptabs1Variable());
		HexString looktabs2 = ramData.getRamVariableValue(getLooptabs2Variable());
		HexString looktabs3 = ramData.getRamVariableValue(getLooptabs3Variable());
		HexString looktabs4 = ramData.getRamVariableValue(getLooptabs4Variable());
		HexString looktabs5 = ramData.getRamVariableValue(getLooptabs5Variable());
		HexString looktabs6 = ramData.getRamVariableValue(getLooptabs6Variable());
		HexString looktabe6 = ramData.getRamVariableValue(getLooptabe6Variable());
		HexString vmt = ramData.getRamVariableValue(getVmtVariable());
		HexString hwous = ramData.getRamVariableValue(getHwousVariable());
		HexString dispt0max = ramData.getRamVariableValue(getDispt0maxVariable());
		// The arguments go in a fixed order (disptab, loop starts 1 to 6, loop-6 end, vmt, hwous,
		// dispt0max, R4 flag), which must match the order in setRawValueIntern.
		return new DisptabManager(disptab, looktabs1, looktabs2, looktabs3, looktabs4, looktabs5, looktabs6, looktabe6, vmt, hwous, dispt0max, isR4Mode())
		        .getLoopContents(getLoopid());
	}

	/**
	 * Changes and returns the same pValue object. When the loop is inactive, only the active flag
	 * changes, and any earlier selection and possible values stay as they were.
	 */
	public final IMultiSelectionParameterValue<SelectableDataRecord> getValueIntern(IMultiSelectionParameterValue<SelectableDataRecord> pValue) {

		IMultiSelectionParameterValue<SelectableDataRecord> lReturn;

		if (isLoopActive()) {

			pValue.setActive(true);
			// Clears the selection before adding, so entries from an earlier read are not left
			// beside the new contents.
			pValue.getSelection().clear();

			List<SelectableDataRecord> loopContents = getRawValueIntern();
			pValue.getSelection().addAll(loopContents);
			pValue.getPossibleValues().clear();
			// Entries read from RAM that are missing from the subclass's list are appended, so
			// every selected entry also appears among the possible values.
			pValue.getPossibleValues().addAll(mergePossibleValues(loopContents, getPossibleValues()));

			lReturn = pValue;
		} else {

			pValue.setActive(false);
			lReturn = pValue;
		}
		return lReturn;
	}

	/**
	 * Keeps values first and in their order, then appends each loop entry not already present,
	 * judged by equals. For example, values [A,B] with loop contents [B,C,C] gives [A,B,C].
	 * Duplicates already inside values are kept.
	 */
	public final List<SelectableDataRecord> mergePossibleValues(List<SelectableDataRecord> loopContents, List<SelectableDataRecord> values) {
		List<SelectableDataRecord> possibleValues = new ArrayList<>(loopContents.size() + values.size());

		possibleValues.addAll(values);
		for (SelectableDataRecord item : loopContents) {
			if (!possibleValues.contains(item)) {
				possibleValues.add(item);
			}
		}
		return possibleValues;
	}

	/**
	 * Reads all variables again so the manager sees every loop's current layout before one loop is
	 * replaced.
	 */
	public final void setRawValueIntern(List<SelectableDataRecord> pLoopContents) {

		IGenericRamData<E> ramData = getRamData();

		HexString disptab = ramData.getRamVariableValue(getDisptabVariable());
		HexString looktabs1 = ramData.getRamVariableValue(getLooptabs1Variable());
		HexString looktabs2 = ramData.getRamVariableValue(getLooptabs2Variable());
		HexString looktabs3 = ramData.getRamVariableValue(getLooptabs3Variable());
		HexString looktabs4 = ramData.getRamVariableValue(getLooptabs4Variable());
		HexString looktabs5 = ramData.getRamVariableValue(getLooptabs5Variable());
		HexString looktabs6 = ramData.getRamVariableValue(getLooptabs6Variable());
		HexString looktabe6 = ramData.getRamVariableValue(getLooptabe6Variable());
		HexString vmt = ramData.getRamVariableValue(getVmtVariable());
		HexString hwous = ramData.getRamVariableValue(getHwousVariable());
		HexString dispt0max = ramData.getRamVariableValue(getDispt0maxVariable());

		DisptabManager disptabManager = new DisptabManager(disptab, looktabs1, looktabs2, looktabs3, looktabs4, looktabs5, looktabs6, looktabe6, vmt, hwous,
		        dispt0max, isR4Mode());
		disptabManager.setLoopContents(getLoopid(), pLoopContents);
		// Writes the starts of all six loops and the end of loop 6 back, not only this loop's own
		// values. vmt, hwous and dispt0max are only read and are never written.
		ramData.setRamVariableValue(getLooptabs1Variable(), disptabManager.getLoopStart(1));
		ramData.setRamVariableValue(getLooptabs2Variable(), disptabManager.getLoopStart(2));
		ramData.setRamVariableValue(getLooptabs3Variable(), disptabManager.getLoopStart(3));
		ramData.setRamVariableValue(getLooptabs4Variable(), disptabManager.getLoopStart(4));
		ramData.setRamVariableValue(getLooptabs5Variable(), disptabManager.getLoopStart(5));
		ramData.setRamVariableValue(getLooptabs6Variable(), disptabManager.getLoopStart(6));
		ramData.setRamVariableValue(getLooptabe6Variable(), disptabManager.getLoopEnd(6));

		// Writes the display table itself after the loop bounds.
		ramData.setRamVariableValue(getDisptabVariable(), disptabManager.getDisptab());
	}

}
