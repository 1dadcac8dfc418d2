/*
 * Re-reads a parameter value after RAM or context changes and compares each relevant EMF feature
 * of the old and new state. Each differing feature becomes a SetCommand run through a
 * CompoundCommand, and device-model listeners are then told which features changed. Which features
 * are compared depends on the value's EClass, and the tables for this are built once in the static
 * block. Separate helpers gather the parameters that share RAM bytes with a parameter, and the
 * full set of parameters that listen to it directly or indirectly.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.ParameterAccessor;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.GetterException;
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
 * Refresh helper for ParameterValues that seeks for parameter-ram-variables that have been changed by parameter-related command execution
 * and adjusts already known parameter values to the new values contained in ram.
 */
@SuppressWarnings("synthetic-access")
public final class ParameterRefresher {

	/**
	 * Sole instance, since the constructor is private.
	 */
	public static final ParameterRefresher INSTANCE = new ParameterRefresher();
	private static final Logger log = LoggerFactory.getLogger(ParameterRefresher.class);

	private static final ParameterAccessor getterInvoker = ParameterAccessor.INSTANCE;
	/**
	 * findValueClass checks these in order and the first match wins.
	 */
	private static final EClass[] valueClasses;
	private static final EStructuralFeature[] commonFeatures;
	/**
	 * Classes derived from this one also get the unit feature compared.
	 */
	private static final EClass parameterWithUnitClass;
	private static final EStructuralFeature unitFeature;
	/**
	 * A value feature is compared only if the class declares it itself, because
	 * getEStructuralFeatures lists only a class's own features, not inherited ones.
	 */
	private static final EStructuralFeature[] valueFeatures;

	static {
		ParameterPackageImpl eINSTANCE = ParameterPackageImpl.eINSTANCE;
		valueClasses =
				new EClass[] {
						eINSTANCE.getPrimitiveParameterValue(),
						eINSTANCE.getSingleSelectionParameterValue(),
						eINSTANCE.getMultiSelectionParameterValue()
				};
		commonFeatures =
				new EStructuralFeature[] { eINSTANCE.getParameterValue_Active(),
						eINSTANCE.getParameterValue_ErrorMessage(),
						eINSTANCE.getParameterValue_ReadOnly(),
						eINSTANCE.getParameterValue_Valid(),
						eINSTANCE.getParameterValue_Visible(),
						eINSTANCE.getParameterValue_UserVisible(),
						eINSTANCE.getParameterValue_UserWriteable()
				};
		parameterWithUnitClass = eINSTANCE.getParameterWithUnit();
		unitFeature = eINSTANCE.getParameterWithUnit_Unit();
		valueFeatures =
				new EStructuralFeature[] {
						eINSTANCE.getPrimitiveParameterValue_Value(),
						eINSTANCE.getSingleSelectionParameterValue_PossibleValues(),
						eINSTANCE.getSingleSelectionParameterValue_Selection(),
						eINSTANCE.getMultiSelectionParameterValue_PossibleValues(),
						eINSTANCE.getMultiSelectionParameterValue_Selection()
				};
	}

	/**
	 * Depth-first walk over listenedBy that stops at null, at the starting parameter and at
	 * anything already collected, so cycles end. For example, if A is listened to by B, B by C and
	 * C by A, collecting for A yields {B, C}.
	 */
	private void collectListenersRecursive(
			final Set<IParameterValue> collectedListeners,
			final IParameterValue param, final IParameterValue listener) {
		if (listener == null || listener == param) {
			return;
		} else {
			if (collectedListeners.add(listener)) {
				for (IParameterValue nextListener : listener.getListenedBy())
					this.collectListenersRecursive(collectedListeners, param, nextListener);
			}
		}
	}

	/**
	 * @param ramDependencies
	 *            the set of dependencies to add to
	 * @param parameterValue
	 *            the parameter value to check for ram variable dependencies
	 */
	public static Set<IRAMValue> addRamDependencies(final Set<IParameterValue> ramDependencies, final IParameterValue parameterValue) {
		// Widens the written RAM values by going through their bytes to every RAM value that
		// contains any of those bytes, so overlapping RAM values count as written too.
		Set<IRAMValue> writesRam = new LinkedHashSet<>();
		for (IRAMValue ramValue : parameterValue.getWritesRam()) {
			for (IRAMByteValue ramByteValue : ramValue.getConsistsOf()) {
				writesRam.addAll(ramByteValue.getPartOf());
			}
		}
		// A parameter that reads several RAM values appears several times here, and the duplicates
		// collapse when it is added to the result set.
		Collection<IParameterValue> allParameters = new LinkedList<>();
		for (IRAMValue ramValue : writesRam) {
			allParameters.addAll(ramValue.getReadByParameter());
		}
		// Removes every occurrence of the parameter itself, so it is never listed as its own
		// dependency.
		allParameters.removeAll(Collections.singleton(parameterValue));
		logDependencies("RAM", parameterValue, allParameters);
		ramDependencies.addAll(allParameters);
		// Returns the widened RAM set, while the dependent parameters go into the caller's set.
		return writesRam;
	}

