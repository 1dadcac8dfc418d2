/*
 * Fills temperature parameters for the framework. Each annotated getter takes the parameter object
 * it is handed, stores in it the matching reading from the injected SimpleRawValues, attaches the
 * unit degrees Celsius divided by 1000, and returns that same object. The raw getters already
 * scale readings to thousandths of a degree, so the value and the unit must change together.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;

import tec.uom.se.unit.Units;

public final class SimpleParameterValues {

    @Annotations.DeviceInject
    private SimpleRawValues simplevalues;
 
    @Annotations.ParameterGetter(EnumParameters.AVERAGE_TEMPERATURE)
    public final IPrimitiveParameterValue getAverageTemperature(final IPrimitiveParameterValue parameter) {
        parameter.setValue(simplevalues.getAverageTemperature());
        // The unit matches the raw scaling: a stored value of 25000 reads as 25 °C.
        parameter.setUnit(Units.CELSIUS.divide(1000.0));
        return parameter;
    }
    
    @Annotations.ParameterGetter(EnumParameters.CURRENT_TEMPERATURE)
    public final IPrimitiveParameterValue getCurrentTemperature(final IPrimitiveParameterValue parameter) {
        parameter.setValue(simplevalues.getCurrentTemperature());
        parameter.setUnit(Units.CELSIUS.divide(1000.0));
        return parameter;
    }
    
    @Annotations.ParameterGetter(EnumParameters.MAX_TEMPERATURE)
    public final IPrimitiveParameterValue getMaxTemperature(final IPrimitiveParameterValue parameter) {
        parameter.setValue(simplevalues.getMaxTemperature());
        parameter.setUnit(Units.CELSIUS.divide(1000.0));
        return parameter;
    }
    
    @Annotations.ParameterGetter(EnumParameters.MIN_TEMPERATURE)
    public final IPrimitiveParameterValue getMinTemperature(final IPrimitiveParameterValue parameter) {
        parameter.setValue(simplevalues.getMinTemperature());
        parameter.setUnit(Units.CELSIUS.divide(1000.0));
        return parameter;
    }
    

}
