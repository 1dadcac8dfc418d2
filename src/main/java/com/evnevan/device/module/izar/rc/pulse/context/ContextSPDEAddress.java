/*
 * Exposes the SPDEADDRESS parameter as text built from the meter identity held in RAM data.
 * getRawValue combines manufacturer, generation, medium and serial number into an address.
 * getValue wraps that text with flags that depend on whether the manufacturer equals
 * VtCalculator.SAP. setRawValue parses text back into generation, medium and serial number and
 * leaves the manufacturer untouched. validateValue checks entered text against
 * SPDE_PATTERN_LETTERS, and setRawValue performs no check of its own.
 */
package com.evnevan.device.module.izar.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.utils.locale.LocaleHolder;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.izar.rc.pulse.Annotations;
import com.evnevan.device.module.izar.rc.pulse.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.IRamData;

import org.apache.commons.lang3.StringUtils;

public final class ContextSPDEAddress {

  /**
   * RAM data of the device.
   */
  @Annotations.DeviceInject
  private IRamData ramdata;

  /**
   * Accepts an optional letter, two digits, up to two letters and six digits, so "12AB345678" and
   * "A12345678" pass while "1234567" fails.
   */
  private static final String SPDE_PATTERN_LETTERS = "[a-zA-Z]?[0-9]{2}[a-zA-Z]{0,2}[0-9]{6}";

  @Annotations.RawGetter(EnumParameters.SPDEADDRESS)
  public String getRawValue() {

    final HexString manuf = ramdata.getMeterManufacturer();
    // The serial number bytes are reversed before concatenation and the manufacturer is reversed
    // below; setRawValue reverses the serial slice again, so a written value reads back in the
    // same byte order.
    final HexString ident = HexString.concatenate(ramdata.getMeterGeneration(), ramdata.getMeterMedium(), HexString.getReverted( ramdata.getMeterSerialNr()));
    final SappelPriosAddress spde = new SappelPriosAddress(HexString.getReverted(manuf).getByteArray(), ident.getByteArray());

    return spde.getSpde();
  }


  @Annotations.ParameterGetter (EnumParameters.SPDEADDRESS)
  public IPrimitiveParameterValue getValue(final IPrimitiveParameterValue pParamValue) {
    final boolean manufacturerIsSAP = ramdata.getMeterManufacturer().equals(VtCalculator.SAP);
    final String rawValue = getRawValue();
    pParamValue.setValid(true);
    pParamValue.setVisible(true);
    // An all-zero address from a SAP meter is still shown, but it is flagged invalid while staying
    // active and writable so that a new address can be entered.
    if(manufacturerIsSAP && "00000000".equals(rawValue)){
      pParamValue.setActive(true);
      pParamValue.setReadOnly(false);
      pParamValue.setValid(false);
      pParamValue.setErrorMessage(EnumParameterErrorMessage.VALUE_SPDE_NUMBER_INVALID);
      pParamValue.setValue(rawValue);
    }
    else if(manufacturerIsSAP){
      pParamValue.setActive(true);
      pParamValue.setReadOnly(false);
      pParamValue.setValid(true);
      pParamValue.setValue(rawValue);
    
    }
    else{
      pParamValue.setActive(false);
      pParamValue.setReadOnly(true);
      pParamValue.setValid(true);
      pParamValue.setValue("");
    }
 
   return pParamValue;

  }


  @Annotations.RawSetter(EnumParameters.SPDEADDRESS)
  public void setRawValue(final String pParamValue) {

    final String temp = pParamValue.toUpperCase(LocaleHolder.INSTANCE.getLocale());
    final HexString spde = SappelPriosAddress.toHexString(temp);
    // The parsed address is split into slices 0–1 for generation, 1–2 for medium and 2–6 for the
    // serial number, which mirrors the order used in getRawValue.
    ramdata.setMeterGeneration(spde.getSlice(0, 1));
    ramdata.setMeterMedium(spde.getSlice(1, 2));
    ramdata.setMeterSerialNr(HexString.getReverted(spde.getSlice(2, 6)));
  }

  @Annotations.RawValidator(EnumParameters.SPDEADDRESS)
  public EnumParameterErrorMessage validateValue(final String pValue) {
    EnumParameterErrorMessage result = null;
    // isBlank also covers null, so matches never runs on a null value; a null result means the
    // text is accepted.
    if(!StringUtils.isBlank(pValue) && pValue.matches(SPDE_PATTERN_LETTERS)){
      result = null;
    }
    else{
      result = EnumParameterErrorMessage.VALUE_SPDE_NUMBER_INVALID;
    }
    
    return result;
  }

}
