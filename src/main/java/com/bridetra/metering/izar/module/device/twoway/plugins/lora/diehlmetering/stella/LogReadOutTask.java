/*
 * Describes the Stella log_read_out task and checks its chosen time range. getParameterInfo offers
 * five parameters: meter port 0 or 1; a log interval of 15 or 30 minutes, 1 hour or 1 day; the
 * dimension Volume; and start and stop times with no default. isValidParameterSet reads the start
 * and stop values back through findParameter, so the held parameter list must contain both before
 * it is called. Key type b is required.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import tec.uom.se.unit.Units;

/**
 * Reading out the meter log for a time range and interval
 */
public final class LogReadOutTask extends StellaTask {
   /**
    * The list starts empty and is returned by reference; isValidParameterSet reads the start and
    * stop values from it.
    */
   private final List<Parameter> parameters = new ArrayList<>();

   public LogReadOutTask(String securityTaskName) {
      super("log_read_out", securityTaskName);
   }

   @Override
   public final ParameterInfo getParameterInfo() {
      ParameterInfo result = new ParameterInfo();

      ArrayList<String> ports = new ArrayList<>();
      ports.add("0");
      ports.add("1");
      Parameter meterPort = Parameter.introduceEnumParameter("meterPort", "0", ports);
      meterPort.setTranslationKey(EnumStellaParameterTasks.METER_PORT);
      result.addParameter(meterPort);

      ArrayList<String> logIntervals = new ArrayList<>();
      // The interval choices are built from each unit's toString, and the default below is built
      // the same way, so it matches the hour entry exactly.
      logIntervals.add("15 " + Units.MINUTE.toString());
      logIntervals.add("30 " + Units.MINUTE.toString());
      logIntervals.add("1 " + Units.HOUR.toString());
      logIntervals.add("1 " + Units.DAY.toString());

      Parameter interval = Parameter.introduceEnumParameter("interval", "1 " + Units.HOUR.toString(), logIntervals);
      interval.setTranslationKey(EnumStellaParameterTasks.LOG_INTERVAL);
      result.addParameter(interval);

      ArrayList<String> dimensionList = new ArrayList<>();
      dimensionList.add("Volume");
      Parameter dimension = Parameter.introduceEnumParameter("dimension", "Volume", dimensionList);
      dimension.setTranslationKey(EnumStellaParameterTasks.DIMENSION);
      result.addParameter(dimension);

      // Start and stop have no default; a value that parses to null makes isValidParameterSet
      // return false.
      Parameter startTime = Parameter.introduceDateTimeParameter("startTime", null);
      startTime.setTranslationKey(EnumStellaParameterTasks.START_TIME);
      result.addParameter(startTime);

      Parameter stopTime = Parameter.introduceDateTimeParameter("stopTime", null);
      stopTime.setTranslationKey(EnumStellaParameterTasks.STOP_TIME);
      result.addParameter(stopTime);
      return result;
   }

   @Override
   public final List<Parameter> getParameters() {
      return parameters;
   }

   @Override
   public final String getRequiredKeyType() {
      return IzarKeyType.b.name();
   }

   /**
    * validate the start and stop date
    */
   @Override
   public final boolean isValidParameterSet() {
      // Both times are looked up by name in the held parameter list and parsed from their string
      // form.
      DateTimePoint selectedStartTime = DateTimePoint.parse(super.findParameter("startTime").getValueAsString());
      DateTimePoint selectedStopTime = DateTimePoint.parse(super.findParameter("stopTime").getValueAsString());
      // If either time is missing or cannot be parsed, the check fails.
      if (selectedStartTime == null || selectedStopTime == null) {
         return false;
      }
      // Both points are converted in the JVM default time zone before they are compared with the
      // current time.
      Calendar startCal = selectedStartTime.toCalendar(TimeZone.getDefault());
      Calendar stopCal = selectedStopTime.toCalendar(TimeZone.getDefault());

      long selectedStartInMillis = startCal.getTimeInMillis();
      long selectedStopInMillis = stopCal.getTimeInMillis();

      // The earlier of the two instants is taken, so the order of start and stop does not matter;
      // only the oldest point is checked against the limit.
      long timeDiff = Math.min(selectedStartInMillis, selectedStopInMillis);
      // Ninety days in milliseconds: 60 * 60 * 24 * 90 * 1000 = 7,776,000,000. The 60L makes this
      // long arithmetic, which keeps the value from overflowing an int.
      long days90 = 60L * 60 * 24 * 90 * 1000;

      // Passes when the earlier time lies at most 90 days before now. For example, a start 100
      // days ago and a stop 10 days ago give 100 days, which is over the limit, so the result is
      // false. Times in the future give a negative difference and pass.
      return System.currentTimeMillis() - timeDiff <= days90;
   }
}
