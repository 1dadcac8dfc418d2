/*
 * Turns bits of the inherited `status` byte array into status definitions for this device. The
 * constructor hands the raw data block to the base class and, when a sensor type is given, picks
 * its "comtac_tsm_sensor_status" status source. getSensorSpecificStates indexes that source's
 * definitions by name and adds one definition for each tested bit that is set. The static
 * digital-input getters test bits 1, 3 and 5 of a single byte and need no instance.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.tsm;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link SensorStatus} for evaluation of Mioty
 * specific flags raised by the ComtacTsm device.
 * 
 */
public final class ComtacTsmSensorStatus extends SensorStatus
{
	/**
	 * statusSource is assigned only when a sensor type is given; getSensorSpecificStates reads it
	 * on every call.
	 */
	public ComtacTsmSensorStatus(byte[] dataBlock, SensorType sensorType)
    {
        super(dataBlock);

        if (sensorType != null)
        {
			statusSource = sensorType.getStatusSource("comtac_tsm_sensor_status");
        }
    }
	
    ///////////////////////////////////////////////////////////////////////////
    // View getters
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isDigitalInput0(byte b)
    {
        // Bit 1 is mask 0x02; for a byte 0x0A bits 1 and 3 are set, so input 0 and input 1 report
        // true and input 2 false.
        return isBitSet(b, 1);
    }
    
    public static boolean isDigitalInput1(byte b)
    {
        return isBitSet(b, 3);
    }
    
    public static boolean isDigitalInput2(byte b)
    {
        return isBitSet(b, 5);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    // View helpers
    ///////////////////////////////////////////////////////////////////////////
    
    private static boolean isBitSet(byte bStatus, int offset)
    {
        // Masking with 0xFF keeps a negative byte from sign-extending, so (byte)0x80 becomes 128;
        // only offsets 0 to 7 can match.
        return ((int)bStatus & 0xFF & (1 << offset)) != 0;
    }

    private boolean isStatusBitSet(int index, int offset)
    {
        // Returns false instead of throwing when there is no status array or the index is past its
        // end; with a 40-byte array the checks on bytes 2 and 38 still run, but the byte 41 check
        // is always false.
        return this.status != null && index < this.status.length && isBitSet(this.status[index], offset);
    }

    @Override
    public final List<StatusDefinition> getSensorSpecificStates()
    {
        // The returned definitions are looked up by name below, so each name tested here must be
        // present in this source.
        List<StatusDefinition> sensorSpecificStates = statusSource.getStatusDefs();

        // Name to list position; if two definitions share a name, the later position wins.
        Map<String, Integer> positionsOfStatusName = new HashMap<>();
        
        for (int i = 0; i < sensorSpecificStates.size(); i++)
        {
            StatusDefinition statusDefinition = sensorSpecificStates.get(i);
            String statusStr = statusDefinition.getName();
            positionsOfStatusName.put(statusStr, Integer.valueOf(i));
        }
        
        List<StatusDefinition> recentStatusList = new ArrayList<>();
        
        if (isStatusBitSet(2, 1))
        {
            // A name missing from the map yields null, and unboxing it for get throws a
            // NullPointerException.
            recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.LOW_BATTERY.toString())));
        }
        
        // Byte 38 carries four flags on its odd bits 1, 3, 5 and 7, each tested separately, so
        // several can be reported together.
        if (isStatusBitSet(38, 1))
        {
        	recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.SHORT_CIRCUIT_1.toString())));
        }
        if (isStatusBitSet(38, 3))
        {
        	recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.SHORT_CIRCUIT_2.toString())));
        }
        
        if (isStatusBitSet(38, 5))
        {
        	recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.EARTH_CIRCUIT_1.toString())));
        }
        if (isStatusBitSet(38, 7))
        {
        	recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.EARTH_CIRCUIT_2.toString())));
        }
        
        if (isStatusBitSet(41, 1))
        {
        	recentStatusList.add(sensorSpecificStates.get(positionsOfStatusName.get(ComtactTsmStatus.FUSE.toString())));
        }
        
        // Order follows the order of the checks above; the list is empty when no tested bit is
        // set.
        return recentStatusList;
    }
}
