package com.bridetra.metering.izar.mobile.core.services.impl.device.model.operations;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.bean.IDeviceModelInternal;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelBinder;
import com.bridetra.metering.izar.mobile.core.services.impl.device.model.initialisation.DeviceModelInjector;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.operation.IDeviceOperationResult;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceRuntimeException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.AbstractDeviceCommonOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperation;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperationWithPermission;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperationWithPermissionMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceOperationWithResult;
import com.bridetra.metering.izar.module.internal.iface.device.common.operationresult.OperationResultEmpty;

import org.slf4j.LoggerFactory;

/**
 * Stateless singleton. The operation passed in serves only as a type: each call builds new
 * instances from its class.
 */
public final class DeviceOperationExecutor {

  public static final DeviceOperationExecutor INSTANCE;

  static {
    LoggerFactory.getLogger(DeviceOperationExecutor.class);
    INSTANCE = new DeviceOperationExecutor();
  }

  /**
   * The new instance has the device model injected. A subclass of AbstractDeviceCommonOperation
   * also gets the model handle set directly.
   */
  private static <O extends IDeviceOperation> O createOperation(IDeviceModel handle, Class<O> op) {
    // create a new operation instance and bind it to the device model
    IDeviceOperation iOperation = DeviceModelBinder.createOperation(op);

    DeviceModelInjector.INSTANCE.injectOperation((IDeviceModelInternal) handle, iOperation);

    if (iOperation instanceof AbstractDeviceCommonOperation) {
      ((AbstractDeviceCommonOperation) iOperation).setDeviceModel(handle);
    }
    @SuppressWarnings("unchecked")
    O o = (O) iOperation;
    return o;
  }


  /**
   * Executes a device operation if its execution is permitted and returns its result (if available)
   *
   * @param nInterface Operation to execute
   * @param handle Device handle
   * @param obs Task controller; receives the status if execution is not permitted
   * @return Result of operation, or an empty result if the operation has no result or was not executed
   * @throws DeviceException thrown if operation is failed
   */
  public final IDeviceOperationResult execute(IDeviceOperation nInterface, IDeviceModel handle, ITaskController obs)
      throws DeviceException {
    if (nInterface == null)
      throw new DeviceRuntimeException(EnumDeviceErrorMessage.UNKNOWN_OPERATION);
    if (handle == null)
      throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL);

    // The instance that runs is this new one, not nInterface, so state set on nInterface does not
    // carry over. Permission is checked on yet another instance, created inside checkPermission.
    IDeviceOperation iOperation = createOperation(handle, nInterface.getClass());
    EnumDeviceErrorMessage message = checkPermission(nInterface, handle);

    if (message == null) {
      iOperation.execute(obs);

      if (iOperation instanceof IDeviceOperationWithResult) {
        return (((IDeviceOperationWithResult) iOperation).getResult());
      }
    }
    // The task controller gets a status only when execution is refused. A permitted operation
    // without a result also ends in an empty result.
    if (message != null) {
      obs.setStatus(message);
    }

    return new OperationResultEmpty();
  }

  /**
   * A null return means execution is permitted. Interfaces implemented by the concrete class or
   * any of its superclasses, plus their super-interfaces, are examined.
   */
  public final EnumDeviceErrorMessage checkPermission(IDeviceOperation nInterface, IDeviceModel handle) {

    EnumDeviceErrorMessage retVal = null;

    if (nInterface == null)
      throw new DeviceRuntimeException(EnumDeviceErrorMessage.UNKNOWN_OPERATION);
    if (handle == null)
      throw new DeviceRuntimeException(EnumDeviceErrorMessage.DEVICE_HANDLE_NULL);

    Class<? extends IDeviceOperation> clazz = nInterface.getClass();
    if (IDeviceOperationWithPermission.class.isAssignableFrom(clazz)) {
      IDeviceOperationWithPermission iOperation = (IDeviceOperationWithPermission) createOperation(handle, clazz);
      if (!iOperation.isExecutionPermitted()) {
        if (IDeviceOperationWithPermissionMessage.class.isAssignableFrom(clazz)) {
          retVal = ((IDeviceOperationWithPermissionMessage) iOperation).getMessage();
        } else {
          retVal = EnumDeviceErrorMessage.OPERATION_EXECUTION_PROHIBITED;
        }
      }
    }
    return retVal;
  }

  private DeviceOperationExecutor() {
  }
}
