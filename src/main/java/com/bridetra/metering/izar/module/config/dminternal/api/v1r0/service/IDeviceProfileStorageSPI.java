package com.bridetra.metering.izar.module.config.dminternal.api.v1r0.service;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.devicedata.IDeviceIdentification;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.ProfileDefaults;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.ProfileStorageException;

import java.io.File;
import java.util.List;

/**
 * Storage for {@link IDeviceProfileHandle}s.
 * <p>
 * Profiles for a given device can be retrieved through the methods
 * {@link #getDeviceProfiles(IDeviceIdentification, IDeviceProfileHandle.EnumProfileType...)} and 
 * {@link #getDeviceTypeProfiles(IDeviceIdentification, IDeviceProfileHandle.EnumProfileType...)}
 * <p>
 * The possible types of handled profiles are:
 * <ul>
 * <li>{@link IDeviceProfileHandle.EnumProfileType#FULL}
 * <li>{@link IDeviceProfileHandle.EnumProfileType#INCREMENTAL}
 * <li>{@link IDeviceProfileHandle.EnumProfileType#SNAPSHOT}
 * </ul>
 * Automatic deletion settings are passed as an instance of the class {@link ProfileDefaults} 
 * through the method {@link #setConfig(ProfileDefaults)}
 */
public interface IDeviceProfileStorageSPI {

  /**
   * Returns the profile log handles for device and type.
   * 
   * @param profileType
   *          - {@link IDeviceProfileHandle.EnumProfileType}, optional
   */
  List<IDeviceProfileHandle> getDeviceProfiles(IDeviceIdentification deviceId,
      IDeviceProfileHandle.EnumProfileType... profileType);

  /**
   * Returns the profile log handles for device types.
   * 
   * @param profileType
   *          - {@link IDeviceProfileHandle.EnumProfileType}, optional
   */
  List<IDeviceProfileHandle> getDeviceTypeProfiles(IDeviceIdentification devTypeId,
      IDeviceProfileHandle.EnumProfileType... profileType);

  /**
   * Returns all stored Profile Handles with respect to the given type of profile
   * 
   * @param profileType
   *          - {@link IDeviceProfileHandle.EnumProfileType}, optional
   */
  List<IDeviceProfileHandle> getAllProfiles(IDeviceProfileHandle.EnumProfileType... profileType);

  /**
   * Returns all profile log files.
   */
  List<File> getAllLogs();

  /**
   * Stores one or many {@link IDeviceProfileHandle}s.
   * 
   * @param deviceProfileLog
   *          - {@link IDeviceProfileHandle}.
   * @throws ProfileStorageException
   */
  void storeProfiles(IDeviceProfileHandle... deviceProfileLog) throws ProfileStorageException;

  /**
   * Stores a list of {@link IDeviceProfileHandle}s.
   * 
   * @param deviceProfileLog
   *          - {@link IDeviceProfileHandle}.
   * @throws ProfileStorageException
   */
  void storeProfiles(List<IDeviceProfileHandle> deviceProfileLog) throws ProfileStorageException;

  /**
   * Deletes one or many {@link IDeviceProfileHandle}s.
   * 
   * @param deviceProfileLog
   *          - {@link IDeviceProfileHandle}.
   * @throws ProfileStorageException
   */
  void deleteProfiles(IDeviceProfileHandle... deviceProfileLog) throws ProfileStorageException;

  /**
   * Deletes one or many {@link IDeviceProfileHandle}s.
   * 
   * @param fileStampLogs
   *          - {@link IDeviceProfileHandle}.
   * @throws ProfileStorageException
   */
  void deleteProfiles(List<IDeviceProfileHandle> fileStampLogs) throws ProfileStorageException;

  /**
   * Deletes one or many profile log files.
   * 
   * @param controlLogFiles
   *          - profile log files.
   * @throws ProfileStorageException
   */
  void deleteLogs(List<File> controlLogFiles) throws ProfileStorageException;

  /**
   * Imports a {@link IDeviceProfileHandle} from file.
   * 
   * @param profileFile
   *          - File which should be imported.
   * @return {@link IDeviceProfileHandle} from the given file.
   * @throws ProfileStorageException
   */
  IDeviceProfileHandle importProfile(File profileFile) throws ProfileStorageException;

  /**
   * Exports a given {@link IDeviceProfileHandle}.
   * 
   * @param profileHandle
   *          - {@link IDeviceProfileHandle} which should be exported.
   * @param profileFile
   *          - {@link File} where the profile should be exported.
   * @throws ProfileStorageException
   */
  void exportProfile(IDeviceProfileHandle profileHandle, File profileFile) throws ProfileStorageException;

  /**
   * Dumps the given profile into a String.
   * 
   * @param profileHandle
   *          - {@link IDeviceProfileHandle} which should be printed.
   * @return XML in a {@code String}.
   * @throws ProfileStorageException
   */
  String dumpXmiString(IDeviceProfileHandle profileHandle) throws ProfileStorageException;

  /**
   * Set automatic Deletion settings.
   * @param config
   *          A {@link ProfileDefaults} object which contains the deletion settings for the Profiles.
   * 
   */
  void setConfig(ProfileDefaults config);

}
