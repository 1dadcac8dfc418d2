/*
 * Collects parameter changes and raw RAM variable changes, then in execute applies them to the RAM
 * data and sends each resulting modified address to the device through the IApplicationPrios
 * layer. initialize must be called first, since execute reads the device model and RAM data it
 * sets. Modifications pending before execute are held aside, cleared and written back afterwards,
 * so only this operation's changes are sent. Progress is reported per sent address, and the
 * controller is marked done on every exit.
 */
package com.evnevan.device.module.common.rc.pulse;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class AbstractPriosSetParameterOperation<R extends IEnumParameters> implements IDeviceOperation {

    /**
     * Keyed by parameter; adding the same key again replaces the earlier value, and HashMap gives
     * no application order.
     */
    private final Map<IParameterValue, Object> parametersToChangeMap = new HashMap<IParameterValue, Object>();
    private final Map<R, HexString> ramVariablesToChange = new HashMap<R, HexString>();

    private IGenericRamData<R> ramData;
    private IDeviceModel deviceModel;

    public void addParameterToChange(final IParameterValue parameterValue, final Object value)
    {
        parametersToChangeMap.put(parameterValue, value);
    }

    public void addRamValueToChange(final R ramParameter, final HexString value)
    {
        ramVariablesToChange.put(ramParameter, value);
    }
    
    @Override
    public void execute(final ITaskController controller) throws DeviceException
    {
        try {
            
            // If the layer does not implement IApplicationPrios the cast throws before RAM data is
            // touched, and only the outer finally runs.
            final IApplicationPrios applicationLayer = (IApplicationPrios) deviceModel.getDeviceRuntimeData()
                    .getApplicationLayer();

            final Map<Integer, byte[]> formerModifications = ramData.retrieveModificationMap();

            // Taken before the clear below, so the inner finally knows whether anything needs
            // writing back.
            final boolean modificationMapHasContent = !formerModifications.isEmpty();

            if (modificationMapHasContent) {

                // don't save the current modification map 
                ramData.clearModifications();
            }

            try {
            for (final Entry<IParameterValue, Object> entry : parametersToChangeMap.entrySet()) {

                DeviceServiceUtilImpl.INSTANCE.setParameterValue(deviceModel, entry.getKey(), entry.getValue());
            }

            for (final Entry<R, HexString> entry : ramVariablesToChange.entrySet()) {

                ramData.setRamVariableValue(entry.getKey(), entry.getValue());
            }

            // After the earlier clear this holds only what changed since then, through the two
            // loops above.
            final Map<Integer, byte[]> newModifications = ramData.retrieveModificationMap();

            if (!newModifications.isEmpty()) {
                // transfer the map 
                
                final double progressStep = 1. / newModifications.size();
                int counter = 0;

                for (final Entry<Integer, byte[]> modificationEntry : newModifications.entrySet()) {
                    
                    // An interruption skips the remaining addresses; the inner finally still
                    // clears and restores.
                    if (controller.isInterrupted()) {
                        break;
                    }

                    final Integer address = modificationEntry.getKey();
                    final byte[] dataContent = modificationEntry.getValue();

                    try {
                        // send new data 
                        applicationLayer.sendWritingDataMultiframe(address, dataContent);

                    } catch (final IOException e) {
                        // A failed write sets an error but does not stop the loop, so later
                        // addresses are still sent.
                        controller.setErrorMessage(EnumDeviceErrorMessage.COMMUNICATION_FAILED);
                    }

                    counter++;

                    // Example: with four addresses the step is 0.25, reported as 0.25, 0.5, 0.75
                    // and 1.0.
                    controller.setProgressTimer(counter * progressStep, 1.);
                }
            }

            } finally {
            // forget all modifications, because the current map is no longer valid
            ramData.clearModifications();

            // Restoring runs after the clear, so the modifications held before execute are written
            // back into the RAM data.
            if (modificationMapHasContent) {

                for (final Entry<Integer, byte[]> entry : formerModifications.entrySet()) {

                    final Integer addr = entry.getKey();
                    final byte[] data = entry.getValue();
                    
                    // insert the former parameter values 
                    ramData.writeRam(addr, data);
                }
            }
            }

        } finally {
            
                // Runs even when applying or sending throws.
                controller.setDone();
        }
    }

    public void initialize(final IDeviceModel deviceModel, final IGenericRamData<R> ramData)
    {
        this.ramData = ramData;
        this.deviceModel = deviceModel;
    }
}
