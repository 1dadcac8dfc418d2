package com.bridetra.metering.izar.module.internal.iface.device.iface;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumDeviceOperation;
import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.identification.IDeviceRuntimeData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ui.api.EnumDeviceDefaultOperation;

import java.util.List;

/**
 * This interface provides common utilities for device models.
 *
 */
public interface IDeviceServiceUtil {

     /**
      * Open communication channel if necessary.
      *
      * @param deviceModel
      * @param taskController
      * @param isScanRequired
      * @throws DeviceException
      */
     void openConnection(final IDeviceModel deviceModel, final ITaskController taskController, final boolean isScanRequired) throws DeviceException;

     /**
      * Close communication channel if requested.
      *
      * @param deviceModel
      * @param taskController
      * @throws DeviceException
      */
     void closeConnection(final IDeviceModel deviceModel, final ITaskController taskController) throws DeviceException;

     /**
      * Close communication channel if requested.
      *
      * @param runtimeData
      * @param taskController
      * @throws DeviceException
      */
     void closeConnection(final IDeviceRuntimeData<?, ?, ?> runtimeData, final ITaskController taskController) throws DeviceException;

     /**
      * Execute the requested operation.
      *
      * @param deviceModel
      * @param operation
      * @param taskController
      *
      * @return IDeviceOperationResult
      *
      * @throws DeviceException
      */
     IDeviceOperationResult executeOperation(final IDeviceModel deviceModel, final EnumDeviceOperation operation, final ITaskController taskController)
             throws DeviceException;

     /**
      * Execute the requested operation.
      *
      * @param deviceModel      - the device model
      * @param operation        - the operation
      * @param taskController   - the task controller
      * @return IDeviceOperationResult
      * @throws DeviceException
      */
    IDeviceOperationResult executeOperation(final IDeviceModel deviceModel,
            final EnumDeviceDefaultOperation operation,
            final ITaskController taskController) throws DeviceException;

     /**
      * Refresh parameter values
      *
      * @param deviceModel
      */
     void refreshParameterValues(final IDeviceModel deviceModel);

     /**
      * Refresh parameter value
      *
      * @param deviceModel
      * @param parameterValue
      */
     void refreshParameterValue(final IDeviceModel deviceModel, final IParameterValue parameterValue);

     /**
      * Reset all parameter changes
      *
      * @param deviceModel
      */
     void resetChanges(final IDeviceModel deviceModel);

     /**
      * Set status of device
      *
      * @param deviceModel
      * @param infoCode
      */
     void setStatusByInfoCode(final IDeviceModel deviceModel, final byte[] infoCode);

     /**
      * Set status of device
      *
      * @param deviceModel
      * @param scrByte
      */
     void setStatusByScrBytes(final IDeviceModel deviceModel, final byte scrByte);

     /**
      * Set status of device
      *
      * @param deviceModel
      * @param statusByte
      */
     void setStatusByMBusStatusByte(final IDeviceModel deviceModel, final byte statusByte);

     /**
      * Set status of device
      *
      * @param runtimeData
      * @param statusByte
      */
     void setStatusByMBusStatusByte(final IDeviceRuntimeData<?, ?, ?> runtimeData, final byte statusByte);

     /**
      * Set status of device
      *
      * @param deviceModel
      * @param priosBytes
      */
     void setStatusByPriosBytes(final IDeviceModel deviceModel, final byte[] priosBytes);

     /**
      * Set manufacturer dependent device errors
      *
      * @param deviceModel
      * @param manufacturerBytes
      */
     void setStatusByManufacturerSpecific(final IDeviceModel deviceModel, final HexString... manufacturerBytes);

     /**
      * Get the given parameter value by the name
      *
      * @param deviceModel
      * @param variableName
      */
     HexString getRamValue(final IDeviceModel deviceModel, final String variableName);

