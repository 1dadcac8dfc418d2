package com.evnevan.device.module.action;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IScanResult;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.IApplicationLayerSitp;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception.DeviceTypeChangedException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.DeviceServicesImpl;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * Checks that the connected device is still of the saved type. For HY_GROUP_IRDA it compares
 * manufacturer and generation, and for PRIOS the radio module type. MBUS and IZAR_CENTER pass
 * without a check, and every other protocol layer is rejected.
 */
public class CheckForSameTypeOperation extends AbstractDeviceCommonOperation {

    /** Logger. */
    private static final Logger LOG = LoggerFactory.getLogger(CheckForSameTypeOperation.class);

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("null")
    @Override
    public final void execute(final ITaskController controller) throws DeviceException {
        // setDone in finally marks the task finished even when a check or a scan throws.
        try {
            IDeviceRuntimeData<? extends IApplicationLayer, ?, ? extends Identifiable> deviceRuntimeData = getDeviceModel().getDeviceRuntimeData();

            // the application layer is the real one (to speak with)
            // it´s not the current one (there might be several layers beside each other)
            IApplicationLayer applicationLayer = deviceRuntimeData.getApplicationLayer();

            // The SITP wrapper is replaced by its inner layer before the protocol layer is read
            // and the device is scanned.
            if (applicationLayer instanceof IApplicationLayerSitp) {
                applicationLayer = ((IApplicationLayerSitp) applicationLayer).getApplicationlayer();
            }

            controller.setProgress(0.05d);

            // in this method we must differentiate between protocol layers
            // depending on the protocol layer, different conditions must be checked
            EnumProtocolLayer protocolLayer = applicationLayer.getParams().getProtocolLayer();
            // The MBUS and IZAR_CENTER branches are empty, so execute returns normally and the
            // type counts as unchanged.
            if (protocolLayer == EnumProtocolLayer.MBUS) {
                // MODE_T: no identification number is contained
                // MODE_S: check is not easy to handle
                // => no check possible / necessary (see also CheckForSameDeviceOperation)
            } else if (protocolLayer == EnumProtocolLayer.IZAR_CENTER) {
                // modems on IZAR center do not contain physical identifications on higher layers
                // => no check possible / necessary (see also CheckForSameDeviceOperation)
            } else if (protocolLayer == EnumProtocolLayer.PRIOS || protocolLayer == EnumProtocolLayer.HY_GROUP_IRDA) {
                // devices with HY-Group semantics: manufacturer and generation must be the same
                // PRIOS: radio module type must be the same

                DeviceServicesImpl inst = DeviceServicesImpl.INSTANCE;

                IScanResult scanResult = inst.getDeviceInterpreterService().scanLayer(
                        controller.createSubTask(0.8d), applicationLayer);

                // A null scan result is retried exactly once, without a log entry. A second null
                // throws COMMUNICATION_LAYER_UNAVAILABLE.
                if (scanResult == null) {
                    // try again (resolves some communication issues)
                    scanResult = inst.getDeviceInterpreterService().scanLayer(
                            controller.createSubTask(0.99d), applicationLayer);
                    if (scanResult == null) {
                        throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
                    }
                }

                controller.setProgress(0.99d);

                // Only PRIOS and HY_GROUP_IRDA reach this point, so exactly one of the two checks
                // runs.
                if (protocolLayer == EnumProtocolLayer.HY_GROUP_IRDA) {
                    // The saved generation is rendered through HexString as a one-byte array, so
                    // it is compared in the same string form as the scanned value. byteValue keeps
                    // only the low 8 bits, so a generation of 256 would be compared as 0.
                    checkManufacturerAndType(deviceRuntimeData.getDeviceManufacturerBytes().toString(),
                            scanResult.getManufacturer(), HexString.getString(new byte[] { deviceRuntimeData
                                    .getDeviceGeneration().byteValue() }), scanResult.getGenerationOrRadioModuleType());
                } else if (protocolLayer == EnumProtocolLayer.PRIOS) {
                    // The radio module type is narrowed to one byte and rendered as hex, in the
                    // same way as the generation above.
                    checkRadioModuleType(HexString.getString(new byte[] { deviceRuntimeData
                            .getDeviceRadioModuleType().byteValue() }), scanResult.getGenerationOrRadioModuleType());
                }
            } else {
                throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_LAYER_UNAVAILABLE);
            }
        } finally {
            controller.setDone();
        }
    }

    /**
     * Compare radio module type.
     *
     * @param deviceRadioModuleType radio module type (saved value)
     * @param scannedRadioModuleType radio module type (value available on device)
     * @throws DeviceTypeChangedException
     */
    private void checkRadioModuleType(final String deviceRadioModuleType, final String scannedRadioModuleType)
            throws DeviceTypeChangedException {
        // The comparison ignores case and is null-safe: two nulls match, and null against a value
        // does not.
        if (!StringUtils.equalsIgnoreCase(deviceRadioModuleType, scannedRadioModuleType)) {
            // Unlike the other messages, this one logs the scanned value first and the saved value
            // second.
            LOG.info("Check for same radio module type failed: {} != {}", scannedRadioModuleType, deviceRadioModuleType);

            throw new DeviceTypeChangedException();
        }
    }

    /**
     * Compare manufacturer and generation.
     *
     * @param deviceManufacturer manufacturer (saved value)
     * @param scannedManufacturer manufacturer (value available on device)
     * @param deviceGeneration generation (saved value)
     * @param scannedGeneration generation (value available on device)
     * @throws DeviceTypeChangedException
     */
    private void checkManufacturerAndType(final String deviceManufacturer, final String scannedManufacturer,
            final String deviceGeneration, final String scannedGeneration) throws DeviceTypeChangedException {
        // The manufacturer is checked first. On a mismatch the generation is never compared.
        if (!StringUtils.equalsIgnoreCase(scannedManufacturer, deviceManufacturer)) {
            LOG.info("Check for same manufacturer failed: {} != {}", deviceManufacturer, scannedManufacturer);

            throw new DeviceTypeChangedException();
        }

        // The generations must match, ignoring case. A blank value against a non-blank one always
        // fails. Two different blank values, such as "" and " ", also fail on the final equality
        // test.
        if ((StringUtils.isBlank(deviceGeneration) && StringUtils.isNotBlank(scannedGeneration))
                || (StringUtils.isNotBlank(deviceGeneration) && StringUtils.isBlank(scannedGeneration))
                || !StringUtils.equalsIgnoreCase(deviceGeneration, scannedGeneration)) {
            LOG.info("Check for same generation failed {} != {}", deviceGeneration, scannedGeneration);

            throw new DeviceTypeChangedException();
        }
    }
}
