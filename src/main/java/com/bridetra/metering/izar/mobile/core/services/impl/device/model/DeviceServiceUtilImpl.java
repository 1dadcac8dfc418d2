/*
 * Provides one shared, stateless entry point for device-model services. It runs default and
 * special operations through a shared operation executor, and looks up RAM ranges with their
 * variables, bounds and roles. It refreshes and sets parameters through the model's UI command
 * stack, turns raw status bytes into status codes on the runtime data, and saves a RAM snapshot as
 * the last readout state. It also configures, opens and closes the connection's application layer.
 * Most methods cast the given IDeviceModel to IDeviceModelInternal or DeviceModelImpl, so they
 * work only with models built on those implementations. RAM range lookups first pick the device
 * data sets whose names the RAM cache reports as loaded, then search those sets' data entries by
 * name.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IDeviceData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMData;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.IRAMPosition;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceModelImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.DeviceRuntimeDataImpl;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelBinder;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing.RefreshParameterCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing.SetParameterCommand;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.DeviceOperationExecutor;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations.RamCacheAccess;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumConnectionServiceStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBus;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.DeviceServiceInitialisationException;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.device.iface.IDeviceServiceUtil;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMByteValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.internal.utils.timing.Timeouts;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * The constructor is private and the class is final, so INSTANCE is the only object; its one field
 * is final, so callers can share it freely.
 */
public final class DeviceServiceUtilImpl implements IDeviceServiceUtil {
    /**
     * Single shared instance, built at class initialisation, which also fixes the executor used by
     * every operation call.
     */
    public static final DeviceServiceUtilImpl INSTANCE = new DeviceServiceUtilImpl();
    private static final Logger logger = LoggerFactory.getLogger(DeviceServiceUtilImpl.class);
    /**
     * Every permission check and every operation run in this class is delegated to this executor.
     */
    private final DeviceOperationExecutor operationExecutor;

    // Refreshes the parameter after all parameters it listens on; each parameter is refreshed only once.
    private static void refreshValueAndListeners(IDeviceModel model, IParameterValue value, List<IEnumParameters> refreshedParams) {
        // The parameter's enum is the visited key, and it is marked before recursing, so a cycle
        // in listensOn ends instead of recursing forever. Example: A listens on B and B on A;
        // refreshing A marks A, recurses into B, marks B, skips A, runs B's refresh, then A's.
        if (!refreshedParams.contains(value.getEnum())) {
            IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
            // The command is created here but executed only after the loop, so every parameter
            // this one listens on is refreshed before it.
            RefreshParameterCommand refreshCmd = new RefreshParameterCommand(internalModel, value);
            refreshedParams.add(value.getEnum());
            if (!value.getListensOn().isEmpty()) {
                Iterator listensOnIterator = value.getListensOn().iterator();

                while(listensOnIterator.hasNext()) {
                    IParameterValue valueToCheck = (IParameterValue)listensOnIterator.next();
                    refreshValueAndListeners(model, valueToCheck, refreshedParams);
                }
            }

            // Refresh goes through the model's UI command stack, like every other parameter change
            // in this class.
            internalModel.getUiCommandStack().execute(refreshCmd);
        }

    }

    @Override
    public final IDeviceOperationResult executeOperation(IDeviceModel model, EnumDeviceOperation operationEnum, ITaskController taskController) throws DeviceException {
        // The special operation comes from the runtime screen's map; a model without a runtime
        // screen or special-operation map fails with a NullPointerException here.
        IDeviceOperation operation = getSpecialOperation(model, operationEnum);
        return this.operationExecutor.execute(operation, model, taskController);
    }

    @Override
    @Deprecated
    public final List<IParameterValue> findInvalidParameters(IDeviceModel model) {
        // Result keeps the screen's parameter order and is empty when every parameter is valid;
        // each invalid one is also logged at warn level.
        List<IParameterValue> missingParameters = new ArrayList();
        List<IParameterValue> parameters = model.getRuntimeUiScreen().getParameters();
        Iterator parameterIterator = parameters.iterator();

        while(parameterIterator.hasNext()) {
            IParameterValue parameter = (IParameterValue)parameterIterator.next();
            if (!parameter.isValid()) {
                logger.warn("Found invalid parameter which should be written: {}", (Object)parameter.getEnum().getUniqueId());
                missingParameters.add(parameter);
            }
        }

        return missingParameters;
    }

