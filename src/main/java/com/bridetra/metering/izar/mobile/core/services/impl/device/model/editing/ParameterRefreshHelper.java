package com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.ParameterAccessor;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.GetterException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import org.eclipse.emf.edit.command.SetCommand;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceModelListener;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Helper class used to refresh parameters, including executing the getters if necessary, and to notify the
 * model listeners about the changes.
 *
 */
public final class ParameterRefreshHelper {

	/**
	 * Singleton instance
	 */
	public static final ParameterRefreshHelper INSTANCE = new ParameterRefreshHelper();

	private static final Logger logger = LoggerFactory.getLogger(ParameterRefreshHelper.class);

	private static final ParameterAccessor accessor = ParameterAccessor.INSTANCE;

	/**
	 * The order matters because findParameterClass returns the first class the value is an
	 * instance of.
	 */
	private static final EClass[] parameterClasses = {ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue(),
			ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue(),
			ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue()};

	/**
	 * Features every parameter value has; they are always compared, whatever the parameter class.
	 */
	private static final EStructuralFeature[] valueFeatures = {
			ParameterPackageImpl.eINSTANCE.getParameterValue_Active(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_ErrorMessage(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_ReadOnly(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_Valid(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_Visible(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_UserVisible(),
			ParameterPackageImpl.eINSTANCE.getParameterValue_UserWriteable(),};

	private static final EClass unitParameterClass = ParameterPackageImpl.eINSTANCE.getParameterWithUnit();

	private static final EStructuralFeature unitFeature = ParameterPackageImpl.eINSTANCE
			.getParameterWithUnit_Unit();

	private static final EStructuralFeature[] selectionFeatures = {
			ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue_Value(),
			ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_PossibleValues(),
			ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_Selection(),
			ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_PossibleValues(),
			ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_Selection(),};

	
	/**
	 * Constructor.
	 */
	private ParameterRefreshHelper() {
		// private constructor, singleton
	}

	/**
	 * Depth-first walk over listeners. It stops at null, at the source itself, and at parameters
	 * already in acc, so cycles end and each dependent is added once.
	 */
	private void collectDependents(final Set<IParameterValue> acc, final IParameterValue source,
	                               final IParameterValue current) {

		if (current == null || current == source || !acc.add(current)) {
			return;
		}
		for (IParameterValue other : current.getListenedBy()) {
			collectDependents(acc, source, other);
		}
	}

	/**
	 * Follows the source's RAM values to their bytes, then to every RAM value sharing any of those
	 * bytes. Example: the source writes A made of bytes b1 and b2, and b2 is also part of B, so
	 * the RAM set is {A, B} and the readers of both are added to target.
	 */
	public static Set<IRAMValue> collectRamDependencies(final Set<IParameterValue> target,
	                                                    final IParameterValue source) {

		Set<IRAMValue> ramValuesUsed = new LinkedHashSet<IRAMValue>();
		for (IRAMValue ramValue : source.getWritesRam()) {
			for (IRAMByteValue consistingOf : ramValue.getConsistsOf()) {
				ramValuesUsed.addAll(consistingOf.getPartOf());
			}
		}
		Collection<IParameterValue> collectChanges = new LinkedList<IParameterValue>();
		for (IRAMValue ram : ramValuesUsed) {
			collectChanges.addAll(ram.getReadByParameter());
		}
		// Removes every occurrence of the source from the list.
		collectChanges.removeAll(Collections.singleton(source));
		logDependencies("RAM", source, collectChanges);
		target.addAll(collectChanges);
		return ramValuesUsed;
	}

	/**
	 * Adds all transitive listeners of the source. A parameter already in target is not descended
	 * into, so listeners reached only through it are not added.
	 */
	public final void collectDependencies(final Set<IParameterValue> target, final IParameterValue source) {

		for (IParameterValue current : source.getListenedBy()) {
			collectDependents(target, source, current);
		}
	}

	private static void logDependencies(final String name, final IParameterValue source,
	                                    final Collection<IParameterValue> collectChanges) {

		// Builds the message only when debug is on, to avoid walking the collection otherwise.
		if (logger.isDebugEnabled()) {
			StringBuilder builder = new StringBuilder().append(name).append(" dependencies of parameter");
			builder.append(source.getEnum().getUniqueId());
			builder.append(" are [");
			for (IParameterValue currentDependency : collectChanges) {
				builder.append(currentDependency.getEnum().getUniqueId());
				builder.append(", ");
			}
			builder.append(']');
			logger.debug(builder.toString());
		}
	}

	/**
	 * Finds the class for the given parameter.
	 * 
	 * @param parameter
	 *            the parameter
	 * @return the Eclass for the parameter given.
	 */
	private static EClass findParameterClass(final IParameterValue parameter) {

		for (EClass current : parameterClasses) {
			if (current.isInstance(parameter)) {
				return current;
			}
		}
		// Returning null makes featuresOf yield an empty list, so no changes are computed for that
		// parameter.
		logger.error("Unsupported parameter type found for parameter {}", parameter.getEnum().getUniqueId());
		return null;
	}

	/**
	 * Refreshes the given {@link IParameterValue} from the RAM and local parameters given, invoking its getter
	 * if it has no default getter method, and appends the resulting changes to the command.
	 * 
	 * @param command
	 *            the command to add the changes to.
	 * @param model
	 *            the model which holds the parameter objects
	 * @param modelValue
	 *            the parameter to update
	 * @param ramParameters
	 *            the RAM parameters to update
	 * @param localParameters
	 *            the non-ram parameters, if any
	 */
	public static void refreshParameter(final CompoundCommand command, final IDeviceModelInternal model,
	                                    final IParameterValue modelValue,
	                                    final IEnumParameters[] ramParameters,
	                                    final IEnumParameters[] localParameters) {

		logger.debug("Refresh parameter {} with dependencies.", modelValue.getEnum().getUniqueId());
		// clone is an untouched snapshot used as the comparison base. updateWithRam is the working
		// copy, so the model object stays unchanged until the set commands run.
		IParameterValue clone = EcoreUtil.copy(modelValue);
		IParameterValue updateWithRam = EcoreUtil.copy(modelValue);
		// Null or empty arrays skip the apply step.
		if (ArrayUtils.isNotEmpty(ramParameters)) {
			ParameterAccessor.notifyRamChange(model, updateWithRam, ramParameters);
		}
		if (ArrayUtils.isNotEmpty(localParameters)) {
			ParameterAccessor.notifyContextChange(model, updateWithRam, localParameters);
		}
		// The getter is read only when there is no default getter method. On NoAccessorException
		// the copy keeps the applied RAM and local values. On ClassCastException it is marked
		// invalid, so the failure appears as a feature change.
		if (updateWithRam.getParameterDefaultGetterMethod() == null) {
			try {
				updateWithRam = accessor.loadParameter(updateWithRam);
			} catch (GetterException e) {
				logger.error("No getter methods found for parameter {}. Skipping refresh.",
						updateWithRam.getName(), e);
			} catch (ClassCastException e) {
				logger.error("Critical exception on getter invocation.", e);
				updateWithRam.setValid(false);
				updateWithRam.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
			}
		}
		List<EStructuralFeature> features = featuresOf(modelValue);
		Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> compute;
		// afterValue is null, so only one comparison pass against the snapshot is made.
		compute = computeChanges(model, features, clone, null, updateWithRam, modelValue);
		List<SetCommand> changes = compute.getElt1();
		Map<EStructuralFeature, Pair<Object, Object>> changedValues = compute.getElt2();
		// Commands are executed before listeners are notified, so listeners see the updated model.
		appendChanges(command, changes);
		notifyListeners(model, modelValue, changedValues);
	}

	/**
	 * Computes the list of EMF commands on the parameter given with the parameter values and the current
	 * values.
	 * 
	 * @param model
	 *            the editing model.
	 * @param features
	 *            all the features need to be checked for changes.
	 * @param beforeValue
	 *            the value before. can be null.
	 * @param afterValue
	 *            the value after. can be null.
	 * @param current
	 *            the current value to switch to.
	 * @param toChange
	 *            the parameter to change
	 * @return a pair containing the list of edit commands and a map of changed features. The map values are
	 *         old, new pairs for model change information to be sent to a listener later.
	 */
	public static Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> computeChanges(
			final IDeviceModelInternal model, final List<EStructuralFeature> features,
			final IParameterValue beforeValue, final IParameterValue afterValue, final IParameterValue current,
			final IParameterValue toChange) {

		// The current value is compared with beforeValue, then with afterValue if given. A feature
		// that differs in both passes gets two identical set commands, and its map entry takes the
		// old value from the second pass.
		List<SetCommand> changes = new ArrayList<SetCommand>();
		Map<EStructuralFeature, Pair<Object, Object>> changedValues;
		changedValues = new LinkedHashMap<EStructuralFeature, Pair<Object, Object>>();
		collectChanges(changes, changedValues, model, features, beforeValue, current, toChange);
		if (afterValue != null) {
			collectChanges(changes, changedValues, model, features, afterValue, current, toChange);
		}
		return new Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>>(changes,
				changedValues);
	}

	/**
	 * Notifies the listeners in the model about the changed values.
	 * 
	 * @param model the model which holds the listeners.
	 * @param toChange the parameter to notify the listeners about.
	 * @param changedValues the changed values.
	 */
	public static void notifyListeners(final IDeviceModelInternal model, final IParameterValue toChange,
	                                   final Map<EStructuralFeature, Pair<Object, Object>> changedValues) {

		List<IDeviceModelListener> type = model.getListeners(toChange);
		List<IDeviceModelListener> all = model.getListeners(null);
		// Listeners for this parameter are called first, then those returned for null. A listener
		// in both lists is called twice.
		for (IDeviceModelListener current : type) {
			current.onParameterChange(model, toChange, changedValues);
		}
		for (IDeviceModelListener current : all) {
			current.onParameterChange(model, toChange, changedValues);
		}
	}

	/**
	 * Returns the changed features to get the model into the correct state.
	 * 
	 * @param modelValue
	 *            parameter to get the features for.
	 * @return the features to update.
	 */
	public static List<EStructuralFeature> featuresOf(final IParameterValue modelValue) {

		EClass pClass;
		pClass = findParameterClass(modelValue);
		if (pClass != null) {
			return featuresFor(pClass);
		}
		return Collections.emptyList();
	}

	/**
	 * Collects the changes to change the current model parameter to the
	 * {@link IParameterValue} given.
	 * 
	 * @param target
	 *            the list of commands to change the parameter model
	 * @param valueMap
	 *            a map with old,new change information for listeners.
	 * @param model
	 *            the editing model.
	 * @param features
	 *            all the features need to be checked for changes.
	 * @param value
	 *            the parameter value to compare with. Can be null.
	 * @param current
	 *            the current value to switch to.
	 * @param toChange
	 *            the parameter to change
	 */
	private static void collectChanges(final List<SetCommand> target,
	                                   final Map<EStructuralFeature, Pair<Object, Object>> valueMap,
	                                   final IDeviceModelInternal model, final List<EStructuralFeature> features,
	                                   final IParameterValue value, final IParameterValue current,
	                                   final IParameterValue toChange) {

		for (EStructuralFeature current2 : features) {
			Object edited = current.eGet(current2);
			// With no comparison value, every feature whose current value is non-null counts as
			// changed.
			Object after = value == null ? null : value.eGet(current2);
			// deepEquals compares arrays by content, so an equal copy of an array does not count
			// as a change.
			if (!Objects.deepEquals(after, edited)) {
				SetCommand changeCommand;
				changeCommand = new SetCommand(model.getUiEditingDomain(), toChange, current2,
						current.eGet(current2));
				target.add(changeCommand);
				valueMap.put(current2, new Pair<Object, Object>(after, edited));
			}
		}
	}

	/**
	 * Appends the changes to the compound command given.
	 * 
	 * @param command
	 *            the command to add the changes to.
	 * @param changes
	 *            the changes to add.
	 */
	public static void appendChanges(final CompoundCommand command, final List<SetCommand> changes) {

		for (SetCommand current : changes) {
			// appendAndExecute runs each command at once. A command that cannot execute is not
			// appended, and that result is ignored here.
			command.appendAndExecute(current);
		}
	}

	/**
	 * Returns the changed features to get the model into the correct state.
	 * 
	 * @param parameterClazz
	 *            the parameter class to get the features for.
	 * @return the features which can have changed.
	 */
	private static List<EStructuralFeature> featuresFor(final EClass parameterClazz) {

		List<EStructuralFeature> ret = new ArrayList<EStructuralFeature>();
		ret.addAll(Arrays.asList(valueFeatures));
		// isSuperTypeOf is also true when the class is the unit class itself.
		if (unitParameterClass.isSuperTypeOf(parameterClazz)) {
			ret.add(unitFeature);
		}
		for (EStructuralFeature current : selectionFeatures) {
			// Only features declared directly on this class match; inherited selection features
			// are not included.
			if (parameterClazz.getEStructuralFeatures().contains(current)) {
				ret.add(current);
			}
		}
		return ret;
	}
}
