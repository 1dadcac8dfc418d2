/*
 * Describes the due-date parameter set for a two-way LoRa device task. The superclass gets the
 * fixed name "due_date" with the caller's message start key, getParameterInfo offers a day byte
 * and an hour byte, and the LoRa key type is required.
 */
package com.bridetra.metering.izar.module.device.twoway.plugins.lora.diehlmetering.stella;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.Parameter;
import com.bridetra.metering.izar.module.twoway.api.v1r0.plugin.param.ParameterInfo;

import java.util.ArrayList;
import java.util.List;

public final class DueDateParameters extends AbstractStellaParameter
{
  /**
   * getParameters returns this list itself, so anything a caller adds stays on this object.
   */
  private final List<Parameter> parameters = new ArrayList<>();

  public DueDateParameters(final String messageStartKey)
  {
    super("due_date", messageStartKey);
  }

  @Override
  public ParameterInfo getParameterInfo()
  {
    // A fresh ParameterInfo is built on every call, so changing one does not affect later calls.
    final ParameterInfo parameterInfo = new ParameterInfo();

    // One boxed default of 1 serves both the day and the hour parameter.
    final Byte defaultValue = (byte) 1;

    final Parameter dueDateDayParam = Parameter.introduceByteParameter("dueDateDay", defaultValue);
    dueDateDayParam.setTranslationKey(EnumStellaParameterTasks.DUE_DATE_DAY);
    parameterInfo.addParameter(dueDateDayParam);

    final Parameter dueDateHourParam = Parameter.introduceByteParameter("dueDateHour", defaultValue);
    dueDateHourParam.setTranslationKey(EnumStellaParameterTasks.DUE_DATE_HOUR);
    parameterInfo.addParameter(dueDateHourParam);

    return parameterInfo;
  }

  @Override
  public List<Parameter> getParameters()
  {
    return parameters;
  }

  @Override
  public String getRequiredKeyType()
  {
    return IzarKeyType.LORA_KEY.name();
  }
}
