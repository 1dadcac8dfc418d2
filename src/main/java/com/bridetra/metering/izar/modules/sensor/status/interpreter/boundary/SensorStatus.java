/*
 * Wraps raw sensor status bytes and an optional status source. Each call to
 * getSensorSpecificStates passes both to a new interpreter instance held per object, so results
 * follow whatever the protected fields hold at that moment.
 */
package com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.control.IzarStatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.List;

public class SensorStatus {
  
  protected byte[] status;
  protected final IzarStatusInterpreter izarStatusInterpreter = new IzarStatusInterpreter();
  /**
   * Left null by the one-argument constructor; subclasses such as the M-Bus status byte assign it
   * after chaining to that constructor.
   */
  protected StatusSource statusSource;
  
  public SensorStatus(byte[] status){
    this.status = status;
  }
  
  public SensorStatus(byte[] status, StatusSource statusSource){
    this(status);
    this.statusSource = statusSource;
  }

  public List<StatusDefinition> getSensorSpecificStates() {
    return izarStatusInterpreter.interpretStatus(status, statusSource);
  }

  public byte[] getStatus() {
    return status;
  }
  
  public StatusSource getStatusSource() {
    return statusSource;
  }
  
}