    @Override
    @Deprecated
    public final IDeviceOperation findOperationInstance(IDeviceModel model, String className) {
        try {
            // The class is loaded by its fully qualified name; a name that cannot be loaded yields
            // null after a warning, with the stack trace logged only at trace level.
            Class<IDeviceOperation> operationType = (Class<IDeviceOperation>) Class.forName(className);
            return DeviceModelBinder.createOperation(operationType);
        } catch (ClassNotFoundException | ClassCastException e) {
            logger.warn("Operation not found : %{}", className);
            logger.trace(e.getMessage(), e);
            return null;
        }
    }

    @Override
    @Deprecated
    public final <O extends IDeviceOperation> O findOperationInstance(IDeviceModel model, Class<O> operationClass) {
        // Creation is left entirely to the binder; the model argument takes no part in it.
        return (O) DeviceModelBinder.createOperation(operationClass);
    }

    @Override
    public final IDeviceOperation getOperation(IDeviceModel model, EnumDeviceDefaultOperation operationEnum) {
        // Null-safe chain: a missing model, runtime screen or default-operation map, or an enum
        // with no entry in that map, all give null.
        if (model == null) {
            return null;
        } else if (model.getRuntimeUiScreen() == null) {
            return null;
        } else {
            return model.getRuntimeUiScreen().getDefaultOperations() == null ? null : model.getRuntimeUiScreen().getDefaultOperations().get(operationEnum);
        }
    }

    @Override
    public final EnumDeviceErrorMessage isOperationExecutionPermitted(IDeviceModel model, EnumDeviceDefaultOperation operationEnum) {
        // Permission is decided by the executor from the looked-up default operation and the
        // model, and returned as an error-message enum.
        IDeviceOperation operation = getOperation(model, operationEnum);
        return this.operationExecutor.checkPermission(operation, model);
    }

    @Override
    public final EnumDeviceErrorMessage isOperationExecutionPermitted(IDeviceModel model, EnumDeviceOperation operationEnum) {
        // Same check as the default-operation overload, but the operation comes from the
        // special-operation map.
        IDeviceOperation operation = getSpecialOperation(model, operationEnum);
        return this.operationExecutor.checkPermission(operation, model);
    }

    @Override
    public final IDeviceOperationResult executeOperation(IDeviceModel model, EnumDeviceDefaultOperation operationEnum, ITaskController taskController) throws DeviceException {
        IDeviceOperation operation = getOperation(model, operationEnum);
        IDeviceOperationResult operationResult = null;
        // A missing default operation is not an error here: the controller is marked done and null
        // is returned, so callers must handle a null result.
        if (operation == null) {
            logger.debug("No default operation instance available for default operation: {}", operationEnum);
            taskController.setDone();
            return operationResult;
        } else {
            return this.operationExecutor.execute(operation, model, taskController);
        }
    }

    @Override
    public final List<IEnumParameters> getRamVariablesFromRange(IDeviceModel model, String rangeName) {
        // An unknown range name makes findRamData throw a DeviceRuntimeException before anything
        // is collected.
        IRAMData range = findRamData(model, rangeName);
        DeviceModelImpl modelImpl = (DeviceModelImpl)model;
        Map<String, IRAMValue> nameCache = modelImpl.getRamCache().getNameCache();
        List<IEnumParameters> retval = new ArrayList();
        // Positions are visited in range order; a position whose name is not in the name cache is
        // skipped, so the result can be shorter than the position list.
        Iterator positionIterator = range.getRAMPosition().iterator();

        while(positionIterator.hasNext()) {
            IRAMPosition ramPosition = (IRAMPosition)positionIterator.next();
            IRAMValue ramValue = nameCache.get(ramPosition.getName());
            if (ramValue != null) {
                retval.add(ramValue.getEnum());
            }
        }

        return retval;
    }