	/**
	 * Parameters already in the given set are not walked again, so one set can be shared across
	 * several calls.
	 */
	public void collectListeners(final Set<IParameterValue> collectedListeners, final IParameterValue param) {
		for (IParameterValue listener : param.getListenedBy())
			this.collectListenersRecursive(collectedListeners, param, listener);
	}

	private static void logDependencies(final String dependencySourcedCalled, final IParameterValue parameterValue,
			final Collection<IParameterValue> allParameters) {
		// The string is built only when debug logging is on.
		if (log.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder(dependencySourcedCalled).append(" dependencies of parameter"); //$NON-NLS-1$
			sb.append(parameterValue.getEnum().getUniqueId()).append(" are ["); //$NON-NLS-1$
			for (IParameterValue pv : allParameters) {
				sb.append(pv.getEnum().getUniqueId()).append(", "); //$NON-NLS-1$
			}
			sb.append(']');
			log.debug(sb.toString());
		}
	}

	/**
	 * Returns the EClass in {@link #valueClasses} to which the {@code parameterValue} is an instance of.
	 *
	 * @return the class in {@link #valueClasses} to which the {@code parameterValue} is an instance of
	 */
	private static EClass findValueClass(final IParameterValue parameterValue) {
		// If nothing matches it returns null, so getFeatures yields an empty list and no changes
		// are found.
		for (final EClass ec : valueClasses)
			if (ec.isInstance(parameterValue))
				return ec;
		log.error("Unsupported parameter type found for parameter {}", parameterValue.getEnum().getUniqueId()); //$NON-NLS-1$
		return null;
	}

	/**
	 * @param dmModel
	 *            the model
	 * @param regulerParam
	 *            the "regular" parameter to refresh
	 * @param ramTargets
	 *            the ram parameters that should be read/set
	 * @param contextTargets
	 *            the context accessors that should be read/set
	 */
	public static void refresh(final CompoundCommand cc, final IDeviceModelInternal dmModel, final IParameterValue regulerParam,
			final IEnumParameters[] ramTargets, final IEnumParameters[] contextTargets) {
		log.debug("Refresh parameter {} with dependencies.", regulerParam.getEnum().getUniqueId()); //$NON-NLS-1$
		// `current` is a snapshot taken before anything is changed, and `fetched` is updated with
		// the new state. The real parameter is changed only through the generated commands.
		final IParameterValue current = EcoreUtil.copy(regulerParam);
		IParameterValue fetched = EcoreUtil.copy(regulerParam);

		// ArrayUtils.isNotEmpty is false for null as well as for empty arrays, so either skips the
		// notification.
		if (ArrayUtils.isNotEmpty(ramTargets)) {
			ParameterAccessor.notifyRamChange(dmModel, fetched, ramTargets);
		}
		if (ArrayUtils.isNotEmpty(contextTargets)) {
			ParameterAccessor.notifyContextChange(dmModel, fetched, contextTargets);
		}

		// On GetterException `fetched` keeps only the effects of the notifications above. On
		// ClassCastException it is marked invalid with UNKNOWN_ERROR, and these values then differ
		// from `current` and are written to the real parameter.
		if (fetched.getParameterDefaultGetterMethod() == null) {
			try {
				fetched = getterInvoker.loadParameter(fetched);
			} catch (final GetterException e) {
				log.error("No getter methods found for parameter {}. Skipping refresh.", fetched.getName(), e); //$NON-NLS-1$
			} catch (final ClassCastException e) {
				log.error("Critical exception on getter invocation.", e); //$NON-NLS-1$
				fetched.setValid(false);
				fetched.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
			}
		}

		// The positional mapping makes the pre-change copy the only base (the second base is
		// null), takes `fetched` as the new values, and makes regulerParam itself the target of
		// the commands.
		final Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> commandChanges =
				computeChanges(dmModel,
						getFeatures(regulerParam),
						current,
						null,
						fetched,
						regulerParam
				);
		final List<SetCommand> listenCommands = commandChanges.getElt1();
		final Map<EStructuralFeature, Pair<Object, Object>> changes = commandChanges.getElt2();

		// Commands run before listeners are notified, so listeners see the updated model.
		executeChanges(cc, listenCommands);
		notifyListeners(dmModel, regulerParam, changes);
	}

