package com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.CustomStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.ManufacturerSpecificStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.BridetraMeteringStatusByte;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.MbusErrorFlags;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.MbusErrorReport;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus.MbusStatusByte;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.prios.PriosFrameStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.prios.PriosScrFrameStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.realdata.RealDataErrorReportStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.DefaultStatusMappingsProvider;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorStatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds sensor types from the mappings once, then resolves statuses by sensor type name or
 * through the fixed PRIOS, SCR, rs232 and ehz alarm frame sources.
 */
public class StatusInterpreter {

  private static final Logger LOG = LoggerFactory.getLogger(StatusInterpreter.class);

  /**
   * Cache for sensor types.
   */
  private final Map<String, SensorType> sensorTypeCache = new HashMap<>();

  /**
   * Cache for all known category names.
   */
  private final Set<String> categoryNames = new HashSet<>();

  private final StatusSource priosDefaultStatusSource;
  private final StatusSource priosScrStatusSource;
  private final StatusSource rs232StatusSource;
  private final StatusSource ehzAlarmFrameStatusSource;

  /**
   * Creates a status interpreter from the given status mappings.
   *
   * @param statusMappings The status mappings.
   */
  public StatusInterpreter(StatusMappings statusMappings) {

    // A later mapping with the same sensor type name replaces the earlier one in the cache, but
    // its category names are still added.
    for (SensorStatusMapping sensorStatusMapping : statusMappings.getSensorStatusMappings()) {
      String sensorTypeName = sensorStatusMapping.getSensorTypeName();
      SensorType sensorType = new SensorType(sensorTypeName);

      for (StatusSource statusSource : sensorStatusMapping.getStatusSources()) {
        sensorType.addStatusSource(statusSource);
      }
      sensorTypeCache.put(sensorType.getName(), sensorType);
      categoryNames.addAll(sensorStatusMapping.getCategoryNames());
    }

    // assign the status sources
    priosDefaultStatusSource = assignIfPresent("izar", StatusSource.Name.PRIOS_FRAME);
    priosScrStatusSource = assignIfPresent("scr", StatusSource.Name.PRIOS_SCR_FRAME);
    // These lookups read sensorTypeCache, so they must stay after the loop that fills it. rs232
    // and ehz_alarmframe share this source name but come from different sensor types.
    StatusSource.Name realDataStatus = StatusSource.Name.REAL_DATA_ERROR_REPORT_FRAME_STATUS;
    rs232StatusSource = assignIfPresent("rs232", realDataStatus);
    ehzAlarmFrameStatusSource = assignIfPresent("ehz_alarmframe", realDataStatus);
  }

  /**
   * Falls back to the default provider only when the sensor type key is absent. If the type exists
   * but lacks the named source, its own result is returned with no fallback.
   */
  private StatusSource assignIfPresent(String key, StatusSource.Name sourceName) {
    if (sensorTypeCache.get(key) == null) {
      return DefaultStatusMappingsProvider.getDefaultStatusSource(key, sourceName);
    }
    return sensorTypeCache.get(key).getStatusSource(sourceName);
  }

  /**
   * Creates a new sensor status with the given raw status bytes.
   *
   * @param statusBytes Raw status bytes
   * @param statusSource The status source.
   * @return The sensor status as object.
   */
  public static SensorStatus getSensorStatus(byte[] statusBytes, StatusSource statusSource) {
    return new SensorStatus(statusBytes, statusSource);
  }

  /**
   * Returns a copy, so callers cannot change the cached names.
   */
  public Set<String> getCategoryNames() {
    return new HashSet<>(categoryNames);
  }

  /**
   * Creates a new Bridetra Metering specific status object of the given byte.
   *
   * @param bridetraMBusStatusByte The Bridetra Metering specific status byte.
   * @param sensorType The sensor type.
   * @return The Bridetra Metering status object.
   */
  public BridetraMeteringStatusByte getBridetraMeteringStatusByte(byte bridetraMBusStatusByte,
      SensorType sensorType) {
    return new BridetraMeteringStatusByte(bridetraMBusStatusByte, sensorType);
  }

  /**
   * Creates a new manufacturer specific status object of the given bytes.
   *
   * @param manufacturerSpecificStatusBytes The manufacturer specific status bytes.
   * @param sensorType The sensor type.
   * @return The manufacturer specific status object.
   */
  public ManufacturerSpecificStatus getManufacturerSpecificStatus(
      byte[] manufacturerSpecificStatusBytes, SensorType sensorType) {
    return new ManufacturerSpecificStatus(manufacturerSpecificStatusBytes, sensorType);
  }

  /**
   * Creates a new M-Bus error flags object of the given M-Bus error flags.
   *
   * @param errorFlagsValue The M-Bus error flags.
   * @param sensorType The sensor type.
   * @return The M-Bus error flags object.
   */
  public MbusErrorFlags getMbusErrorFlags(byte[] errorFlagsValue, SensorType sensorType) {
    return new MbusErrorFlags(errorFlagsValue, sensorType);
  }

