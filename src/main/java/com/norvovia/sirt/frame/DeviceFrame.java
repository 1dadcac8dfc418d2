package com.norvovia.sirt.frame;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.sirt.util.SirtUtil;

import java.io.Serializable;

public class DeviceFrame
  extends RawFrame2
  implements Serializable
{
  private static long instanceCount = 0L;
  private transient Float cachedSignal;
  private DeviceType deviceType = DeviceType.UNKNOWN;
  private boolean flag = false;
  public final void setFlag(boolean value) { this.flag = value; }
  public final void setDeviceType(DeviceType type) { this.deviceType = type; }
  
  public DeviceFrame(byte[] rawData, long timestamp)
  {
    super(rawData, timestamp);
    instanceCount += 1L;
  }
  
  public final boolean isFlag() { return this.flag; }
  public final DeviceType getDeviceType() { return this.deviceType; }
  public final int getSubtype() { return this.bytes[2] & 0xFF; }
  
  /**
   * Computed from the device type on the first call and then cached, so a later setDeviceType does
   * not change the result. The cache is transient, so it is computed again after deserialization.
   */
  public final float getSignal()
  {
    if (this.cachedSignal == null)
    {
      int subtype = this.bytes[2] & 0xFF;
      this.cachedSignal = Float.valueOf(
        SirtUtil.getReceivePowerPercent(this.deviceType, subtype));
    }
    return this.cachedSignal.floatValue();
  }
}
