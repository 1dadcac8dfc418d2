package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.mobile;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarBaseType;

/**
 * Class contains all informational fields of a tour.
 *
 */
public class IzarTourInfo extends IzarBaseType {

    /**
     * Plain mutable holder with no validation. Counts may be negative, and readCount is never
     * checked against totalCount. Ints default to 0, adhoc to false, and status and strings to
     * null.
     */
    private int alarmCount;
    private boolean adhoc;
    private int readCount;
    /**
     * Null until setStatus is called.
     */
    private EnumIzarTourStatus status;
    private String storageId;
    private int totalCount;
    private String tourName;

    /**
     * @return the alarmCount
     */
    public int getAlarmCount() {
        return alarmCount;
    }

    /**
     * @return the readCount
     */
    public int getReadCount() {
        return readCount;
    }

    /**
     * @return the status
     */
    public EnumIzarTourStatus getStatus() {
        return status;
    }

    /**
     * @return the storageId
     */
    public String getStorageId() {
        return storageId;
    }

    /**
     * @return the totalCount
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * @return the tourName
     */
    public String getTourName() {
        return tourName;
    }

    /**
     * @return the adhoc
     */
    public boolean isAdhoc() {
        return adhoc;
    }

    /**
     * @param adhoc the adhoc to set
     */
    public void setAdhoc(boolean adhoc) {
        this.adhoc = adhoc;
    }

    /**
     * @param alarmCount the alarmCount to set
     */
    public void setAlarmCount(int alarmCount) {
        this.alarmCount = alarmCount;
    }

    /**
     * @param readCount the readCount to set
     */
    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(EnumIzarTourStatus status) {
        this.status = status;
    }

    /**
     * @param storageId the storageId to set
     */
    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    /**
     * @param totalCount the totalCount to set
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * @param tourName the tourName to set
     */
    public void setTourName(String tourName) {
        this.tourName = tourName;
    }
}
