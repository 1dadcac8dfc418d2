/*
 * Describes one value inside a manual telegram as a bean with dib, vib and val byte strings, a
 * dimension and unit with their extension lists, an exponent, and function, storage and tariff
 * numbers. dataField (5), subUnitNumber (0), dataTypeRaw (3), isManuSpec (1) and valid (1) are
 * final, so every instance reports them unchanged, while dataType defaults to 1 and dataIsDate to
 * 0 and can both be set. The id-based helpers setDimensionId, setUnitId, addDimensionExtension and
 * addUnitExtension skip null or empty ids and create holders only when they first need one. As a
 * result, dim and unit stay null until a usable id or an object is supplied. The extension lists
 * are copied on read.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.legacy;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ManualTelegramValue {
    /**
     * dib and vib always exist and start with an empty d; their getters return the live instances,
     * so callers change them through setD.
     */
    private final DibVibValue dib = new DibVibValue();
    private final DibVibValue vib = new DibVibValue();
    /**
     * Unlike dib and vib, val can be absent: it stays null until setByteValue or setVal is called.
     */
    private DibVibValue val = null;
    private final int dataField = 5;
    private final int subUnitNumber = 0;
    private final int dataTypeRaw = 3;
    private int dataIsDate = 0;
    private int dataType = 1;
    private Dimension dim;
    private final List<DimensionExtension> dimExt = new ArrayList<>();
    private int exponent;
    private int functionField;
    private Unit unit;
    private final List<UnitExtension> unitEx = new ArrayList<>();
    private int storageNumber;
    private int tariffNumber;
    /**
     * Boxed so that an unset value is null rather than 0.
     */
    private Long formatted;
    private final int isManuSpec = 1;
    private final int valid = 1;

    public ManualTelegramValue() {
    }

    public void addDimensionExtension(String id) {
        // With one argument, isNoneEmpty is true only for a non-null, non-empty id, so null and ""
        // add nothing; a blank string such as " " is still added.
        if (StringUtils.isNoneEmpty(id)) {
            final DimensionExtension de = new DimensionExtension();
            de.setId(id);
            dimExt.add(de);
        }
    }

    public void addUnitExtension(String id) {
        if (StringUtils.isNoneEmpty(id)) {
            final UnitExtension ue = new UnitExtension();
            ue.setId(id);
            unitEx.add(ue);
        }
    }

    @JsonProperty
    public int getDataField() {
        return dataField;
    }

    public int getDataIsDate() {
        return dataIsDate;
    }

    public int getDataType() {
        return dataType;
    }

    @JsonProperty
    public int getDataTypeRaw() {
        return dataTypeRaw;
    }

    public DibVibValue getDib() {
        return dib;
    }

    public Dimension getDim() {
        return dim;
    }

    public List<DimensionExtension> getDimExt() {
        // Copy of the list; add entries through addDimensionExtension.
        return new ArrayList<>(dimExt);
    }

    public int getExponent() {
        return exponent;
    }

    public Long getFormatted() {
        return formatted;
    }

    public int getFunctionField() {
        return functionField;
    }

    @JsonProperty
    public int getIsManuSpec() {
        return isManuSpec;
    }

    public int getStorageNumber() {
        return storageNumber;
    }

    @JsonProperty
    public int getSubUnitNumber() {
        return subUnitNumber;
    }

    public int getTariffNumber() {
        return tariffNumber;
    }

    public Unit getUnit() {
        return unit;
    }

    public List<UnitExtension> getUnitEx() {
        return new ArrayList<>(unitEx);
    }

    public DibVibValue getVal() {
        return val;
    }

    @JsonProperty
    public int getValid() {
        return valid;
    }

    public DibVibValue getVib() {
        return vib;
    }

    public void setByteValue(String value) {
        // The first call creates val; later calls overwrite d on that same instance.
        if (val == null) {
            val = new DibVibValue();
        }
        val.setD(value);
    }

    public void setDataIsDate(int dataIsDate) {
        this.dataIsDate = dataIsDate;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDim(Dimension dim) {
        this.dim = dim;
    }

    /**
     * An empty or null id leaves an earlier dimension id in place rather than clearing it;
     * setDim(null) is the way to clear it.
     */
    public void setDimensionId(String id) {
        if (StringUtils.isNoneEmpty(id)) {
            if (dim == null) {
                dim = new Dimension();
            }
            dim.setId(id);
        }
    }

    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    public void setFormatted(Long formatted) {
        this.formatted = formatted;
    }

    public void setFunctionField(int functionField) {
        this.functionField = functionField;
    }

    public void setStorageNumber(int storageNumber) {
        this.storageNumber = storageNumber;
    }

    public void setTariffNumber(int tariffNumber) {
        this.tariffNumber = tariffNumber;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    /**
     * Same rule as setDimensionId: empty or null input keeps the current unit unchanged.
     */
    public void setUnitId(String id) {
        if (StringUtils.isNoneEmpty(id)) {
            if (unit == null) {
                unit = new Unit();
            }
            unit.setId(id);
        }
    }

    public void setVal(DibVibValue val) {
        this.val = val;
    }

    public static class DimensionExtension {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class Unit {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class UnitExtension {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * The no-arg constructor sets d to "" rather than null; the one-arg constructor stores
     * whatever it is given, including null.
     */
    public static class DibVibValue {
        private String d;

        public DibVibValue() {
            this.d = "";
        }

        public DibVibValue(String d) {
            this.d = d;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }
    }

    public static class Dimension {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
