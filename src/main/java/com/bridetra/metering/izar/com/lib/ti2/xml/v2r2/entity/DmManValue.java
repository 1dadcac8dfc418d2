/*
 * Maps a single reading inside DmMan: a numeric value plus attributes that qualify it (tariff,
 * dimension, function field and unit), with an optional storage number, exponent and extensions.
 * All fields are XML attributes and there are no child elements, so strict mode rejects any nested
 * content. Every field is a boxed type, so an absent optional attribute reads as null rather than
 * zero.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DmManValue", strict = true)
@Namespace(reference = "http://www.bridetra-metering.com/")
@Order(attributes = { "value", "tariff", "storageNumber", "dimensionExtension", "dimension", "functionField", "exponent",
		"unitExtension", "unit" }, elements = {})
public class DmManValue {
	// value, tariff, dimension, functionField and unit are required: they must be present when
	// reading and non-null when writing.
	@Attribute(name = "value", required = true)
	private Long value;
	@Attribute(name = "tariff", required = true)
	private Integer tariff;
	@Attribute(name = "storageNumber", required = false)
	private Integer storageNumber;
	@Attribute(name = "dimensionExtension", required = false)
	private String dimensionExtension;
	@Attribute(name = "dimension", required = true)
	private String dimension;
	@Attribute(name = "functionField", required = true)
	private Integer functionField;
	// Optional and boxed, so a missing exponent stays null and unboxing it into an int would
	// throw.
	@Attribute(name = "exponent", required = false)
	private Integer exponent;
	@Attribute(name = "unitExtension", required = false)
	private String unitExtension;
	@Attribute(name = "unit", required = true)
	private String unit;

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

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void setDimensionExtension(String dimensionExtension) {
		this.dimensionExtension = dimensionExtension;
	}

	public void setExponent(Integer exponent) {
		this.exponent = exponent;
	}

	public void setFunctionField(Integer functionField) {
		this.functionField = functionField;
	}

	public void setStorageNumber(Integer storageNumber) {
		this.storageNumber = storageNumber;
	}

	public void setTariff(Integer tariff) {
		this.tariff = tariff;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUnitExtension(String unitExtension) {
		this.unitExtension = unitExtension;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
