package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service;

import com.bridetra.metering.izar.device.module.framework.devicemodel.api.EnumUserRole;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;
import com.bridetra.metering.izar.module.config.advanced.api.v1r0.bean.device.IDeviceHandle;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * SPI for profiling a device. For "profiling" means: synchronizing process data, configuration, calibration, status,
 * limits and flags to and from a profile and the target values of given devices.
 * 
 */
public interface IDeviceProfileSPI { // NOSONAR too many methods according to S1448

  /**
   * Applies a copy of a given {@link IDeviceProfileHandle}.
   * 
   * @param fileStamp
   *          to be copied
   * @param destDeviceH
   *          target device
   * @return list of parameter of this device which cannot be set (that means in case of snapshots readonly parameter,
   *         "black listed" params and unconfigurable parameters of this device)
   */
  Pair<IDeviceHandle, List<IParameter>> applyProfileCopy(IDeviceProfileHandle fileStamp, IDeviceHandle destDeviceH);

  /**
   * Transfers a given {@link IDeviceProfileHandle} to a given {@link IDeviceHandle}.
   * 
   * @param fileStamp
   *          - fileStamp template
   * @param deviceH
   *          - target device
   */
  void applyProfile(IDeviceProfileHandle fileStamp, IDeviceHandle deviceH);

  /**
   * Creates a new {@link IDeviceHandle}, containing sets of all Parameters in the given template with the default values.
   * 
   * @param profileHandle
   *          - template for this target device.
   * @return new IDeviceHandle.
   */
  Pair<IDeviceHandle, List<IParameter>> createDeviceFromProfile(IDeviceProfileHandle profileHandle);

  /**
   * Creates a {@link IDeviceHandle} in the given role containing sets of all parameters in the given template.
   * 
   * @param profileHandle
   *          - template for this target device.
   * @param role
   *          - the role which this device-handle has {@link IDeviceHandle}.
   * @return list of parameter of this device which cannot be set (readonly parameter, "black listed" params and
   *         unconfigurable parameters of this device)
   */
  Pair<IDeviceHandle, List<IParameter>> createDeviceFromProfile(IDeviceProfileHandle profileHandle,
      EnumUserRole role);

  /**
   * Stores the given profile in an {@link OutputStream}.
   * 
   * @param profileHandle
   *          - {@link IDeviceProfileHandle}.
   * @param out
   *          - {@link OutputStream}.
   * @param isPassword
   *          - accounts a password
   */
  void profileToStream(IDeviceProfileHandle profileHandle, OutputStream out, boolean isPassword);

  /**
   * Loads a {@link IDeviceProfileHandle} from a {@link InputStream}.
   * 
   * @param in
   *          -{@link InputStream}.
   * @param isPassword
   *          - accounts a password
   * @return fileStamp - {@link IDeviceProfileHandle}.
   */
  IDeviceProfileHandle profileFromStream(InputStream in, boolean isPassword);

  /**
   * Creates a full profile from the given map of values
   */
  IDeviceProfileHandle createFullProfileRDC(Map<String, String> deviceCategory, String deviceName);

  /**
   * Returns a human readable String displaying all information embedded in the given profile
   * 
   * @param profile
   */
  String dumpProfile(IDeviceProfileHandle profile);

  /**
   * Create a Profile of a given type with the current values of the {@link IDeviceHandle}.
   * 
   * @param deviceHandle
   *          - {@link IDeviceHandle}.
   * @param type
   *          - {@link IDeviceProfileHandle.EnumProfileType}.
   * @return Newly created {@link IDeviceProfileHandle}
   */
  IDeviceProfileHandle createProfile(IDeviceHandle deviceHandle, IDeviceProfileHandle.EnumProfileType type);

  /**
   * Merges two Profiles together
   */
  IDeviceProfileHandle mergeProfiles(IDeviceProfileHandle profile1, IDeviceProfileHandle profile2);

  /**
   * Sets the name of a given {@link IDeviceProfileHandle}.
   */
  void setProfileName(IDeviceProfileHandle profile, String profileName);

  /**
   * Sets the creation time of a given {@link IDeviceProfileHandle}.
   */
  void setProfileCreationTime(IDeviceProfileHandle profile, long creationTime);

  /**
   * Returns whether the given parameter is in the profile.
   */
  boolean isInProfile(IDeviceHandle deviceH, IParameter param);
  
}
