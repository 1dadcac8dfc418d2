/*
 * Re-reads one parameter through its getter and writes the result into the model as undoable set
 * commands. Execute runs the queued trace entry, loads a copy, appends one set command per feature
 * to this compound, then informs the parameter's own listeners before the model-wide ones.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.ParameterAccessor;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.exception.GetterException;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import org.eclipse.emf.edit.command.SetCommand;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefreshParameterCommand extends CompoundCommand {

	private static final Logger logger = LoggerFactory.getLogger(RefreshParameterCommand.class);

	private static final ParameterAccessor accessor = ParameterAccessor.INSTANCE;

	private static final ParameterRefreshHelper helper = ParameterRefreshHelper.INSTANCE;

	private final IParameterValue parameter;

	private final IDeviceModelInternal model;

	public RefreshParameterCommand(final IDeviceModelInternal model, final IParameterValue parameter) {

		this.parameter = parameter;
		this.model = model;
		// Appended through super, so the trace runs as the first child when execute calls
		// super.execute.
		super.append(new TraceCommand("Refresh parameter " + parameter.getName()));
	}

	@Override
	public void execute() {

		super.execute();
		// Working on a copy means the live parameter changes only through the set commands, which
		// keeps undo complete.
		IParameterValue newValue = EcoreUtil.copy(parameter);
		try {
			newValue = accessor.loadParameter(newValue);
		} catch (GetterException e) {
			// A missing getter leaves newValue as the plain copy, so the steps below still rewrite
			// the parameter's present values.
			logger.error("No getter methods found for parameter {} . Skipping refresh.",
					parameter.getEnum().getUniqueId());
		} catch (ClassCastException e) {
			logger.error("Critical exception on getter invocation.", e);
			newValue.setValid(false);
			newValue.setErrorMessage(EnumParameterErrorMessage.UNKNOWN_ERROR);
		}
		List<EStructuralFeature> features = ParameterRefreshHelper.featuresOf(parameter);
		Pair<List<SetCommand>, Map<EStructuralFeature, Pair<Object, Object>>> compute;
		// With both comparison values null, every feature whose value in newValue is not null
		// yields a set command, whether or not it changed, and its listener entry maps null to
		// that value; for example, a valid flag of true gives the pair (null, true).
		compute = ParameterRefreshHelper.computeChanges(model, features, null, null, newValue, parameter);
		List<SetCommand> changes = compute.getElt1();
		Map<EStructuralFeature, Pair<Object, Object>> changedValues = compute.getElt2();
		ParameterRefreshHelper.appendChanges(this, changes);
		ParameterRefreshHelper.notifyListeners(model, parameter, changedValues);
	}
}
