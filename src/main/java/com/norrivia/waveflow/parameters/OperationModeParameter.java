/*
 * Wraps one operation-mode byte as a parameter of kind InternalParameter.OperationMode. It is
 * built from an OperationMode value or from the first raw byte, and getData serializes it back to
 * a single byte.
 */
package com.norrivia.waveflow.parameters;

import com.norrivia.waveflow.structure.OperationMode;

public class OperationModeParameter extends Parameter {
    private OperationMode operationMode;

    public OperationModeParameter() {
        super(InternalParameter.OperationMode);
    }

    /**
     * Reads only b[0] and ignores the rest; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static OperationModeParameter fromBytes(byte[] b) {
        OperationModeParameter param = new OperationModeParameter();
        param.operationMode = new OperationMode((b[0]));
        return param;
    }

    public static OperationModeParameter fromOperationMode(OperationMode operationMode) {
        OperationModeParameter param = new OperationModeParameter();
        param.operationMode = operationMode;
        return param;
    }

    @Override
    public byte[] getData() {
        // Needs operationMode set through a factory method, since the public constructor alone
        // leaves it null.
        return new byte[]{operationMode.asByte()};
    }

    @Override
    public String toString() {
        return "OperationModeParameter{" +
                "operationMode=" + operationMode + "} " +
                super.toString();
    }
}
