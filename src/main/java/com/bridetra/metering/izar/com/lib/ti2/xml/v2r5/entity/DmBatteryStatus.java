/*
 * Holds one battery reading as an XML element for the Simple XML framework. It has a required name
 * attribute and up to fourteen optional child elements, all in the root's namespace. The @Order
 * annotation fixes the order in which the children are written, whatever the order the fields are
 * declared in. Every element is required=false, so a null field is left out on write and stays
 * null when its element is absent on read. Getters and setters only pass values through, with no
 * checks or conversion.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(
		attributes = { "name" },
		elements = {
				"voltageNow",
				"currentNow",
				"temperature",
				"cycleCount",
				"health",
				"status",
				"capacity",
				"powerAvg",
				"chargeNow",
				"chargeFull",
				"chargeFullDesign",
				"capacityLevel",
				"timeToFullNow",
				"timeToEmptyNow" })
@Root(name = "DmBatteryStatus")
public class DmBatteryStatus {

	// The only required member: reading XML without a name attribute fails, and the serializer
	// rejects writing with a null name.
	@Attribute(required = true, name = "name")
	private String name;
	// Integer wrappers rather than int let each reading be absent, so callers must null-check
	// before unboxing because an omitted element leaves the field null.
	@Element(name = "voltageNow", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer voltageNow;
	@Element(name = "currentNow", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer currentNow;
	@Element(name = "temperature", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer temperature;
	@Element(name = "cycleCount", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer cycleCount;
	// Health, status and capacityLevel are enum-typed, so the element text must match a constant
	// name exactly or parsing fails.
	@Element(name = "health", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPowerSupplyHealth health;
	@Element(name = "status", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPowerSupplyStatus status;
	@Element(name = "capacity", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer capacity;
	@Element(name = "powerAvg", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer powerAvg;
	@Element(name = "chargeNow", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer chargeNow;
	@Element(name = "chargeFull", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer chargeFull;
	@Element(name = "chargeFullDesign", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer chargeFullDesign;
	@Element(name = "capacityLevel", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private DmPowerSupplyCapacityLevel capacityLevel;
	@Element(name = "timeToFullNow", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer timeToFullNow;
	@Element(name = "timeToEmptyNow", required = false)
	@Namespace(reference = "http://www.bridetra-metering.com/")
	private Integer timeToEmptyNow;

	// Returns the parsed value as it stands, with no unit conversion; null means the element was
	// absent or never set.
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

	// Null only on an instance built in code and not yet named; a parsed instance always carries
	// one because the attribute is required.
	public String getName() {
		return name;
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

	// Setters accept null, which drops the matching element from the next serialized output.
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

	// Must be set before serialization because the name attribute is required.
	public void setName(String name) {
		this.name = name;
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
