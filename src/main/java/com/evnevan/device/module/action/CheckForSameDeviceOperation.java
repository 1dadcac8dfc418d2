package com.evnevan.device.module.action;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.DeviceChangedException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * CheckForSameDeviceOperation checks if device has changed.
 *
 */
public class CheckForSameDeviceOperation extends AbstractDeviceCommonOperation {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(CheckForSameDeviceOperation.class);

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("null")
    @Override
    public final void execute(final ITaskController controller) throws DeviceException {
        // setDone sits in the finally block, so the task is marked finished on every path,
        // including the thrown DeviceExceptions and a changed device.
        try {
            IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData = getDeviceModel().getDeviceRuntimeData();

            // the application layer is the real one (to speak with)
            // it´s not the current one (there might be several layers beside each other)
            IApplicationLayer applicationLayer = deviceRuntimeData.getApplicationLayer();

            // A SITP layer only wraps the layer that talks to the device. It is unwrapped first,
            // so the protocol-layer check and the scans below act on that inner layer.
            if (applicationLayer instanceof IApplicationLayerSitp) {
                applicationLayer = ((IApplicationLayerSitp) applicationLayer).getApplicationlayer();
            }

            controller.setProgress(0.05d);

            // in this method we must differentiate between protocol layers
            // depending on the protocol layer, different conditions must be checked
            EnumProtocolLayer protocolLayer = applicationLayer.getParams().getProtocolLayer();
            // The MBUS and IZAR_CENTER branches do nothing, so execute returns normally and the
            // device counts as unchanged.
            if (protocolLayer == EnumProtocolLayer.MBUS) {
                // MODE_T: no identification number is contained
                // MODE_S works with production number only
                // => no check possible / necessary (see also CheckForSameTypeOperation)/
                // this check is not really done if automatically identified device has changed
            } else if (protocolLayer == EnumProtocolLayer.IZAR_CENTER) {
                // IZAR_CENTER itself works with an identification number (not a production number)
                // => no check possible / necessary (see also CheckForSameTypeOperation)/
                // this check is not really done if the cable physically changened in the IZAR center
            } else if (protocolLayer == EnumProtocolLayer.PRIOS || protocolLayer == EnumProtocolLayer.HY_GROUP_IRDA) {
                // PRIOS might change between different manufacturers (for PRIOS this check is really done)
                // and might contain other radio modules (but uses the same protocol)
                DeviceServicesImpl inst = DeviceServicesImpl.INSTANCE;

                IScanResult scanResult = inst.getDeviceInterpreterService().scanLayer(
                        controller.createSubTask(0.8d), applicationLayer);

                // A null result means nothing was found. The scan is repeated exactly once; a
                // second null fails with COMMUNICATION_LAYER_UNAVAILABLE, and no fabrication
                // number is compared.
                if (scanResult == null) {
                    // try again once if nothing was found (resolves some communication issues)
                    LOG.info("Nothing found on scan. Try again.");
                    scanResult = inst.getDeviceInterpreterService().scanLayer(
                            controller.createSubTask(0.99d), applicationLayer);
                    if (scanResult == null) {
                        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
                    }
                }

                controller.setProgress(0.99d);

                // The saved fabrication number from the runtime data is compared with the one the
                // device reports now.
                checkProductionNumber(deviceRuntimeData.getDeviceFabricationNumber(),
                        scanResult.getFabricationNumber());
            } else {
                // Any protocol layer not listed above is rejected rather than passed unchecked.
                throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
            }
        } finally {
            controller.setDone();
        }
    }

    /**
     * Compare fabrication number.
     *
     * @param deviceFabricationNumber fabrication number (saved value)
     * @param scannedFabricationNumber fabrication number (value available on device)
     * @throws DeviceChangedException
     */
    private void checkProductionNumber(final String deviceFabricationNumber, final String scannedFabricationNumber)
            throws DeviceChangedException {
        // equalsIgnoreCase is null-safe: two nulls count as equal, one null against a value is a
        // mismatch. Letter case is ignored, so "00ab12" matches "00AB12".
        if (!StringUtils.equalsIgnoreCase(deviceFabricationNumber, scannedFabricationNumber)) {
            LOG.error("Device with different production number detected. Expected {} but was {}", deviceFabricationNumber,
                    scannedFabricationNumber);

            // Thrown only after the mismatch has been logged with both values.
            throw new DeviceChangedException();
        }

    }
}
