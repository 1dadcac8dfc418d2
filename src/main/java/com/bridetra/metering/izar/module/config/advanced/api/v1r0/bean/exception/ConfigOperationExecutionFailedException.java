package com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.DeviceException;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumDeviceErrorMessage;

/**
 * This class represents a configuration operation execution failure.
 *
 */
public class ConfigOperationExecutionFailedException extends DeviceException {
    /**
     * generated serial id
     */
    private static final long serialVersionUID = -4922184751925339836L;

    /**
     * name of the operation
     */
    private final String operationName;

    /**
     * creates an execution failed exception
     *
     * @param operationName the name of the operation as {@link String}
     */
    public ConfigOperationExecutionFailedException(final String operationName) {
        // Only the fixed error code goes to the superclass. The operation name is kept in this
        // class and is read back through getOperationName.
        super(EnumDeviceErrorMessage.OPERATION_EXECUTION_FAILED);
        // Stored as given, so null is accepted.
        this.operationName = operationName;
    }

    /**
     * creates an execution failed exception
     *
     * @param operationName the name of the operation as {@link String}
     * @param cause the reason for failure as {@link Throwable}
     */
    public ConfigOperationExecutionFailedException(final String operationName, final Throwable cause) {
        // This is the same fixed error code as the other constructor, with the underlying failure
        // attached as the cause.
        super(EnumDeviceErrorMessage.OPERATION_EXECUTION_FAILED, cause);
        this.operationName = operationName;
    }

    /**
     * returns the name of the operation
     *
     * @return the name of the operation as {@link String}
     */
    public String getOperationName() {
        return this.operationName;
    }
}
