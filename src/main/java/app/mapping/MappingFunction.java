/*
 * Packs many unrelated one-argument conversions into one Function class and picks which to run
 * from a fixed case number given at construction. Each case casts the input to the type it expects
 * and calls one accessor or static helper, so the caller must pair the case number with a matching
 * input type or get a ClassCastException.
 */
package app.mapping;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.norvezo.common.ReaderApplication;
import com.norvezo.common.masters.rfmaster.RadianRequestBuilder;
import com.norvezo.common.miu.RadianMiu;
import com.norvezo.common.model.Alarm;
import com.norvezo.common.model.Meter;
import com.norvezo.common.model.MeterBrands;
import com.norvezo.common.model.MeterMedium;
import com.norvezo.common.model.MeterModels;
import com.norvezo.common.model.MeterSize;
import com.norvezo.common.model.MeterSizes;
import com.norvezo.common.model.RDCSurvey;
import com.norvezo.common.model.RDCSurveys;
import com.norvezo.common.reading.norvovia.NorvoviaFrames;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import kotlin.Pair;

import org.apache.commons.lang3.reflect.MethodUtils;
import org.apache.xml.security.encryption.keys.content.derivedKey.ConcatKDF;

public final class MappingFunction implements Function {
  /**
   * Selects the conversion: 0 to 21 match the explicit cases, and any other value, negatives
   * included, falls to the default branch.
   */
  public final int caseInt;

  public MappingFunction(int caseInt) {
    this.caseInt = caseInt;
  }

  @Override
  public final Object apply(Object o) {
    switch (caseInt) {
      case 0:
        return ConcatKDF.a((byte[]) o);
      case 1:
        return ((DeviceErrorDesc) o).getErrorCode();
      case 2:
        return HexString.getByteArray((String) o);
      case 3:
        return ((ReaderApplication.PERMISSIONS_NEEDED) o).getPermission();
      case 4:
        // The key is cast to String, so an entry whose key is not a String throws
        // ClassCastException here.
        return (String) ((Map.Entry) o).getKey();
      case 5:
        return (RadianRequestBuilder.mapMiu((RadianMiu) o));
      case 6:
        return (MeterBrands.toSpinnerOption((String) o));
      case 7:
        return (MeterModels.toSpinnerOption((Pair) o));
      case 8:
        return ((MeterSize) o).getMedium();
      case 9:
        return ((MeterSize) o).getValue();
      case 10:
        return ((MeterSize) o).getName();
      case 11:
        return (MeterSizes.getMediumHeaderSize((MeterMedium) o));
      case 12:
        return (MeterSizes.toSpinnerOption((MeterSize) o));
      case 13:
        return (RDCSurveys.notRequired((RDCSurvey) o));
      case 14:
        return (NorvoviaFrames.alarmName((Alarm) o));
      case 15:
        return ((Meter) o).getOriginalSpecialInstruction();
      case 16:
        return ((Meter) o).getSafeguardNotice();
      case 17:
        // Cases 17 to 21 work on reflection objects, and 19 and 20 chain naturally, since 19
        // yields a Method array and 20 turns such an array into a stream.
        return ((Field) o).getName();
      case 18:
        return ((Method) o).toString();
      case 19:
        return ((Class) o).getDeclaredMethods();
      case 20:
        return Arrays.stream((Method[]) o);
      case 21:
        return String.valueOf((Class) o);
      default:
        // The default branch casts its input to Integer, so any unmatched case number must be
        // given an Integer argument.
        return MethodUtils.e((Integer) o);
    }
  }
}
