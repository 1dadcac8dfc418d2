/*
 * Maps one value entry of a device record as nine attributes: the value itself, tariff, storage
 * number, function field, exponent, dimension with its extension and unit with its extension.
 * Value, tariff, function field, dimension and unit are required, and reading fails without them;
 * the other four may be null. No arithmetic is done here, so the value and exponent come back
 * exactly as read.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmManValue")
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "value", "tariff", "storageNumber", "dimensionExtension", "dimension", "functionField",
		"exponent", "unitExtension", "unit" })
public class DmManValue {

	@Attribute(name = "dimension", required = true)
	private String dimension;

	@Attribute(name = "dimensionExtension", required = false)
	private String dimensionExtension;

	// Optional Integer; null means the attribute was absent, which is not the same as an exponent
	// of zero.
	@Attribute(name = "exponent", required = false)
	private Integer exponent;

	// Required Integer, so text outside the int range fails when read.
	@Attribute(name = "functionField", required = true)
	private Integer functionField;

	// Optional; it stays null when the input gives no storage number.
	@Attribute(name = "storageNumber", required = false)
	private Integer storageNumber;

	@Attribute(name = "tariff", required = true)
	private Integer tariff;

	@Attribute(name = "unit", required = true)
	private String unit;

	@Attribute(name = "unitExtension", required = false)
	private String unitExtension;

	// Stored as a Long, so decimal text such as 12.5 does not parse into it.
	@Attribute(name = "value", required = true)
	private Long value;

	public String getDimension() {
		return dimension;
	}

	public String getDimensionExtension() {
		return dimensionExtension;
	}

	public Integer getExponent() {
		return exponent;
	}

	public Integer getFunctionField() {
		return functionField;
	}

	public Integer getStorageNumber() {
		return storageNumber;
	}

	public Integer getTariff() {
		return tariff;
	}

	public String getUnit() {
		return unit;
	}

	public String getUnitExtension() {
		return unitExtension;
	}

	public Long getValue() {
		return value;
	}

	public void setDimension(final String dimension) {
		this.dimension = dimension;
	}

	public void setDimensionExtension(final String dimensionExtension) {
		this.dimensionExtension = dimensionExtension;
	}

	public void setExponent(final Integer exponent) {
		this.exponent = exponent;
	}

	public void setFunctionField(final Integer functionField) {
		this.functionField = functionField;
	}

	public void setStorageNumber(final Integer storageNumber) {
		this.storageNumber = storageNumber;
	}

	public void setTariff(final Integer tariff) {
		this.tariff = tariff;
	}

	public void setUnit(final String unit) {
		this.unit = unit;
	}

	public void setUnitExtension(final String unitExtension) {
		this.unitExtension = unitExtension;
	}

	public void setValue(final Long value) {
		this.value = value;
	}

}