     /**
      * Set the given value
      *
      * @param deviceModel
      * @param parameterValue
      *            - the according parameter value
      * @param value
      *            - the value
      */
     <T> void setParameterValue(final IDeviceModel deviceModel, final IParameterValue parameterValue, final T value);

     /**
      * Indicate that the given operation is permitted.
      *
      * @param deviceModel
      * @param operation
      *            - the operation
      *
      * @return The check result.
      */
     EnumDeviceErrorMessage isOperationExecutionPermitted(final IDeviceModel deviceModel, final EnumDeviceOperation operation);

     /**
      * Indicate that the given operation is permitted.
      *
      * @param deviceModel
      * @param operationId
      *            - the common operation id
      *
      * @return The check result.
      */
     EnumDeviceErrorMessage isOperationExecutionPermitted(final IDeviceModel deviceModel, final EnumDeviceDefaultOperation operationId);

     /**
      * Apply changes to communication settings.
      *
      * @param deviceModel
      */
     void updateConnectionSettings(final IDeviceModel deviceModel);

     /**
      * Search for invalid parameters.
      *
      * @param deviceModel
      *
      * @return List of invalid parameters
      */
     List<IParameterValue> findInvalidParameters(final IDeviceModel deviceModel);

     /**
      * Save current Ram state.
      *
      * @param deviceModel
      * @throws DeviceException
      */
     void saveReadoutRamState(final IDeviceModel deviceModel) throws DeviceException;

    /**
     * Get the operation for the given default operation
     *
     * @param deviceModel      - the device model
     * @param operation        - the default operation
     * @return The operation if found
     */
    IDeviceOperation getOperation(IDeviceModel deviceModel, EnumDeviceDefaultOperation operation);

    /**
     * Get the operation with the given name
     *
     * @param deviceModel - the device model
     * @param operationName    - the operation name
     * @return The operation if found
     */
    @Deprecated
    IDeviceOperation findOperationInstance(IDeviceModel deviceModel, String operationName);

    /**
     * Get the operation of the given type
     *
     * @param deviceModel - the device model
     * @param operationType    - the operation type
     * @return The operation if found
     */
    @Deprecated
    <O extends IDeviceOperation> O findOperationInstance(IDeviceModel deviceModel, Class<O> operationType);

    /**
     * Get all available ram range names.
     *
     * @param deviceModel
     * @return The ranges names
     */
    List<String> getRamRangeNames(IDeviceModel deviceModel);

    /**
     * Provide the start and end bounds for the named ram range.
     *
     * @param deviceModel
     *            - The device model
     * @param rangeName
     *            - The range identifier
     * @return The bounds.
     */
    Pair<Integer, Integer> getRamRangeBounds(IDeviceModel deviceModel, String rangeName);

    /**
     * Provide the user roles allowed to read the named ram range.
     *
     * @param deviceModel
     *            - The device model
     * @param rangeName
     *            - The range identifier
     * @return The roles.
     */
    List<EnumUserRole> getRamRangeRolesReading(IDeviceModel deviceModel, String rangeName);

    /**
     * Provide the user roles allowed to write the named ram range.
     *
     * @param deviceModel
     *            - The device model
     * @param rangeName
     *            - The range identifier
     * @return The roles.
     */
    List<EnumUserRole> getRamRangeRolesWriting(IDeviceModel deviceModel, String rangeName);

    /**
     * Get all ram variables for the given range.
     *
     * @param deviceModel
     *            - The device model
     * @param rangeName
     *            - The range identifier
     * @return The variables
     */
    List<IEnumParameters> getRamVariablesFromRange(IDeviceModel deviceModel, String rangeName);

    /**
     * Get all ram variables for the given range.
     *
     * @param deviceModel
     *            - The device model
     * @param start
     *            - The range start
     * @param end
     *            - The range end
     * @return The variables
     */
    List<IEnumParameters> getRamVariablesFromRange(IDeviceModel deviceModel, int start, int end);

}
