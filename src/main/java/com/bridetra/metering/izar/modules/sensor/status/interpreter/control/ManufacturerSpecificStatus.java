/*
 * Binary sensor status interpreted through the sensor type's MANUFACTURER_SPECIFIC status source;
 * with a null sensor type the source stays as the SensorStatus constructor left it.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.control;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

public class ManufacturerSpecificStatus extends SensorStatus
{
    public ManufacturerSpecificStatus(final byte[] status, final SensorType sensorType)
    {
        super(status);
        if(sensorType != null)
        {
            statusSource = sensorType.getStatusSource(StatusSource.Name.MANUFACTURER_SPECIFIC);
        }
    }
}
