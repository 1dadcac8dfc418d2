/*
 * Holds the decoded contents of one semi telegram as boxed, nullable fields on top of the state
 * inherited from BupTelegram. The filling code sets each field through its setter, and callers
 * read it back through the matching getter. Every field starts as null, so a getter returns null
 * for anything that was never set. equals and hashCode are both built from one shared list of this
 * class's fields, so telegrams that compare equal also hash alike. No setter checks or copies its
 * argument, and the two LogContent lists are kept by reference.
 */
package com.norvovia.sirtlib.telegrams;

import com.norvovia.common.enums.SemiType;
import com.norvovia.common.units.MeterUnit;
import com.norvovia.sirtlib.telegrams.logs.LogContent;

import java.util.List;
import java.util.Objects;

/**
 * Abstract, so only subclasses are instantiated. Because equals tests getClass(), instances of two
 * different subclasses never compare equal, even when every field matches.
 */
public abstract class SemiTelegram extends BupTelegram {
    
    private Long actualDateAndTime;
    
    /**
     * Kept as a boxed Byte, so it may be null. In equals, Objects.equals treats two nulls as equal
     * and treats null as unequal to any set value; the other boxed fields follow the same rule.
     */
    private Byte alarmActiveInformation;
    
    private Long backflowEnd;
    
    private Long backflowStart;
    
    private Integer backwardVolume;
    
    private Long batteryEndDetected;
    
    private Long batteryLowDetected;
    
    private Long batteryRemaining;
    
    private Long brokenPipeEnd;
    
    private Byte brokenPipeParams;
    
    private Long brokenPipeStart;
    
    private Integer currentFlow;
    
    /**
     * Compared with String.equals through Objects.equals, so any difference in case or whitespace
     * makes two telegrams unequal.
     */
    private String customerSpecificText;
    
    private Integer dayOfTheMonth;
    
    /**
     * Holds the list reference given to the setter, with no copy. Edits made to that list
     * elsewhere show up here and change the results of equals and hashCode.
     */
    private List<LogContent> fixedDateReadingContent;
    
    private Integer historicalErrorLimit;
    
    private Integer latInterval;
    
    private Long leakEnd;
    
    private Long leakStart;
    
    private Byte leakageParams;
    
    /**
     * Owned the same way as fixedDateReadingContent. Equality compares the two lists element by
     * element, in order, under the List contract.
     */
    private List<LogContent> logContent;
    
    private Integer loggingInterval;
    
    private Byte mBusStatus;
    
    private Integer mBusTransmissionInterval;
    
    private Integer maximumFlow;
    
    private Integer pamRssi;
    
    private Byte pamStatus;
    
    /**
     * equals compares this field with == instead of Objects.equals, so it matches only the same
     * instance or two nulls.
     */
    private SemiType semiType;
    
    private Long timeOfFDRReset;
    
    private Long timeOfLogReset;
    
    private Long timeOfMaximumFlow;
    
    private Integer transmissionInterval;
    
    private MeterUnit unit;
    
    @Override
    public boolean equals(Object obj) {
        // A telegram compared with itself returns true before any field is read.
        if (this == obj) {
            return true;
        }
        
        // Null is rejected first, so the later obj.getClass() call cannot throw.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        
        // The cast cannot fail, because the check above proved that both runtime classes are the
        // same.
        final SemiTelegram that = (SemiTelegram) obj;
        // The && chain stops at the first field that differs. A field left null on both telegrams
        // counts as matching.
        return (this.semiType == that.semiType) && Objects.equals(this.transmissionInterval, that.transmissionInterval)
                && Objects.equals(this.latInterval, that.latInterval) && Objects.equals(this.currentFlow, that.currentFlow)
                && Objects.equals(this.backwardVolume, that.backwardVolume) && Objects.equals(this.unit, that.unit)
                && Objects.equals(this.mBusStatus, that.mBusStatus)
                && Objects.equals(this.mBusTransmissionInterval, that.mBusTransmissionInterval)
                && Objects.equals(this.alarmActiveInformation, that.alarmActiveInformation)
                && Objects.equals(this.leakageParams, that.leakageParams)
                && Objects.equals(this.brokenPipeParams, that.brokenPipeParams)
                && Objects.equals(this.batteryRemaining, that.batteryRemaining)
                && Objects.equals(this.batteryEndDetected, that.batteryEndDetected)
                && Objects.equals(this.maximumFlow, that.maximumFlow)
                && Objects.equals(this.timeOfMaximumFlow, that.timeOfMaximumFlow)
                && Objects.equals(this.batteryLowDetected, that.batteryLowDetected)
                && Objects.equals(this.leakStart, that.leakStart) && Objects.equals(this.leakEnd, that.leakEnd)
                && Objects.equals(this.backflowStart, that.backflowStart)
                && Objects.equals(this.backflowEnd, that.backflowEnd)
                && Objects.equals(this.brokenPipeStart, that.brokenPipeStart)
                && Objects.equals(this.brokenPipeEnd, that.brokenPipeEnd)
                && Objects.equals(this.logContent, that.logContent)
                && Objects.equals(this.loggingInterval, that.loggingInterval)
                && Objects.equals(this.fixedDateReadingContent, that.fixedDateReadingContent)
                && Objects.equals(this.dayOfTheMonth, that.dayOfTheMonth)
                && Objects.equals(this.actualDateAndTime, that.actualDateAndTime)
                && Objects.equals(this.historicalErrorLimit, that.historicalErrorLimit)
                && Objects.equals(this.customerSpecificText, that.customerSpecificText)
                && Objects.equals(this.timeOfFDRReset, that.timeOfFDRReset)
                && Objects.equals(this.timeOfLogReset, that.timeOfLogReset);
    }
    