    @Override
    public final List<IEnumParameters> getRamVariablesFromRange(IDeviceModel model, int startAddress, int endAddress) {
        DeviceModelImpl modelImpl = (DeviceModelImpl)model;
        Map rambytesMap = modelImpl.getRamCache().getOffsetRAMByteValueCache();
        Map<String, IRAMValue> nameCache = modelImpl.getRamCache().getNameCache();
        // A variable spanning several bytes is reported once and in first-seen order; a two-byte
        // value at 16 and 17 with a range of 16 to 18 adds its enum once.
        Set<IEnumParameters> resultSet = new LinkedHashSet<>();

        // Both bounds are inclusive; a start above the end returns an empty list, and addresses
        // with no cached byte are skipped.
        for(int address = startAddress; address <= endAddress; ++address) {
            if (rambytesMap.containsKey(address)) {
                IRAMByteValue ramByteValue = (IRAMByteValue)rambytesMap.get(address);
                // Each byte lists the RAM values it belongs to, and each of those is turned into
                // its parameter enum through the name cache.
                resultSet.addAll(ramByteValue.getPartOf().stream().map(name -> getRamEnum(nameCache, name)).collect(Collectors.toList()));
            }
        }

        return new ArrayList(resultSet);
    }

    private static IEnumParameters getRamEnum(Map<String, IRAMValue> nameCache, IRAMValue ram) {
        // The enum is taken from the name cache entry, not from the given value; a name missing
        // from the cache ends in a NullPointerException.
        return nameCache.get(ram.getName()).getEnum();
    }