  /**
   * Creates a new M-Bus error report object of the given M-Bus error report.
   *
   * @param mBusErrorReportBytes The M-Bus error report.
   * @param sensorType The sensor type.
   * @return The M-Bus error report object.
   */
  public MbusErrorReport getMbusErrorReport(byte[] mBusErrorReportBytes, SensorType sensorType) {
    return new MbusErrorReport(mBusErrorReportBytes, sensorType);
  }

  /**
   * Creates a new M-Bus status object of the given M-Bus status byte.
   *
   * @param statusByte The M-Bus status byte.
   * @param sensorType The sensor type.
   * @return The M-Bus status object.
   */
  public MbusStatusByte getMbusStatusByte(byte statusByte, SensorType sensorType) {
    return new MbusStatusByte(statusByte, sensorType);
  }

  /**
   * Uses the source resolved at construction from the "izar" type or its default.
   */
  public PriosFrameStatus getPriosFrameStatus(byte[] priosStatusFrame) {
    return new PriosFrameStatus(priosDefaultStatusSource, priosStatusFrame);
  }

  /**
   * Creates a new PRIOS frame status object.
   *
   * @param prioStatusFrame PRIOS status frame.
   * @param sensorType The sensor type.
   * @return new PRIOS frame status object.
   */
  public PriosFrameStatus getPriosFrameStatus(byte[] prioStatusFrame, SensorType sensorType) {
    // The sensor type is used only when it has a "prios_frame" source. A null type or a missing
    // source falls back to the default izar source. The type itself is passed on, not the
    // looked-up source.
    StatusSource statusSource = null;
    if (sensorType != null) {
      statusSource = sensorType.getStatusSource("prios_frame");
    }
    if (statusSource != null) {
      return new PriosFrameStatus(sensorType, prioStatusFrame);
    } else {
      return getPriosFrameStatus(prioStatusFrame);
    }
  }

  public Set<String> getSensorSpecificStates(String sensorTypeName, StatusSource.Name source) {
    if (source == null) {
      return Collections.emptySet();
    }
    // The source is looked up by the lowercased text of the enum value.
    return getSensorSpecificStates(sensorTypeName, source.toString().toLowerCase());
  }

  /**
   * Returns an empty set for an unknown type or source. A name found in both the exclusive and the
   * parallel definitions appears only once.
   */
  private Set<String> getSensorSpecificStates(String sensorTypeName, String statusSourceName) {
    SensorType sensorType = sensorTypeCache.get(sensorTypeName);
    if (sensorType != null) {
      StatusSource statusSource = sensorType.getStatusSource(statusSourceName);
      if (statusSource != null) {
        Set<String> statuses = new HashSet<>();
        for (StatusDefinition statusDefinition : statusSource.getExclusiveStatusDefs()) {
          statuses.add(statusDefinition.getName());
        }
        for (StatusDefinition statusDefinition : statusSource.getParallelStatusDefs()) {
          statuses.add(statusDefinition.getName());
        }
        return statuses;
      }
    }
    return Collections.emptySet();
  }

  public PriosScrFrameStatus getPriosScrFrameStatus(byte valueOfByte) {
    return new PriosScrFrameStatus(priosScrStatusSource, valueOfByte);
  }

  /**
   * Creates a new real data error report frames status object.
   *
   * @param type The error report type.
   * @param errorReportBytes The error report bytes.
   * @return A new real data error report frames status object.
   */
  public RealDataErrorReportStatus getRealDataErrorReportStatus(byte type, byte[] errorReportBytes) {
    // 0x8A is above 127, so it needs the byte cast and matches the byte value -118. Unknown types
    // are logged and get a status without a source.
    switch (type) {
      case 0x60:
      case 0x61:
      case 0x62:
      case 0x63:
      case 0x64:
        return new RealDataErrorReportStatus(type, errorReportBytes, rs232StatusSource);
      case (byte) 0x8A:
        return new RealDataErrorReportStatus(type, errorReportBytes, ehzAlarmFrameStatusSource);
      default:
        LOG.warn("The passed mudule type {} is not known. Status cannot be determined.", type);
        return new RealDataErrorReportStatus(type, errorReportBytes);
    }
  }

  /**
   * Retrieves the sensor type corresponding to the provided sensorTypeName.
   *
   * @param sensorTypeName The sensor type name
   * @return the sensor type according to the given name, or null if not present.
   */
  public SensorType getSensorType(String sensorTypeName) {
    // Returns null for an unknown name.
    return sensorTypeCache.get(sensorTypeName);
  }

  /**
   * Creates a custom status with the given values.
   *
   * @param sensorTypeName The sensor type name
   * @param statusName The status name
   * @return A custom status with the given values.
   */
  public CustomStatus getStatus(String sensorTypeName, String statusName) {
    return new CustomStatus(sensorTypeName, statusName);
  }

}