	public static Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> computeChanges(
			final IDeviceModelInternal dmModel, final List<EStructuralFeature> features, final IParameterValue regulerParam,
			final IParameterValue current, final IParameterValue fetched, final IParameterValue changedParameter) {
		final List<SetCommand> listenCommands = new ArrayList<>();
		final Map<EStructuralFeature, Pair<Object, Object>> changes = new LinkedHashMap<>();
		// A second base, if given, is compared too. Its Pair replaces any earlier entry for the
		// same feature, while its commands are appended, so one feature may get two SetCommands.
		collectChanges(listenCommands, changes, dmModel, features, regulerParam, fetched, changedParameter);
		if (current != null) {
			collectChanges(listenCommands, changes, dmModel, features, current, fetched, changedParameter);
		}
		return new Pair<>(listenCommands, changes);
	}

	public static void notifyListeners(final IDeviceModelInternal dmModel, final IParameterValue changedParameter,
			final Map<EStructuralFeature, Pair<Object, Object>> changes) {
		// Listeners for this parameter are called first, then model-wide listeners, which are
		// looked up with a null key.
		List<IDeviceModelListener> listeners = dmModel.getListeners(changedParameter);
		List<IDeviceModelListener> dmListeners = dmModel.getListeners(null);
		for (final IDeviceModelListener iDeviceModelListener : listeners)
			iDeviceModelListener.onParameterChange(dmModel, changedParameter, changes);
		for (final IDeviceModelListener iDeviceModelListener : dmListeners)
			iDeviceModelListener.onParameterChange(dmModel, changedParameter, changes);
	}

	public static List<EStructuralFeature> getFeatures(final IParameterValue regulerParam) {
		List<EStructuralFeature> features = Collections.emptyList();
		final EClass ec = findValueClass(regulerParam);
		if (ec != null) {
			features = getFeaturesForClass(ec);
		}
		return features;
	}

	/**
	 * Collects values differing in referenced ram value.
	 */
	private static void collectChanges(final List<SetCommand> listenCommands,
			final Map<EStructuralFeature, Pair<Object, Object>> changes, final IDeviceModelInternal dmModel,
			final List<EStructuralFeature> features, final IParameterValue baseParam, final IParameterValue paramValue,
			final IParameterValue changedParam) {
		// Objects.deepEquals also compares array contents. For example, if Valid is true in the
		// base and false in paramValue, one command sets Valid to false on changedParam and
		// `changes` maps Valid to (true, false).
		for (final EStructuralFeature feature : features) {
			final Object toSet = paramValue.eGet(feature);
			// A null base treats every old value as null, so any non-null new value counts as a
			// change.
			final Object old = baseParam == null ? null : baseParam.eGet(feature);
			if (!Objects.deepEquals(old, toSet)) {
				// The command targets changedParam, not paramValue or the base.
				final SetCommand command = new SetCommand(dmModel.getUiEditingDomain(), changedParam, feature,
						paramValue.eGet(feature));
				listenCommands.add(command);
				changes.put(feature, new Pair<>(old, toSet));
			}
		}
	}

	public static void executeChanges(final CompoundCommand cc, final List<SetCommand> listenCommands) {
		// appendAndExecute runs each command at once in list order and appends only those that
		// could execute, so undoing cc reverts them together.
		for (final SetCommand command : listenCommands)
			cc.appendAndExecute(command);
	}

	private static List<EStructuralFeature> getFeaturesForClass(final EClass ec) {
		// Order is the common features, then the unit feature, then the value features in table
		// order.
		final List<EStructuralFeature> features = new ArrayList<>();
		features.addAll(Arrays.asList(commonFeatures));
		if (parameterWithUnitClass.isSuperTypeOf(ec))
			features.add(unitFeature);
		for (final EStructuralFeature sf : valueFeatures)
			if (ec.getEStructuralFeatures().contains(sf))
				features.add(sf);
		return features;
	}

	/** Forbidden constructor. */
	private ParameterRefresher() {
		super();
	}
}