    private static IRAMData findRamData(IDeviceModel model, String rangeName) {
        IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
        List<IDeviceData> deviceDataList = internalModel.getStaticDeviceModel().getDeviceData();
        // With no device data at all, the error is logged and an INTERNAL_ERROR carrying the range
        // name is thrown, in the else branch.
        if (deviceDataList != null && !deviceDataList.isEmpty()) {
            DeviceModelImpl modelImpl = (DeviceModelImpl)model;
            List<String> deviceDataName = modelImpl.getRamCache().getLoadedDeviceDataNames();
            List<IDeviceData> chosenDeviceDataList = new ArrayList(4);
            // First pass: device data sets are chosen in the order of the loaded names, taking the
            // first set that matches each name.
            Iterator outerIterator = deviceDataName.iterator();

            String name;
            Iterator innerIterator;
            while(outerIterator.hasNext()) {
                name = (String)outerIterator.next();
                innerIterator = deviceDataList.iterator();

                while(innerIterator.hasNext()) {
                    IDeviceData deviceData = (IDeviceData)innerIterator.next();
                    if (StringUtils.equals(name, deviceData.getName())) {
                        chosenDeviceDataList.add(deviceData);
                        // Only the first device data set per loaded name is kept, unlike
                        // getRamRangeNames, which keeps every match.
                        break;
                    }
                }
            }

            // Second pass: the first data entry matching the range name wins, searching sets in
            // the chosen order.
            outerIterator = chosenDeviceDataList.iterator();

            while(outerIterator.hasNext()) {
                IDeviceData deviceData = (IDeviceData)outerIterator.next();
                innerIterator = deviceData.getData().iterator();

                while(innerIterator.hasNext()) {
                    IData data = (IData)innerIterator.next();
                    // Both the name and the type must match, so a non-RAM data entry with the same
                    // name is passed over.
                    if (StringUtils.equals(rangeName, data.getName()) && data instanceof IRAMData) {
                        return (IRAMData)data;
                    }
                }
            }

            // When no loaded name matches a set, the chosen list is empty and this throws; there
            // is no fallback to a default set here.
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, rangeName);
        } else {
            logger.error("Ram is not defined");
            throw new DeviceRuntimeException(EnumDeviceErrorMessage.INTERNAL_ERROR, rangeName);
        }
    }

    @Override
    public final List<String> getRamRangeNames(IDeviceModel model) {
        IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
        List<IDeviceData> allDeviceDataList = internalModel.getStaticDeviceModel().getDeviceData();
        // Unlike findRamData, missing device data gives an empty list in the else branch instead
        // of an exception.
        if (allDeviceDataList != null && !allDeviceDataList.isEmpty()) {
            DeviceModelImpl modelImpl = (DeviceModelImpl)model;
            List<String> deviceDataName = modelImpl.getRamCache().getLoadedDeviceDataNames();
            List<IDeviceData> chosenDeviceDataList = new ArrayList(3);
            Iterator outerIterator = deviceDataName.iterator();

            String ramRangeName;
            Iterator innerIterator;
            while(outerIterator.hasNext()) {
                ramRangeName = (String)outerIterator.next();
                innerIterator = allDeviceDataList.iterator();

                // No break here, so every device data set carrying a loaded name is added,
                // duplicates included.
                while(innerIterator.hasNext()) {
                    IDeviceData allDeviceData = (IDeviceData)innerIterator.next();
                    if (StringUtils.equals(ramRangeName, allDeviceData.getName())) {
                        chosenDeviceDataList.add(allDeviceData);
                    }
                }
            }

            // When no loaded name matches, the first device data set is used instead; the loaded
            // names are logged joined without a separator, so A and B appear as AB.
            if (chosenDeviceDataList.isEmpty()) {
                ramRangeName = StringUtils.join(deviceDataName.toArray());
                logger.error("DeviceData with name(s) {} not found. Using default.", ramRangeName);
                chosenDeviceDataList.add(allDeviceDataList.get(0));
            }

            List<String> retval = new ArrayList();
            outerIterator = chosenDeviceDataList.iterator();

            while(outerIterator.hasNext()) {
                IDeviceData dd = (IDeviceData)outerIterator.next();
                innerIterator = dd.getData().iterator();

                while(innerIterator.hasNext()) {
                    IData data = (IData)innerIterator.next();
                    // The name of every data entry is collected whatever its type, in set order
                    // and without removing duplicates.
                    retval.add(data.getName());
                }
            }

            return retval;
        } else {
            logger.error("Ram is not defined");
            return Collections.emptyList();
        }
    }

    @Override
    public final List<EnumUserRole> getRamRangeRolesReading(IDeviceModel model, String range) {
        // Each of these accessors repeats the full findRamData search and shares its exception on
        // an unknown name.
        IRAMData data = findRamData(model, range);
        return data.getReadRoles();
    }

    @Override
    public final List<EnumUserRole> getRamRangeRolesWriting(IDeviceModel model, String range) {
        IRAMData data = findRamData(model, range);
        return data.getWriteRoles();
    }

    @Override
    public final Pair<Integer, Integer> getRamRangeBounds(IDeviceModel model, String range) {
        IRAMData data = findRamData(model, range);
        // Element one holds the start address and element two the end address; saveReadoutRamState
        // treats the end as inclusive.
        Pair<Integer, Integer> retval = new Pair();
        retval.setElt1(data.getRAMStartAddress());
        retval.setElt2(data.getRAMEndAddress());
        return retval;
    }

    @Override
    public final HexString getRamValue(IDeviceModel model, String name) {
        IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
        Map valueCache = internalModel.getRamCache().getNameCache();
        // Lookup is by exact name in the RAM name cache; the value's bytes are turned into a
        // HexString by the shared RamValueUtil.
        IRAMValue ram = (IRAMValue)valueCache.get(name);
        byte[] bytes = RamValueUtil.INSTANCE.getRamValueBytes(ram);
        return new HexString(bytes);
    }

    @Override
    public final void refreshParameterValues(IDeviceModel model) {
        List<IParameterValue> parameters = model.getRuntimeUiScreen().getParameters();
        // One list is shared across all parameters, so a parameter that several others listen on
        // is refreshed only once per call.
        List<IEnumParameters> refreshedParams = new ArrayList(100);
        Iterator parameterIterator = parameters.iterator();

        while(parameterIterator.hasNext()) {
            IParameterValue parameter = (IParameterValue)parameterIterator.next();
            refreshValueAndListeners(model, parameter, refreshedParams);
        }

    }

    @Override
    public final void refreshParameterValue(IDeviceModel model, IParameterValue parameter) {
        IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
        // Only this parameter is refreshed; the parameters it listens on are not, unlike
        // refreshParameterValues.
        RefreshParameterCommand refreshCmd = new RefreshParameterCommand(internalModel, parameter);
        internalModel.getUiCommandStack().execute(refreshCmd);
    }

    @Override
    public final void resetChanges(IDeviceModel model) {
        // Models of any other implementation are only logged and left unchanged.
        if (model instanceof IDeviceModelInternal) {
            IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
            internalModel.getRamCommandListener().a();
            // The listener call comes first, then the model's RAM modifications are cleared
            // through the shared RamCacheAccess helper.
            RamCacheAccess.INSTANCE.clearDeviceModelModifications(model);
        } else {
            logger.error("Unknown IDeviceModel implementation {}", model);
        }

    }

    @Override
    public final void setStatusByMBusStatusByte(IDeviceModel model, byte mbusStatusByte) {
        // Casts to the concrete runtime data and delegates to the runtime-data overload, which
        // casts it again before setting the status.
        DeviceRuntimeDataImpl runtimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
        setStatusByMBusStatusByte((IDeviceRuntimeData)runtimeData, mbusStatusByte);
    }

    @Override
    public final void setStatusByMBusStatusByte(IDeviceRuntimeData<?, ?, ?> runtimeData, byte mbusStatusByte) {
        String manufacturerCode = runtimeData.getDeviceManufacturerLetterCode();
        // The generation is written in hexadecimal, so 26 becomes 1a; an absent generation is
        // passed as a dash.
        String deviceGeneration = runtimeData.getDeviceGeneration() != null ? Integer.toString(runtimeData.getDeviceGeneration(), 16) : "-";
        ((DeviceRuntimeDataImpl)runtimeData).setStatus(ErrorHelper.INSTANCE.determineMbusStatusByte(mbusStatusByte, manufacturerCode, deviceGeneration));
    }

    @Override
    public final void setStatusByInfoCode(IDeviceModel model, byte[] infocode) {
        DeviceRuntimeDataImpl runtimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
        String manufacturerCode = runtimeData.getDeviceManufacturerLetterCode();
        // Same hexadecimal form as the status-byte path, for example 10 becomes a.
        String deviceGeneration = Integer.toString(runtimeData.getDeviceGeneration(), 16);
        runtimeData.setStatus(ErrorHelper.INSTANCE.determineInfoCode(infocode, manufacturerCode, deviceGeneration));
    }

    @Override
    public final void setStatusByManufacturerSpecific(IDeviceModel model, HexString... manufacturerSpecific) {
        DeviceRuntimeDataImpl runtimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
        String manufacturerCode = runtimeData.getDeviceManufacturerLetterCode();
        String deviceGeneration = Integer.toString(runtimeData.getDeviceGeneration(), 16);
        // Codes from all blocks are merged with duplicates dropped and first-seen order kept; with
        // no blocks passed, the status becomes an empty list.
        Set codes = new LinkedHashSet();
        int count = manufacturerSpecific.length;

        for(int index = 0; index < count; ++index) {
            HexString ms = manufacturerSpecific[index];
            byte[] statusBytes = ms.getByteArray();
            codes.addAll(ErrorHelper.INSTANCE.determineManufacturerSpecific(statusBytes, manufacturerCode, deviceGeneration));
        }

        runtimeData.setStatus(new ArrayList(codes));
    }

    @Override
    public final void setStatusByPriosBytes(IDeviceModel model, byte[] priosBytes) {
        DeviceRuntimeDataImpl runtimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
        String manufacturerCode = runtimeData.getDeviceManufacturerLetterCode();
        // This path keys on the radio module type in hexadecimal rather than on the device
        // generation.
        String radioModuleType = Integer.toString(runtimeData.getDeviceRadioModuleType(), 16);
        // The raw bytes are handed to ErrorHelper as a hex string.
        runtimeData.setStatus(ErrorHelper.INSTANCE.determinePriosStatus(HexString.getString(priosBytes), manufacturerCode, radioModuleType));
    }

    @Override
    public final void setStatusByScrBytes(IDeviceModel model, byte priosScrByte) {
        DeviceRuntimeDataImpl runtimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
        // The single byte is wrapped as a one-element array; no manufacturer or generation goes
        // into this lookup.
        runtimeData.setStatus(ErrorHelper.INSTANCE.determinePriosScrStatus(HexString.getString(new byte[]{priosScrByte})));
    }

    // Copies all RAM ranges of the model into a fresh RAM and stores it as the last readout state.
    @Override
    public final void saveReadoutRamState(IDeviceModel model) throws DeviceException {
        try {
            DeviceRuntimeDataImpl deviceRuntimeData = (DeviceRuntimeDataImpl)model.getDeviceRuntimeData();
            // A new model is built from the same runtime data only to get a RAM data object to
            // write the snapshot into.
            DeviceModelImpl freshCopyLayer = (DeviceModelImpl) DeviceModelCreator.INSTANCE.createDeviceModel(deviceRuntimeData);
            IGenericRamData lastReadoutData = (IGenericRamData)freshCopyLayer.getRamData();
            DeviceModelImpl currentDeviceModel = (DeviceModelImpl)model;
            IGenericRamData currentRamData = (IGenericRamData)currentDeviceModel.getRamData();
            // Every range name from getRamRangeNames is copied, so the snapshot covers all ranges
            // of the loaded device data.
            List<String> ramRangeNames = this.getRamRangeNames(model);
            Iterator rangeIterator = ramRangeNames.iterator();

            while(rangeIterator.hasNext()) {
                String range = (String)rangeIterator.next();
                Pair<Integer, Integer> rangeBounds = this.getRamRangeBounds(model, range);
                int startAddress = rangeBounds.getElt1();
                int endAddress = rangeBounds.getElt2();
                logger.debug("Read ram range {} with start {} and end {}", range, startAddress, endAddress);
                // Bounds are inclusive, so the length is end minus start plus one: start 256 and
                // end 511 read 256 bytes.
                byte[] readData = currentRamData.readRam(startAddress, endAddress - startAddress + 1);
                logger.debug("Write data to copy of ram range {}", HexString.getString(readData));
                lastReadoutData.writeRam(startAddress, readData);
            }

            // Snapshot and timestamp are stored on the original model's runtime data; the
            // timestamp is milliseconds from Calendar.
            deviceRuntimeData.setLastReadoutRamData(lastReadoutData);
            deviceRuntimeData.setLastReadoutTimestamp(Calendar.getInstance().getTimeInMillis());
        } catch (DeviceServiceInitialisationException e) {
            // Initialisation failures are rethrown as DeviceException with the same error code and
            // the cause attached.
            throw new DeviceException(e.getErrorCode(), e);
        }
    }

    // Without a stored readout state, the configuration is read on a copy of the model and saved first.
    public final <E extends IEnumParameters> IReadonlyRamData<E> getLastReadoutRamData(IDeviceModel model, ITaskController taskController) throws DeviceException {
        IReadonlyRamData lastReadoutData;
        try {
            // A snapshot already stored is returned as is, without reading the device again.
            lastReadoutData = model.getDeviceRuntimeData().getLastReadoutRamData();
            if (lastReadoutData == null) {
                // Reading runs on a new model so the caller's model RAM is not touched; the
                // snapshot is later read back from the original runtime data, which assumes the
                // copy was built on that same object.
                IDeviceModel freshCopy = DeviceModelCreator.INSTANCE.createDeviceModel(model.getDeviceRuntimeData());
                // The whole progress weight goes to the subtask; if the copy has no
                // READ_CONFIGURATION default operation, that call returns null and the save still
                // runs.
                this.executeOperation(freshCopy, EnumDeviceDefaultOperation.READ_CONFIGURATION, taskController.createSubTask(1.0));
                this.saveReadoutRamState(freshCopy);
                lastReadoutData = model.getDeviceRuntimeData().getLastReadoutRamData();
            }

            return lastReadoutData;
        } catch (DeviceServiceInitialisationException e) {
            logger.error("Could not create copy of device model for log readout", e);
            // The cause is only logged; the thrown exception carries just SERVICE_CREATION_FAILED.
            throw new DeviceException(EnumDeviceErrorMessage.SERVICE_CREATION_FAILED);
        } finally {
            // The controller is marked done on every path, including when a stored snapshot was
            // returned at once.
            taskController.setDone();
        }
    }

    @Override
    public final void updateConnectionSettings(IDeviceModel model) {
        IDeviceRuntimeData<?, ?, ?> deviceRuntimeData = model.getDeviceRuntimeData();
        IApplicationLayer applicationLayer = deviceRuntimeData.getApplicationLayer();
        // Only non-M-Bus layers are configured; a missing or M-Bus layer is left as it is.
        if (applicationLayer != null && !(applicationLayer instanceof IApplicationLayerMBus)) {
            ConfigurationCommunicationSettings params = applicationLayer.getParams();
            if (params == null) {
                // A layer without settings gets a new settings object, which is installed at the
                // end.
                params = new ConfigurationCommunicationSettings();
            }

            try {
                Timeouts timeouts = deviceRuntimeData.getStaticData().getDefaultCommunicationProperties();
                // Missing default communication properties fall back to a default Timeouts object.
                if (timeouts == null) {
                    timeouts = new Timeouts();
                }

                // Each setting is copied from one Timeouts field, cut to int through intValue.
                params.setRetries(timeouts.getMinInterval().intValue());
                params.setTriesWakeUp(timeouts.getCurrentInterval().intValue());
                params.setRetriesWakeUp(timeouts.getRetryDelay().intValue());
                params.setRetriesReOpen(timeouts.getInitialDelay().intValue());
                params.setTimeoutNoAnswer(timeouts.getTimeout().intValue());
                params.setTimeoutNoDataFollows(timeouts.getShortDelay().intValue());
                params.setTimeoutAfterTelegram(timeouts.getMediumDelay().intValue());
                params.setTimeoutWakeUp(timeouts.getLongTimeout().intValue());
                params.setTimeoutConnect(timeouts.getMaxDelay().intValue());
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
            }

            // The guard avoids building the long message string when debug logging is off.
            if (logger.isDebugEnabled()) {
                logger.debug("Use communication settings for device communication:\n\tretries=" + params.getRetries() + "\n\ttriesWakeup=" + params.getTriesWakeUp() + "\n\tretriesWakeUp=" + params.getRetriesWakeUp() + "\n\tretriesReOpen=" + params.getRetriesReOpen() + "\n" + "\ttimeoutNoAnswer=" + params.getTimeoutNoAnswer() + "\n\ttimeoutNoDataFollows=" + params.getTimeoutNoDataFollows() + "\n\ttimeoutAfterTelegram=" + params.getTimeoutAfterTelegram() + "\n\ttimeoutWakeUp=" + params.getTimeoutWakeUp() + "\n\ttimeoutConnect=" + params.getTimeoutConnect());
            }

            // Setting them back is needed when a new settings object was created; otherwise it
            // writes back the same object.
            applicationLayer.setParams(params);
        }

    }

    @Override
    public final void openConnection(IDeviceModel model, @NonNull ITaskController taskController, boolean ignoreStatus) throws DeviceException {
        // A null controller fails before the try block, so nothing is marked done in that case.
        if (taskController == null) {
            throw new NullPointerException("taskController is marked non-null but is null");
        } else {
            try {
                if (logger.isDebugEnabled()) {
                    logger.debug("Opening connection.");
                }

                // Progress moves from 0.05 to 0.1 before reserving and to 0.9 after it; the
                // finally block marks the task done.
                taskController.setProgress(0.05D);
                if (model != null && model.getDeviceRuntimeData() != null && model.getDeviceRuntimeData().getApplicationLayer() != null) {
                    IApplicationLayer applicationLayer = model.getDeviceRuntimeData().getApplicationLayer();
                    // A layer that is already RESERVED is reserved again only when ignoreStatus is
                    // true; otherwise only a warning is logged.
                    if (ignoreStatus || applicationLayer.getStatus() != EnumConnectionServiceStatus.RESERVED) {
                        try {
                            taskController.setProgress(0.1D);
                            // The layer is reserved with its own current settings, so values from
                            // updateConnectionSettings count only if it ran earlier.
                            applicationLayer.reserve(applicationLayer.getParams());
                            taskController.setProgress(0.9D);
                        } catch (IOException e) {
                            logger.error("Opening connection failed.", e);
                            // An IOException from reserving becomes COMMUNICATION_FAILED with the
                            // cause attached.
                            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_FAILED, e);
                        }

                        // A reserve call that returns without error but leaves the layer in
                        // another state also fails as COMMUNICATION_FAILED.
                        if (applicationLayer.getStatus() != EnumConnectionServiceStatus.RESERVED) {
                            throw new DeviceException(EnumDeviceErrorMessage.COMMUNICATION_FAILED);
                        }
                    } else {
                        logger.warn("Connection was already open.");
                    }

                    if (logger.isDebugEnabled()) {
                        logger.debug("Connection is open.");
                    }

                    // This return still passes through the finally block, so the task is marked
                    // done.
                    return;
                }

                // A missing model, runtime data or application layer is only logged; no exception
                // reaches the caller.
                logger.warn("No application layer available to close");
            } finally {
                taskController.setDone();
            }

        }
    }

    @Override
    public final void closeConnection(IDeviceModel model, @NonNull ITaskController taskController) {
        if (taskController == null) {
            throw new NullPointerException("taskController is marked non-null but is null");
        } else {
            // The delegate marks the controller done; the else branch marks it done itself, so
            // both paths finish the task.
            if (model != null && model.getDeviceRuntimeData() != null) {
                this.closeConnection(model.getDeviceRuntimeData(), taskController);
            } else {
                logger.warn("No application layer available to close");
                taskController.setDone();
            }

        }
    }

    @Override
    public final void closeConnection(IDeviceRuntimeData<?, ?, ?> runtimeData, @NonNull ITaskController taskController) {
        if (taskController == null) {
            throw new NullPointerException("taskController is marked non-null but is null");
        } else {
            try {
                if (logger.isDebugEnabled()) {
                    logger.debug("Closing connection.");
                }

                taskController.setProgress(0.05D);
                if (runtimeData != null && runtimeData.getApplicationLayer() != null) {
                    IApplicationLayer applicationLayer = runtimeData.getApplicationLayer();
                    EnumConnectionServiceStatus status = applicationLayer.getStatus();
                    // Only NOT_RESERVED skips the release; any other status, RESERVED included, is
                    // released.
                    if (status == EnumConnectionServiceStatus.NOT_RESERVED) {
                        logger.warn("Connection was not open before (State: {})", status);
                    } else {
                        taskController.setProgress(0.1D);
                        applicationLayer.release();
                        taskController.setProgress(0.9D);
                        // A layer still not NOT_RESERVED after release is only logged as a
                        // warning; no exception is thrown.
                        if (applicationLayer.getStatus() != EnumConnectionServiceStatus.NOT_RESERVED) {
                            logger.warn("Layer should be closed, but is not reserved");
                        }

                        if (logger.isDebugEnabled()) {
                            logger.debug("Connection closed.");
                        }
                    }

                    return;
                }

                // A null runtime data or layer is logged, and the finally block still marks the
                // task done.
                logger.warn("No application layer available to close");
            } finally {
                taskController.setDone();
            }

        }
    }

    @Override
    public final <T> void setParameterValue(IDeviceModel model, IParameterValue parameter, T value) {
        IDeviceModelInternal internalModel = (IDeviceModelInternal)model;
        // The value is set through the UI command stack, the same path used for refreshes.
        SetParameterCommand setCommand = new SetParameterCommand(parameter, value, internalModel);
        internalModel.getUiCommandStack().execute(setCommand);
    }

    private static IDeviceOperation getSpecialOperation(IDeviceModel model, EnumDeviceOperation operationName) {
        // Returns null for an operation enum with no entry; a model without a runtime screen or
        // special-operation map throws a NullPointerException.
        return model.getRuntimeUiScreen().getSpecialOperations().get(operationName);
    }

    private DeviceServiceUtilImpl() {
        // The executor is bound once here, so every instance method of INSTANCE uses this one
        // shared executor.
        this.operationExecutor = DeviceOperationExecutor.INSTANCE;
    }
}
