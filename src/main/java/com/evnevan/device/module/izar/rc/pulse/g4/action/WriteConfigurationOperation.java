package com.evnevan.device.module.izar.rc.pulse.g4.action;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.PrimaryModuleService;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ReceiveData;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationHygroupIrda;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.IApplicationPrios;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.AbstractHygroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup.HyGroupIrdaTelegram;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.common.api.v1r0.service.IConnectionFactoryService;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service.Availability;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.evnevan.device.module.common.g4.IRciG4Variant;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;
import com.evnevan.device.module.izar.rc.pulse.g4.context.ContextBackflowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.context.ContextOverflowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.context.ContextUnderflowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.util.DueDateCalculationHelper;
import com.evnevan.device.module.izar.rc.pulse.g4.util.TelegramCheckerUtil;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationChangeDetector;
import com.evnevan.device.module.izar.rc.pulse.g4.util.WriteOperationTelegramCreator;
import com.evnevan.device.module.util.internal.TelegramChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes the modified RAM configuration to the device over IrDA, and the medium over prios. It
 * asks the user for confirmation before anything is sent.
 */
public final class WriteConfigurationOperation implements IDeviceOperation
{
    @Annotations.DeviceInject
    private ContextBackflowRate contextBackflowRate;

    @Annotations.DeviceInject
    private ContextOverflowRate contextOverflowRate;

    @Annotations.DeviceInject
    private ContextUnderflowRate contextUnderflowRate;

    @Annotations.DeviceInject
    private IDeviceModel deviceModel;

    @Annotations.DeviceInject
    private DueDateCalculationHelper dueDateHelper;

    @Annotations.DeviceInject
    private IRamData ramData;

    @Annotations.DeviceInject
    private IRciG4Variant variant;

    @Annotations.DeviceInject
    private VtCalculator<EnumRamVariables> vtCalculator;

    @Annotations.DeviceInject
    private WriteOperationChangeDetector changeDetector;

    @Annotations.DeviceInject
    private WriteOperationTelegramCreator writeOperationUtil;

    @Annotations.DeviceInject
    private Availability popUpService;

    private static final Logger LOG = LoggerFactory.getLogger(WriteConfigurationOperation.class);

    /**
     * A reply is accepted only if its C-field is 0x02, the first data byte is 0x02 and the CI
     * field passes the check. Any mismatch throws COMMUNICATION_DATA_ERROR.
     */
    private static void checkReply(final ReceiveData reply) throws DeviceException {
        final AbstractHygroupIrdaTelegram replyTelegram = new HyGroupIrdaTelegram(reply.getData());

        if (replyTelegram.getCField() != 0x02) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }

        final byte[] myData = replyTelegram.getData();

