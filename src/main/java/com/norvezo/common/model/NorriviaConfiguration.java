package com.norvezo.common.model;

import com.norrivia.waveflow.structure.DataloggingMode;
import com.norrivia.waveflow.structure.MeasurementPeriod;
import com.norrivia.waveflow.structure.PulseWeight;

import org.joda.time.LocalTime;

/**
 * Settings read for Norrivia Waveflow configuration: datalogging, pulse weight, start time and which
 * alarms to enable.
 */
public interface NorriviaConfiguration {
    MeasurementPeriod getDataloggingInterval();

    DataloggingMode getDataloggingMode();

    PulseWeight getCalculatedPulseWeight();

    long pulsesFromIndex();

    boolean isImmediate();

    LocalTime startTime();

    boolean norriviaConfigurationEnableBurst();

    boolean norriviaConfigurationEnableLeak();

    boolean norriviaConfigurationEnableTamper();

    boolean norriviaConfigurationEnableMagnetic();
}
