/*
 * Wraps one application-status byte as a parameter of kind InternalParameter.ApplicationStatus. It
 * is built from an ApplicationStatus value or from raw bytes, and getData turns it back into a
 * one-byte payload.
 */
package com.norrivia.waveflow.parameters;

import com.norrivia.waveflow.structure.ApplicationStatus;

public class ApplicationStatusParameter extends Parameter{

    private ApplicationStatus status;

    public ApplicationStatusParameter() {
        super(InternalParameter.ApplicationStatus);
    }

    public static ApplicationStatusParameter fromApplicationStatus(ApplicationStatus status) {
        ApplicationStatusParameter param = new ApplicationStatusParameter();
        param.status = status;
        return param;
    }

    /**
     * Only b[0] is read and any later bytes are ignored; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ApplicationStatusParameter fromBytes(byte[] b){
        ApplicationStatusParameter param = new ApplicationStatusParameter();
        param.status = new ApplicationStatus(b[0]);
        return param;
    }

    @Override
    public byte[] getData() {
        // Relies on status having been set by a factory method, because the no-argument
        // constructor leaves it null.
        return new byte[]{status.asByte()};
    }

    @Override
    public String toString() {
        return "ApplicationStatusParameter{" +
                "status=" + status + "} " +
                super.toString();
    }
}
