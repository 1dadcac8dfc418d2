/*
 * Two-way get job tagged READ_LOG_CONFIGURATION that holds a log type and a log number, both set
 * once, each also named by a string key constant.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarReadLogConfigurationJob extends IzarTwoWayGetJob {
    public static final String LOG_TYPE = "logType";
    public static final String LOG_NUMBER = "logNumber";

    private final LogType logType;
    private final long logNumber;

    public IzarReadLogConfigurationJob(LogType logType, long logNumber) {
        this.logType = logType;
        this.logNumber = logNumber;
        setDescription(TwoWayJobDescription.READ_LOG_CONFIGURATION.name());
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Long getLogNumber() {
        return logNumber;
    }

    public LogType getLogType() {
        return logType;
    }

}
