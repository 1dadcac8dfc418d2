/*
 * Presents a NorriviaConfigurationForm as a NorriviaConfiguration. The alarm flags come straight
 * from the form. Timing, pulse and logging values are computed on each call by
 * NorriviaConfigurationModel from the form's logPeriod, index and pulseWeight.
 */
package com.norvezo.reader.syvivik

import com.norrivia.waveflow.structure.DataloggingMode
import com.norrivia.waveflow.structure.MeasurementPeriod
import com.norrivia.waveflow.structure.PulseWeight
import com.norvezo.common.model.NorriviaConfiguration
import com.norvezo.reader.model.NorriviaConfigurationModel
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm.NorriviaConfigurationForm
import org.joda.time.LocalTime

/**
 * Keeps no copies of the form's values, so every call reads the form's fields as they are at that
 * moment.
 */
internal class NorriviaConfigurationAdapter(private val syviVikModel: NorriviaConfigurationForm) : NorriviaConfiguration
{
    override fun startTime(): LocalTime
    {
        // Start time, immediacy, logging interval and logging mode all derive from logPeriod
        // alone, so changing it changes all four.
        return NorriviaConfigurationModel.calculateStartTime(syviVikModel.logPeriod)
    }

    override fun isImmediate(): Boolean
    {
        return NorriviaConfigurationModel.calculateIsImmediateFromLogPeriod(syviVikModel.logPeriod)
    }

    override fun norriviaConfigurationEnableMagnetic(): Boolean
    {
        return syviVikModel.magneticTamper
    }

    override fun norriviaConfigurationEnableTamper(): Boolean
    {
        return syviVikModel.tamper
    }

    override fun norriviaConfigurationEnableLeak(): Boolean
    {
        return syviVikModel.leak
    }

    override fun norriviaConfigurationEnableBurst(): Boolean
    {
        return syviVikModel.burst
    }

    override fun pulsesFromIndex(): Long
    {
        // The pulse count depends on both index and pulseWeight, so editing either field changes
        // the result.
        return NorriviaConfigurationModel.calculatePulsesFromIndex(syviVikModel.index, syviVikModel.pulseWeight)
    }

    override fun getDataloggingInterval(): MeasurementPeriod
    {
        return NorriviaConfigurationModel.calculateDataLoggingIntervalFromLoggingPeriod(syviVikModel.logPeriod)
    }

    override fun getDataloggingMode(): DataloggingMode
    {
        return NorriviaConfigurationModel.loggingPeriodToDataloggingMode(syviVikModel.logPeriod)
    }

    override fun getCalculatedPulseWeight(): PulseWeight
    {
        return NorriviaConfigurationModel.pulseStringToPulseWeight(syviVikModel.pulseWeight)
    }
}