    /**
     * Each getter below returns its field exactly as stored. No default is filled in, so callers
     * must handle null.
     */
    public Long getActualDateAndTime() {
        return this.actualDateAndTime;
    }
    
    public Byte getAlarmActiveInformation() {
        return this.alarmActiveInformation;
    }
    
    public Long getBackflowEnd() {
        return this.backflowEnd;
    }
    
    public Long getBackflowStart() {
        return this.backflowStart;
    }
    
    public Integer getBackwardVolume() {
        return this.backwardVolume;
    }
    
    public Long getBatteryEndDetected() {
        return this.batteryEndDetected;
    }
    
    public Long getBatteryLowDetected() {
        return this.batteryLowDetected;
    }
    
    public Long getBatteryRemaining() {
        return this.batteryRemaining;
    }
    
    public Long getBrokenPipeEnd() {
        return this.brokenPipeEnd;
    }
    
    public Byte getBrokenPipeParams() {
        return this.brokenPipeParams;
    }
    
    public Long getBrokenPipeStart() {
        return this.brokenPipeStart;
    }
    
    public Integer getCurrentFlow() {
        return this.currentFlow;
    }
    
    public String getCustomerSpecificText() {
        return this.customerSpecificText;
    }
    
    public Integer getDayOfTheMonth() {
        return this.dayOfTheMonth;
    }
    
    /**
     * Returns the stored list itself, not a copy. A caller that adds or removes entries changes
     * this telegram's equality and its hash.
     */
    public List<LogContent> getFixedDateReadingContent() {
        return this.fixedDateReadingContent;
    }
    
    public Integer getHistoricalErrorLimit() {
        return this.historicalErrorLimit;
    }
    
    public Integer getLatInterval() {
        return this.latInterval;
    }
    
    public Long getLeakEnd() {
        return this.leakEnd;
    }
    
    public Long getLeakStart() {
        return this.leakStart;
    }
    
    public Byte getLeakageParams() {
        return this.leakageParams;
    }
    
    /**
     * Also returns the live list, so the same caution applies as for getFixedDateReadingContent.
     */
    public List<LogContent> getLogContent() {
        return this.logContent;
    }
    
    public Integer getLoggingInterval() {
        return this.loggingInterval;
    }
    
    public Integer getMaximumFlow() {
        return this.maximumFlow;
    }
    
    public Integer getPamRssi() {
        return this.pamRssi;
    }
    
    public Byte getPamStatus() {
        return this.pamStatus;
    }
    
    public SemiType getSemiType() {
        return this.semiType;
    }
    
    public Long getTimeOfFDRReset() {
        return this.timeOfFDRReset;
    }
    
    public Long getTimeOfLogReset() {
        return this.timeOfLogReset;
    }
    
    public Long getTimeOfMaximumFlow() {
        return this.timeOfMaximumFlow;
    }
    
    public Integer getTransmissionInterval() {
        return this.transmissionInterval;
    }
    
    public MeterUnit getUnit() {
        return this.unit;
    }
    
    public Byte getmBusStatus() {
        return this.mBusStatus;
    }
    
    public Integer getmBusTransmissionInterval() {
        return this.mBusTransmissionInterval;
    }
    
    @Override
    public int hashCode() {
        // Objects.hash puts these fields into an array and hashes it, with each null counting as
        // 0. It uses the same fields that equals compares, so equal telegrams hash alike. If one
        // of these fields changes after the telegram is placed in a hash-based collection, the
        // collection still files it under the old hash.
        return Objects.hash(this.semiType, this.transmissionInterval, this.latInterval, this.currentFlow, this.backwardVolume, this.unit,
                this.mBusStatus, this.mBusTransmissionInterval, this.alarmActiveInformation, this.leakageParams, this.brokenPipeParams,
                this.batteryRemaining, this.batteryEndDetected, this.maximumFlow, this.timeOfMaximumFlow, this.batteryLowDetected, this.leakStart,
                this.leakEnd, this.backflowStart, this.backflowEnd, this.brokenPipeStart, this.brokenPipeEnd, this.logContent, this.loggingInterval,
                this.fixedDateReadingContent, this.dayOfTheMonth, this.actualDateAndTime, this.historicalErrorLimit, this.customerSpecificText,
                this.timeOfFDRReset, this.timeOfLogReset);
    }
    
