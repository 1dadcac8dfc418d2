/*
 * Pairs a number with an IndexUnit, built either from a JSON object or from a litre count; there
 * are no setters, so an instance does not change after a factory returns it.
 */
package com.norvezo.common.masters.rfmaster.gson;

import com.google.gson.JsonObject;
import com.norvezo.common.masters.rfmaster.enums.IndexUnit;
import com.norvezo.reader.db.utils.Conversion;

public class UnitValue {
    private IndexUnit unit;
    private double value;

    public static UnitValue fromJson(JsonObject jsonObject) {
        UnitValue unitValue = new UnitValue();
        unitValue.value = jsonObject.get("Value").getAsDouble();
        // valueOf needs the exact constant name and throws IllegalArgumentException otherwise; a
        // missing key makes the call throw too.
        unitValue.unit = IndexUnit.valueOf(jsonObject.get("Unit").getAsString());
        return unitValue;
    }

    public static UnitValue fromLitres(long litres) {
        UnitValue unitValue = new UnitValue();
        unitValue.unit = IndexUnit.CubicMeter;
        unitValue.value = Conversion.litresToCubes(litres).doubleValue();
        return unitValue;
    }

    public IndexUnit getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }
}
