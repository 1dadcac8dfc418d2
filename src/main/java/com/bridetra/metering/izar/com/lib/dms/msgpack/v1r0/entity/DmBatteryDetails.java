/*
 * Simple XML entity holding one battery reading in fourteen optional elements. Every field is an
 * object type, so an element missing on read stays null. The @Order list, not the alphabetical
 * field order, fixes the element sequence on write, and it must be kept in step when fields
 * change. The accessors below only hold values, with no checks or conversion.
 */
package com.bridetra.metering.izar.com.lib.dms.msgpack.v1r0.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
* Battery details
*/
@Namespace(reference="http://www.vendor.example/")
@Order(elements={"voltageNow", "currentNow", "temperature", "cycleCount", "health", "status", "capacity", "powerAvg", "chargeNow", "chargeFull", "chargeFullDesign", "capacityLevel", "timeToFullNow", "timeToEmptyNow"})
@Root(name="DmBatteryDetails")
public class DmBatteryDetails {

    // Written seventh per @Order, though declared first.
    @Element(name="capacity", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer capacity;

    // Enum element read and written by constant name; twelfth on write.
    @Element(name="capacityLevel", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private DmPowerSupplyCapacityLevel capacityLevel;

    // Tenth element on write.
    @Element(name="chargeFull", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer chargeFull;

    // Eleventh element on write, directly after chargeFull.
    @Element(name="chargeFullDesign", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer chargeFullDesign;

    // Ninth element on write.
    @Element(name="chargeNow", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer chargeNow;

    // Second element on write, after voltageNow.
    @Element(name="currentNow", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer currentNow;

    // Fourth element on write.
    @Element(name="cycleCount", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer cycleCount;

    // Enum element read and written by constant name; fifth on write.
    @Element(name="health", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private DmPowerSupplyHealth health;

    // Eighth element on write.
    @Element(name="powerAvg", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer powerAvg;

    // Enum element read and written by constant name; sixth on write.
    @Element(name="status", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private DmPowerSupplyStatus status;

    // Third element on write.
    @Element(name="temperature", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer temperature;

    // Last of the fourteen elements on write.
    @Element(name="timeToEmptyNow", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer timeToEmptyNow;

    // Thirteenth element on write, before timeToEmptyNow.
    @Element(name="timeToFullNow", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer timeToFullNow;

    // Written first per @Order, though declared last.
    @Element(name="voltageNow", required=false)
    @Namespace(reference="http://www.vendor.example/")
    private Integer voltageNow;

    // Returns null when the element was absent on read; callers must check before unboxing.
    public Integer getCapacity() {
        return capacity;
    }

    public DmPowerSupplyCapacityLevel getCapacityLevel() {
        return capacityLevel;
    }

    public Integer getChargeFull() {
        return chargeFull;
    }

    public Integer getChargeFullDesign() {
        return chargeFullDesign;
    }

    public Integer getChargeNow() {
        return chargeNow;
    }

    public Integer getCurrentNow() {
        return currentNow;
    }

    public Integer getCycleCount() {
        return cycleCount;
    }

    public DmPowerSupplyHealth getHealth() {
        return health;
    }

    public Integer getPowerAvg() {
        return powerAvg;
    }

    public DmPowerSupplyStatus getStatus() {
        return status;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public Integer getTimeToEmptyNow() {
        return timeToEmptyNow;
    }

    public Integer getTimeToFullNow() {
        return timeToFullNow;
    }

    public Integer getVoltageNow() {
        return voltageNow;
    }

    // Setting null leaves the element out on write, because it is optional.
    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCapacityLevel(DmPowerSupplyCapacityLevel capacityLevel) {
        this.capacityLevel = capacityLevel;
    }

    public void setChargeFull(Integer chargeFull) {
        this.chargeFull = chargeFull;
    }

    public void setChargeFullDesign(Integer chargeFullDesign) {
        this.chargeFullDesign = chargeFullDesign;
    }

    public void setChargeNow(Integer chargeNow) {
        this.chargeNow = chargeNow;
    }

    public void setCurrentNow(Integer currentNow) {
        this.currentNow = currentNow;
    }

    public void setCycleCount(Integer cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setHealth(DmPowerSupplyHealth health) {
        this.health = health;
    }

    public void setPowerAvg(Integer powerAvg) {
        this.powerAvg = powerAvg;
    }

    public void setStatus(DmPowerSupplyStatus status) {
        this.status = status;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setTimeToEmptyNow(Integer timeToEmptyNow) {
        this.timeToEmptyNow = timeToEmptyNow;
    }

    public void setTimeToFullNow(Integer timeToFullNow) {
        this.timeToFullNow = timeToFullNow;
    }

    public void setVoltageNow(Integer voltageNow) {
        this.voltageNow = voltageNow;
    }
}