        if ((myData[0] & 0xff) != 0x02) {
            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_DATA_ERROR);
        }

        TelegramCheckerUtil.INSTANCE.checkCiField(myData);
    }

    /**
     * Writes the medium via prios if it changed. The IrDA layer is released meanwhile and reserved again
     * with its previous settings afterwards.
     */
    private static void handlePriosMediumWrite(final IConnectionFactoryService connectionFactoryService,
            final IApplicationHygroupIrda irda, final DeviceRuntimeDataImpl<?, ?, ?> deviceRuntimeData,
            final Map<EnumRamVariables, byte[]> changedValues) throws IOException, DeviceException {
        final byte[] rawMediumBytes = changedValues.get(EnumRamVariables.METER_MEDIUM);
        // Only a single-byte medium value is written. If it is absent or has any other length,
        // nothing is sent and IrDA is not released.
        if (rawMediumBytes == null || rawMediumBytes.length != 1) {
            LOG.warn("Medium unchanged. Skip command.");
            return;
        }

        // The settings are captured before release, so the finally block can reserve IrDA with
        // them even if the prios login or write fails.
        ConfigurationCommunicationSettings oldCommunicationSettings = irda.getParams();

        IApplicationPrios rld = null;

        try {
            // IrDA is released before the prios layer is created and reserved.
            irda.release();

            final HexString communicationPassword = deviceRuntimeData.getCommunicationPassword();
            rld = connectionFactoryService.createAppLayer(IApplicationPrios.class, null,
                    oldCommunicationSettings);
            rld.reserve(oldCommunicationSettings);

            rld.sendLogin(communicationPassword.getByteArray());

            rld.sendWritingData(0x020f, rawMediumBytes);

            // The runtime medium is updated only after the write returns, as an unsigned value in
            // 0..255.
            deviceRuntimeData.setDeviceMedium(rawMediumBytes[0] & 0xff);

        } catch (LoginException e) {
            // A failed login becomes a DeviceException carrying the login error code.
            throw new DeviceException(e.getErrorCode());
        } finally {
            // rld stays null if createAppLayer failed; in that case only IrDA is reserved again.
            if (rld != null) {
                rld.release();
                rld.shutDown();
            }
            irda.reserve(oldCommunicationSettings);
        }
    }

    /**
     * Handles writing of the transmission scheme. If the medium or the transmission scheme changed, the
     * RFInstallationTimeout is set and a transmission scheme telegram is created and placed depending on the
     * changed values.
     * 
     * @param communicationPassword
     *            The communication password.
     * @param changedValues
     *            The changed values.
     * @param isTypeDChanged
     *            {@code true}, if the value for transmission enabled flag has changed.
     * @param oldTypeD
     *            The transmission enabled flag as currently set in the RAM.
     * @param isMediumChanged
     *            {@code true}, if the value for medium has changed.
     * @param additionalTelegrams
     *            List of additional telegrams. The transmission scheme telegram is added here if necessary.
     * @return The telegram with the typeD flag masked out, which has to be sent BEFORE writing the medium
     *         to prios, if necessary. {@code null} otherwise.
     */
    private HexString handleRadioWriting(final HexString communicationPassword,
            final Map<EnumRamVariables, byte[]> changedValues, final boolean isTypeDChanged, final boolean oldTypeD,
            final boolean isMediumChanged, List<HexString> additionalTelegrams) {
        if (isMediumChanged || changeDetector.detectChangeTransmissionScheme(changedValues)) {
            // The timeout is set in ramData before the scheme telegram is built from ramData.
            ramData.setRFInstallationTimeout(new HexString(new int[] { 45 }));
            final HexString schemeTelegramWithEnabledRadio = writeOperationUtil.writeTransmissionScheme(ramData,
                    communicationPassword);

            // Changed and set: the scheme is appended and sent after every other command. Changed
            // and not set: it is inserted at index 0 so it is sent first. Unchanged, set, medium
            // changed: a masked scheme is returned for sending before the prios medium write, and
            // the unmasked one is appended.
            if (isTypeDChanged && oldTypeD) {
                additionalTelegrams.add(schemeTelegramWithEnabledRadio);
            } else if (isTypeDChanged && !oldTypeD) {
                // This is set first, we need to disable radio as soon as possible
                additionalTelegrams.add(0, schemeTelegramWithEnabledRadio);
            } else if (!isTypeDChanged && oldTypeD && isMediumChanged) {
                // We need an alternative scheme which is sent before the medium write, in which
                // we mask the typeD flag out of the RFControl register.
                final HexString originalRFControl = ramData.getRFControl();
                // Masking with 0xfe clears only bit 0 of the RF control register and keeps the
                // other bits.
                final HexString newRFControl = HexString.getMasked(originalRFControl,
                        new HexString(new int[] { 0xfe }));
                ramData.setRFControl(newRFControl);
                final HexString schemeTelegramWithDisabledRadio = writeOperationUtil.writeTransmissionScheme(
                        ramData, communicationPassword);
                // The original RF control is restored right after building the masked telegram, so
                // ramData ends up as the user configured it.
                ramData.setRFControl(originalRFControl);

                // This is for additionalTelegrams, to be sent AFTER medium write
                additionalTelegrams.add(schemeTelegramWithEnabledRadio);

                return schemeTelegramWithDisabledRadio;
            }
        }

        // Returns null when no scheme is written, and also when a scheme is written but no
        // pre-medium telegram is needed.
        return null;
    }

    @Override
    public final void execute(final ITaskController taskController) throws DeviceException {
        @SuppressWarnings("unchecked")
        final DeviceRuntimeDataImpl<IApplicationHygroupIrda, ?, ?> deviceRuntimeData = (DeviceRuntimeDataImpl<IApplicationHygroupIrda, ?, ?>) deviceModel
                .getDeviceRuntimeData();

        final IApplicationHygroupIrda irda = deviceRuntimeData.getSpecificApplicationLayer();
        final HexString communicationPassword = deviceRuntimeData.getCommunicationPassword();
        try {

            // The contexts are synced into RAM before the modified variables are retrieved, so
            // their changes are detected.
            contextOverflowRate.syncToRam();
            contextUnderflowRate.syncToRam();
            contextBackflowRate.syncToRam();

            final List<HexString> commandList = new ArrayList<HexString>();
            Map<EnumRamVariables, byte[]> changedValues = ramData.retrieveModifiedVariables();

            // check for medium changes to recalculate volume register
            if (changeDetector.detectChangeMedium(changedValues) && !vtCalculator.isVolumeMeasurement()) {
                // recalculation (set dummy values to 0x0)
                ramData.writeRam(1200, new byte[15]);
                // writeRam adds modified variables, so the changed values are retrieved again.
                changedValues = ramData.retrieveModifiedVariables();
            }

            // This is read after the possible RAM rewrite, so it reflects the final RF control.
            final boolean newTypeD = ramData.getRFControl().getTypeD(false);
            final boolean isTypeDChanged = changeDetector.detectRadioChange(changedValues);

            boolean userConfirmationRfLogging = false;
            boolean userConfirmationDueDate = false;
            boolean userConfirmationRfFrameType = false;
            boolean userConfirmationInverseCompactProfileDueDate = false;
            boolean userConfirmationWrapAroundDataloggingType3 = false;

            // Date and time are written only when the runtime data does not synchronize them.
            if (!deviceRuntimeData.isSyncDateTime() && changeDetector.detectChangeDateTime(changedValues)) {
                // only allow date and time switching, if dateTime is changed,
                // not if datetime is synchronized

                // if datetime must be written the user still has to confirm
                // that due date is not influenced by switching datetime
                if (dueDateHelper.isOutOfTimeDifference(deviceRuntimeData, ramData, null)) {
                    userConfirmationDueDate = true;
                    // if datetime difference is large enough, rf logging must
                    // be confirmed too
                    if (variant.isInverseCompactProfileAvailable()) {
                        userConfirmationInverseCompactProfileDueDate = true;
                    }
                    if (variant.isWaterbox()) {
                        userConfirmationRfLogging = true;
                    }
                } else if (dueDateHelper.isHourOverlap(deviceRuntimeData, ramData, null)) {
                    // if new time overlaps due date, frame type must be confirmed
                    if (variant.isInverseCompactProfileAvailable()) {
                        userConfirmationInverseCompactProfileDueDate = true;
                    }
                }

                commandList.add(writeOperationUtil.writeDateTime(ramData, communicationPassword));
            }

            // add writing ownership number only if it changed (checked in
            // detectChangeOwnershipNumber)
            if (changeDetector.detectChangeOwnershipNumber(changedValues)) {
                // An ownership number change forces the due date to be rewritten and confirmed in
                // the due date block below.
                userConfirmationDueDate = true;
                if (variant.isInverseCompactProfileAvailable()) {
                    userConfirmationInverseCompactProfileDueDate = true;
                }
                if (variant.isWaterbox()) {
                    userConfirmationRfLogging = true;
                }
                commandList.add(writeOperationUtil.writeOwnershipNumber(ramData, communicationPassword));
            }

            // add writing pulseweight only if it changed (checked in
            // detectPulseweight)
            if (changeDetector.detectPulseweight(changedValues)) {
                // equal behaviour as by ownership number
                userConfirmationDueDate = true;
                if (variant.isInverseCompactProfileAvailable()) {
                    userConfirmationInverseCompactProfileDueDate = true;
                }
                if (variant.isWaterbox()) {
                    userConfirmationRfLogging = true;
                }
                commandList.add(writeOperationUtil.writePulseweight(ramData, communicationPassword));
            }

            // add writing lifetime only if it changed (checked in
            // detectChangeLifetime)
            if (changeDetector.detectChangeLifetime(changedValues)) {
                // no additional confirmation
                commandList.add(writeOperationUtil.writeLifetime(ramData, communicationPassword));
            }

            // add writing function profile only if it changed (checked in
            // detectChangeFunctionProfile)
            if (changeDetector.detectChangeFunctionProfile(changedValues)) {
                // no additional confirmation
                commandList.add(writeOperationUtil.writeFunctionProfile(ramData, communicationPassword));
            }

            // add writing due date if it changed (checked in
            // detectChangeDueDate) or if a previous change requires it
            if (userConfirmationDueDate || changeDetector.detectChangeDueDate(changedValues)) {
                // This sets the due date confirmation even when only the due date itself changed.
                userConfirmationDueDate = true;
                commandList.add(writeOperationUtil.writeDueDate(ramData, communicationPassword));
            }

            // add writing inverse compact profile due date if it changed
            // (checked in detectChangeDueDateInverseCompactProfile) or if a
            // previous change requires it
            if (userConfirmationInverseCompactProfileDueDate
                    || changeDetector.detectChangeDueDateInverseCompactProfile(changedValues)) {
                // check if frame type changes to 3
                final int rfMobileFrameConfigurationFrameTypeCristal = deviceModel.getDeviceRuntimeData()
                        .getLastReadoutRamData()
                        .getRamVariableValue(EnumRamVariables.RF_MOBILE_FRAME_CONFIGURATION_FRAME_TYPE).getTypeC()
                        .intValue() & 0xff;

                final int rfMobileFrameConfigurationFrameTypeNew = ramData.getRFMobileFrameConfigurationFrameType()
                        .getTypeC().intValue() & 0xff;

                // The wrap-around confirmation is required only when the frame type moves from a
                // value other than 3 in the last readout to 3.
                if (rfMobileFrameConfigurationFrameTypeCristal != 3 && rfMobileFrameConfigurationFrameTypeNew == 3) {
                    userConfirmationWrapAroundDataloggingType3 = true;
                }

                userConfirmationRfFrameType = true;
                commandList.add(writeOperationUtil.writeDueDateInverseCompactProfile(ramData, communicationPassword));
            } else {
                // This branch is reached only when the inverse compact profile flag is false, so
                // frame type confirmation stays false here.
                userConfirmationRfFrameType = userConfirmationInverseCompactProfileDueDate;
            }

            // add writing datalogging period only if it changed (checked in
            // detectChangeDataloggingPeriod); if rf logging must be
            // confirmed, the datalogging period is reset before, then written
            // as already configured
            if (changeDetector.detectChangeDataloggingPeriod(changedValues)) {
                commandList.add(writeOperationUtil.writeDataloggingPeriod(ramData, communicationPassword));
                // When only rf logging confirmation was required, the datalogging is reset first
                // and the configured period is written again.
                userConfirmationRfLogging = true;
            } else if (userConfirmationRfLogging) {
                commandList.add(writeOperationUtil.writeDataloggingReset(communicationPassword));
                commandList.add(writeOperationUtil.writeDataloggingPeriod(ramData, communicationPassword));
            }

            // a changed index value requires due date and rf logging
            // confirmation
            if (changeDetector.detectChangeIndexValue(changedValues)) {
                // This block comes after the datalogging commands, so it changes only the
                // confirmation and adds no command. It keeps an rf logging confirmation that is
                // already required.
                userConfirmationRfLogging |= variant.isWaterbox();
                userConfirmationDueDate = true;
            }

            // a changed ownership value requires due date and rf logging
            // confirmation
            if (changeDetector.detectChangeOwnershipValue(changedValues)) {
                userConfirmationRfLogging |= variant.isWaterbox();
                userConfirmationDueDate = true;
            }

            // write AES key and optical password, if required
            if (deviceRuntimeData.isWritePasswords()) {
                final HexString newOmp = deviceRuntimeData.getWriteOpenMeteringKey();
                // A key or password that is null is skipped; the other one can still be written.
                if (newOmp != null) {
                    commandList.add(writeOperationUtil.writeAesKey(communicationPassword, newOmp));
                }

                final HexString newOpt = deviceRuntimeData.getWriteOpticalPassword();
                if (newOpt != null) {
                    commandList.add(writeOperationUtil.writeUserPassword(communicationPassword, newOpt));
                }
            }

            final boolean isMediumChanged = changeDetector.detectChangeMedium(changedValues);
            // Customer service confirmation is needed for a medium change or a change of frame
            // type to 3.
            boolean requiresCustomerServiceConfirmation = isMediumChanged
                    || userConfirmationWrapAroundDataloggingType3;

            // This runs after every other command is queued, so the front insertion puts the
            // radio-disable scheme ahead of all of them and appended schemes go last. newTypeD is
            // passed as the typeD flag now held in ramData.
            final HexString alternativeRadioTelegram = handleRadioWriting(communicationPassword, changedValues,
                    isTypeDChanged, newTypeD, isMediumChanged, commandList);

            // the user can cancel in the confirmation popup
            if (!dueDateHelper.askUserConfirmation(irda, popUpService, requiresCustomerServiceConfirmation,
                    userConfirmationDueDate, userConfirmationRfFrameType, userConfirmationRfLogging)) {
                // Nothing has been sent at this point, so a cancel leaves the device unchanged.
                // setDone still runs in finally.
                taskController.setCancelled();
                return;
            }

            double progress = 0.01d;
            taskController
                    .setProgress(progress);
            // Each write and each read is one progress step. For example, 3 commands with a
            // changed medium and no alternative telegram give divisor 4 and single 0.98 / 8 =
            // 0.1225, so progress runs from 0.01 to 0.99.
            final int divisor = commandList.size() + (isMediumChanged ? 1 : 0)
                    + (alternativeRadioTelegram == null ? 0 : 1);
            final double single = 0.98d / (divisor * 2);
            // The alternative telegram is sent and its reply checked before the prios medium
            // write, so the radio is disabled while the medium changes.
            if (alternativeRadioTelegram != null) {
                irda.write(alternativeRadioTelegram.getByteArray());
                taskController.setProgress(progress); // report sending
                progress += single;
                final Object alternativeRadioTelegramReply = irda.read();
                taskController.setProgress(progress); // report receiving data
                progress += single;
                ReceiveData receiveData = TelegramChecker.checkTelegram(alternativeRadioTelegramReply);
                checkReply(receiveData);
            }
            if (isMediumChanged) {
                final IConnectionFactoryService connectionFactoryService = PrimaryModuleService.INSTANCE
                        .getConnectionFactoryService();
                taskController.setProgress(progress); // report write
                progress += single;
                handlePriosMediumWrite(connectionFactoryService, irda, deviceRuntimeData, changedValues);
                taskController.setProgress(progress); // report acknowledged
                                                      // write
                progress += single;
            }

            final List<ReceiveData> receivedDataList = new ArrayList<>();

            // write all commands first, check the replies afterwards
            for (final HexString command : commandList) {
                irda.write(command.getByteArray());
                taskController
                        .setProgress(progress); // report sending
                progress += single;
                final Object reply = irda.read();
                taskController
                        .setProgress(progress);// report receiving data
                progress += single;

                final ReceiveData receiveData = TelegramChecker.checkTelegram(reply);
                receivedDataList.add(receiveData);
            }

            for (final ReceiveData myData : receivedDataList) {
                checkReply(myData);
            }
        } catch (IOException e) {
            // IO failures from IrDA or prios are reported as DeviceException.
            throw new DeviceException(e);
        } finally {
            // The task is marked done on success, on cancel and on any exception.
            taskController.setDone();
        }
    }
}
