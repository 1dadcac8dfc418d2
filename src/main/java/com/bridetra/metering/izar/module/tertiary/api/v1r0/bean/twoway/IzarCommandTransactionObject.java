/*
 * Mutable holder for one outgoing command transaction: the commands to send plus the device,
 * message counter, radio, priority and timing values that go with them. Callers fill it through
 * the setters and by adding to the list returned from getCommands. No method here checks or links
 * one value against another, so the fields can be set in any order.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.ITask;

import java.util.ArrayList;
import java.util.List;

public class IzarCommandTransactionObject {

    /**
     * Created once with the object and never replaced, since there is no setter. Commands are
     * added by mutating the list that getCommands returns, and every caller holding that list
     * shares the same instance.
     */
    private final List<ITask.ByteAndStringHolder> commands = new ArrayList<ITask.ByteAndStringHolder>();
    private String deviceUid;
    /**
     * The wrapper-typed fields (epoch, pps, ref, rssi, validityTime) stay null until set, so an
     * absent value can be told apart from zero. The two message counter fields are primitive long
     * and read 0 instead.
     */
    private Integer epoch;
    private long messageCounterEnd;
    private long messageCounterStart;
    private Long pps;
    private String priority;
    private String radioBand;
    private String radioModeSelector;
    private String rawData;
    private Integer ref;
    private String responseDelayMode;
    private Double rssi;
    private String transactionId;
    private Long validityTime;

    /**
     * Returns the internal list itself, not a copy, so anything added through it becomes part of
     * this transaction.
     */
    public List<ITask.ByteAndStringHolder> getCommands() {
        return this.commands;
    }

    public String getDeviceUid() {
        return this.deviceUid;
    }

    public Integer getEpoch() {
        return this.epoch;
    }

    public long getMessageCounterEnd() {
        return this.messageCounterEnd;
    }

    public long getMessageCounterStart() {
        return this.messageCounterStart;
    }

    public Long getPps() {
        return this.pps;
    }

    public String getPriority() {
        return this.priority;
    }

    public String getRadioBand() {
        return this.radioBand;
    }

    public String getRadioModeSelector() {
        return this.radioModeSelector;
    }

    public String getRawData() {
        return this.rawData;
    }

    public Integer getRef() {
        return this.ref;
    }

    public String getResponseDelayMode() {
        return this.responseDelayMode;
    }

    public Double getRssi() {
        return this.rssi;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public Long getValidityTime() {
        return this.validityTime;
    }

    public void setDeviceUid(String deviceUid) {
        this.deviceUid = deviceUid;
    }

    public void setEpoch(Integer epoch) {
        this.epoch = epoch;
    }

    /**
     * The parameter is a primitive long, so passing a null Long unboxes and throws
     * NullPointerException. The same holds for setMessageCounterStart.
     */
    public void setMessageCounterEnd(long messageCounterEnd) {
        this.messageCounterEnd = messageCounterEnd;
    }

    public void setMessageCounterStart(long messageCounterStart) {
        this.messageCounterStart = messageCounterStart;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setRadioBand(String radioBand) {
        this.radioBand = radioBand;
    }

    public void setRadioModeSelector(String radioModeSelector) {
        this.radioModeSelector = radioModeSelector;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setRef(Integer ref) {
        this.ref = ref;
    }

    public void setResponseDelayMode(String responseDelayMode) {
        this.responseDelayMode = responseDelayMode;
    }

    public void setRssi(Double rssi) {
        this.rssi = rssi;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValidityTime(Long validityTime) {
        this.validityTime = validityTime;
    }

}
