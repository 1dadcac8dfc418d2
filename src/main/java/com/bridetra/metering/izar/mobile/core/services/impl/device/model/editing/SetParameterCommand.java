/*
 * Applies a user-entered value to one parameter as one undoable compound command, then refreshes
 * the parameters that depend on it. Execute checks time and date values, runs the accessor's
 * validation and setter on a copy, and reads the value back when there is no default getter. The
 * differences become set commands appended here, and listeners are notified. Only for a valid
 * value is each dependent refreshed in the same compound, so one undo reverts all of it.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.ParameterType;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.ParameterAccessor;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.GetterException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.InvalidParameterValueException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import org.eclipse.emf.edit.command.SetCommand;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DatePoint;
import com.bridetra.metering.izar.module.common.api.v1r0.time.TimePoint;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.impl.ParameterPackageImpl;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetParameterCommand extends CompoundCommand {

	private static final ParameterAccessor accessor = ParameterAccessor.INSTANCE;

	private static final Logger logger = LoggerFactory.getLogger(SetParameterCommand.class);

	private final IParameterValue parameter;

	private final Object newValue;

	/**
	 * The feature that receives newValue, chosen by the constructor from the parameter's class.
	 */
	private final EAttribute attribute;

	private final IDeviceModelInternal model;

	public SetParameterCommand(final IParameterValue parameter, final Object newValue,
	                           final IDeviceModelInternal model) {

		this.parameter = parameter;
		this.model = model;
		this.newValue = newValue;
		// EClasses are compared by identity, so a subclass of one of these three classes reaches
		// the exception branch.
		if (parameter.eClass() == ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue()) {
			this.attribute = ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue_Value();
		} else if (parameter.eClass() == ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue()) {
			this.attribute = ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_Selection();
		} else if (parameter.eClass() == ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue()) {
			this.attribute = ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_Selection();
		} else {
			String message = "Cannot use unknown IParameterValue subclass " + parameter.eClass();
			logger.error(message);
			throw new IllegalArgumentException(message);
		}
		super.append(new TraceCommand("Set parameter " + parameter.getEnum().getUniqueId() + "attribute "
				+ attribute.getName() + " from " + parameter.eGet(attribute) + " to " + newValue));
	}

	@Override
	public final void execute() {
        
		try {
            // A copy as the parameter would look with the new value stored directly; it is the
            // second comparison base for computeChanges.
            IParameterValue before = EcoreUtil.copy(this.parameter);
            before.eSet(this.attribute, this.newValue);
            boolean hasLocalGetter = (before.getParameterDefaultGetterMethod() != null);
            // modelParameter goes through validation, setter and reload, while beforeValue keeps
            // the state from before the change; both are copies, so the live parameter changes
            // only through set commands.
            IParameterValue modelParameter = EcoreUtil.copy(this.parameter);
            IParameterValue beforeValue = EcoreUtil.copy(this.parameter);
            if (logger.isDebugEnabled()) {
                logger.debug("Set model ParameterValue {} from {} to {}.", modelParameter.getEnum().getUniqueId(),
                        modelParameter.eGet(this.attribute), this.newValue);
            }
            boolean valueFine = true;
            switch (parameter.getType()) {
            case TIME:
                valueFine = newValue instanceof TimePoint;
                if (valueFine) {
                    TimePoint tp = (TimePoint) newValue;
                    valueFine &= tp.getHour() >= 0 && tp.getHour() <= 23;
                    valueFine &= tp.getMinute() >= 0 && tp.getMinute() <= 59;
                    valueFine &= tp.getSecond() >= 0 && tp.getSecond() <= 59;
                }
                break;
            case DATE:
                valueFine = newValue instanceof DatePoint;
                if (valueFine) {
                    DatePoint dp = (DatePoint) newValue;
                    valueFine &= !dp.isInvalid() && (dp.getYear() >= 2000);
                    if (valueFine) {
                        // a round trip through Calendar detects dates that do not exist
                        Calendar cal = dp.toCalendar();
                        DatePoint roundTripDate = new DatePoint(cal);
                        // The check passes only when year, month and day all survive the Calendar
                        // round trip unchanged; any field the Calendar shifts marks the value out
                        // of range.
                        valueFine &= (dp.getYear() == roundTripDate.getYear()) & (dp.getMonth() == roundTripDate.getMonth())
                                & (dp.getDay() == roundTripDate.getDay());
                    }
                }
                break;
            default:
                break;
            }
            if (valueFine) {
                // validateParameter may return a different object, so its result replaces
                // modelParameter; the setter runs only if that result is valid.
                modelParameter = accessor.validateParameter(modelParameter, newValue);
                try {
                    if (modelParameter.isValid()) {
                        modelParameter = accessor.setParameter(modelParameter, newValue);
                    }
                } catch (GetterException e) {
                    logger.error("No method available to set parameter {} . Only set value in model.",
                            modelParameter.getName(), e);
                }
            } else {
                // A failed time or date check bypasses the accessor and marks the copy invalid
                // with VALUE_OUT_OF_RANGE.
                modelParameter.setValid(false);
                modelParameter.setErrorMessage(EnumParameterErrorMessage.VALUE_OUT_OF_RANGE);
            }
            // Read before the reload below, which may itself mark the copy invalid; the later
            // branches use this earlier result.
            boolean validationOK = modelParameter.isValid();
            super.execute();
            // A valid value on a parameter without a default getter is read back through the
            // getter, so the model shows what the accessor returns rather than the typed value.
            if (validationOK && !hasLocalGetter) {
                try {
                    modelParameter = accessor.loadParameter(modelParameter);
                } catch (GetterException e) {
                    logger.error("No getter methods found for parameter {}. Skipping refresh.", parameter.getName(), e);
                } catch (ClassCastException e) {
                    logger.error("Critical exception on getter invocation.", e);
                    modelParameter.setValid(false);
                    modelParameter.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
                }
            } else {
                // Otherwise the typed value is stored as is, so an invalid entry still reaches the
                // model together with its invalid flag and error message.
                modelParameter.eSet(this.attribute, this.newValue);
            }
            List<EStructuralFeature> features = ParameterRefreshHelper.featuresOf(parameter);
            Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> compute;
            // Differences are found against the old state, then against the typed value; a feature
            // differing from both gets two set commands and its listener entry keeps the second
            // pair. Example: old 3, typed 5, read back 4 gives (5, 4); if 5 is read back, the pair
            // stays (3, 5).
            compute = ParameterRefreshHelper.computeChanges(model, features, beforeValue, before, modelParameter, parameter);
            List<SetCommand> changes = compute.getElt1();
            Map<EStructuralFeature, Pair<Object, Object>> changedValues = compute.getElt2();

            ParameterRefreshHelper.appendChanges(this, changes);
            // For an invalid value, listeners hear nothing about value or selection changes,
            // though the set commands above already carry them; changes to flags and the message
            // are still reported.
            if (!validationOK) {
                changedValues.remove(ParameterPackageImpl.eINSTANCE.getPrimitiveParameterValue_Value());
                changedValues.remove(ParameterPackageImpl.eINSTANCE.getSingleSelectionParameterValue_Selection());
                changedValues.remove(ParameterPackageImpl.eINSTANCE.getMultiSelectionParameterValue_Selection());
            }
            ParameterRefreshHelper.notifyListeners(model, parameter, changedValues);
            if (validationOK) {
                Set<IParameterValue> collectChanges = new LinkedHashSet<IParameterValue>();
                // RAM dependents are parameters that read any RAM value sharing a byte with the
                // RAM this parameter writes; the returned RAM values become an enum array for the
                // refresh calls.
                Set<IRAMValue> ramValuesUsed = ParameterRefreshHelper.collectRamDependencies(collectChanges, parameter);
                IEnumParameters[] ramParameters = new IEnumParameters[ramValuesUsed.size()];
                int i = 0;
                for (IRAMValue ram : ramValuesUsed) {
                    ramParameters[i] = ram.getEnum();
                    i++;
                }
                // Adds parameters reachable through listenedBy links, each once; removing the
                // parameter itself afterwards keeps it from refreshing itself.
                ParameterRefreshHelper.INSTANCE.collectDependencies(collectChanges, parameter);
                collectChanges.remove(parameter);
                for (IParameterValue current : collectChanges) {
                    // Each dependent is refreshed with the RAM enums and this parameter's enum as
                    // context, and its commands are appended to this compound.
                    ParameterRefreshHelper.refreshParameter(this, model, current, ramParameters,
                            new IEnumParameters[] { parameter.getEnum() });
                }
            }
        } catch (InvalidParameterValueException e) {
            // An InvalidParameterValueException anywhere above is only logged; the steps after the
            // throw are skipped, and commands already appended stay in this compound.
            logger.error("Cannot set value null to parameter {}", e.getParameter().getName(), e);
        }
	}
}
