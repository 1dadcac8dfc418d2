package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware;

/**
 * Progress of a firmware update as a device reports it: its message, progress and state name.
 */
public class IzarFirmwareUpdateStatus {

    private String message;
    private Integer progress;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