    /**
     * The setters below store their argument without checks or conversion. Passing null clears a
     * field, and any numeric value is accepted.
     */
    public void setActualDateAndTime(final Long actualDateAndTime) {
        this.actualDateAndTime = actualDateAndTime;
    }
    
    public void setAlarmActiveInformation(final Byte alarmActiveInformation) {
        this.alarmActiveInformation = alarmActiveInformation;
    }
    
    public void setBackflowEnd(final Long backflowEnd) {
        this.backflowEnd = backflowEnd;
    }
    
    public void setBackflowStart(final Long backflowStart) {
        this.backflowStart = backflowStart;
    }
    
    public void setBackwardVolume(final Integer backwardVolume) {
        this.backwardVolume = backwardVolume;
    }
    
    public void setBatteryEndDetected(final Long batteryEndDetected) {
        this.batteryEndDetected = batteryEndDetected;
    }
    
    public void setBatteryLowDetected(final Long batteryLowDetected) {
        this.batteryLowDetected = batteryLowDetected;
    }
    
    public void setBatteryRemaining(final Long batteryRemaining) {
        this.batteryRemaining = batteryRemaining;
    }
    
    public void setBrokenPipeEnd(final Long brokenPipeEnd) {
        this.brokenPipeEnd = brokenPipeEnd;
    }
    
    public void setBrokenPipeParams(final Byte brokenPipeParams) {
        this.brokenPipeParams = brokenPipeParams;
    }
    
    public void setBrokenPipeStart(final Long brokenPipeStart) {
        this.brokenPipeStart = brokenPipeStart;
    }
    
    public void setCurrentFlow(final Integer currentFlow) {
        this.currentFlow = currentFlow;
    }
    
    public void setCustomerSpecificText(final String customerSpecificText) {
        this.customerSpecificText = customerSpecificText;
    }
    
    public void setDayOfTheMonth(final Integer dayOfTheMonth) {
        this.dayOfTheMonth = dayOfTheMonth;
    }
    
    /**
     * Keeps the caller's list reference. Later edits to that list, from either side, are seen by
     * this telegram.
     */
    public void setFixedDateReadingContent(final List<LogContent> fixedDateReadingContent) {
        this.fixedDateReadingContent = fixedDateReadingContent;
    }
    
    public void setHistoricalErrorLimit(final Integer historicalErrorLimit) {
        this.historicalErrorLimit = historicalErrorLimit;
    }
    
    public void setLatInterval(final Integer latInterval) {
        this.latInterval = latInterval;
    }
    
    public void setLeakEnd(final Long leakEnd) {
        this.leakEnd = leakEnd;
    }
    
    public void setLeakStart(final Long leakStart) {
        this.leakStart = leakStart;
    }
    
    public void setLeakageParams(final Byte leakageParams) {
        this.leakageParams = leakageParams;
    }
    
    /**
     * Holds the list by reference, like setFixedDateReadingContent.
     */
    public void setLogContent(final List<LogContent> logContent) {
        this.logContent = logContent;
    }
    
    public void setLoggingInterval(final Integer loggingInterval) {
        this.loggingInterval = loggingInterval;
    }
    
    public void setMaximumFlow(final Integer maximumFlow) {
        this.maximumFlow = maximumFlow;
    }
    
    public void setPamRssi(final Integer pamRssi) {
        this.pamRssi = pamRssi;
    }
    
    public void setPamStatus(final Byte pamStatus) {
        this.pamStatus = pamStatus;
    }
    
    public void setSemiType(final SemiType semiType) {
        this.semiType = semiType;
    }
    
    public void setTimeOfFDRReset(final Long timeOfFDRReset) {
        this.timeOfFDRReset = timeOfFDRReset;
    }
    
    public void setTimeOfLogReset(final Long timeOfLogReset) {
        this.timeOfLogReset = timeOfLogReset;
    }
    
    public void setTimeOfMaximumFlow(final Long timeOfMaximumFlow) {
        this.timeOfMaximumFlow = timeOfMaximumFlow;
    }
    
    public void setTransmissionInterval(final Integer transmissionInterval) {
        this.transmissionInterval = transmissionInterval;
    }
    
    public void setUnit(final MeterUnit unit) {
        this.unit = unit;
    }
    
    public void setmBusStatus(final Byte mBusStatus) {
        this.mBusStatus = mBusStatus;
    }
    
    public void setmBusTransmissionInterval(final Integer mBusTransmissionInterval) {
        this.mBusTransmissionInterval = mBusTransmissionInterval;
    }
    
    @Override
    public String toString() {
        // Builds the text only from inherited getters, so none of the fields declared in this
        // class appear in it. The label is fixed, so subclasses that do not override this method
        // also print as SemiTelegram.
        return "SemiTelegram { timestamp=" + this.getTimestamp() + ", rssi=" + this.getRssi() + ", address=" + this.getAddress() + ", decrypted="
                + this.isDecrypted() + ", appCode=" + this.getAppCode() + ", rfSequence=" + this.getRfSequence() + ", appSequence="
                + this.getAppSequence() + ", alarms=" + this.getAlarms() + ", value=" + this.getValue() + " }";
    }
}
