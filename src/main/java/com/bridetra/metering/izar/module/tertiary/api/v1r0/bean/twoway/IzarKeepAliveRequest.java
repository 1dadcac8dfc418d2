package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

/**
 * Mutable bean with no validation. It repeats the device and radio fields of
 * IzarCommandTransactionObject and adds duration and radioMode. It has no commands, message
 * counters, priority, transaction id or validity time.
 */
public class IzarKeepAliveRequest {
    
    private String deviceUid;
    /**
     * Primitive int, so it defaults to 0 and can never be null. Every other field here is boxed or
     * a String and stays null until set.
     */
    private int duration;
    private Integer epoch;
    private Long pps;
    private String radioBand;
    private String radioMode;
    private String radioModeSelector;
    private String rawData;
    private Integer ref;
    private String responseDelayMode;
    private Double rssi;
	
    /**
     * @return the address
     */
    public String getDeviceAddress() {
        // Reads deviceUid even though the accessor is named for an address. There is no
        // getDeviceUid, so bean property mapping sees this value as "deviceAddress", not
        // "deviceUid".
        return this.deviceUid;
    }

    /**
     * @return the duration
     */
    public int getDuration() {
        return this.duration;
    }
    
    /**
     * @return the epoch
     */
    public Integer getEpoch() {
        return this.epoch;
    }
   
    /**
     * @return the pps
     */
    public Long getPps() {
        return this.pps;
    }

    /**
     * @return the radioBand
     */
    public String getRadioBand() {
        return this.radioBand;
    }

    /**
     * @return the radioMode
     */
    public String getRadioMode() {
        return this.radioMode;
    }

    /**
     * @return the radioModeSelector
     */
    public String getRadioModeSelector() {
        return this.radioModeSelector;
    }
	
    /**
     * @return the rawData
     */
    public String getRawData() {
        return this.rawData;
    }
    
    /**
     * @return the ref
     */
    public Integer getRef() {
        return this.ref;
    }

    /**
     * @return the responseDelayMode
     */
    public String getResponseDelayMode() {
        return this.responseDelayMode;
    }

    /**
     * @return the rssi
     */
    public Double getRssi() {
        return this.rssi;
    }

    /**
     * @param address the address to set
     */
    public void setDeviceAddress(String address) {
        // Writes the same deviceUid field that IzarCommandTransactionObject sets through
        // setDeviceUid.
        this.deviceUid = address;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
    
    /**
     * @param epoch the epoch to set
     */
    public void setEpoch(Integer epoch) {
        this.epoch = epoch;
    }

    /**
     * @param pps the pps to set
     */
    public void setPps(Long pps) {
        this.pps = pps;
    }
    
    /**
     * @param radioBand the radioBand set
     */
    public void setRadioBand(String radioBand) {
        this.radioBand = radioBand;
    }
    
    /**
     * @param radioMode the radioMode set
     */
    public void setRadioMode(String radioMode) {
        this.radioMode = radioMode;
    }

    /**
     * @param radioModeSelector the radioModeSelector to set
     */
    public void setRadioModeSelector(String radioModeSelector) {
        this.radioModeSelector = radioModeSelector;
    }
    
    /**
     * @param rawData the rawData to set
     */
    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    /**
     * @param ref the ref to set
     */
    public void setRef(Integer ref) {
        this.ref = ref;
    }
    
    /**
     * @param responseDelayMode the responseDelayMode to set
     */
    public void setResponseDelayMode(String responseDelayMode) {
        this.responseDelayMode = responseDelayMode;
    }

    /**
     * @param rssi the rssi to set
     */
    public void setRssi(Double rssi) {
        this.rssi = rssi;
    }
    
}
