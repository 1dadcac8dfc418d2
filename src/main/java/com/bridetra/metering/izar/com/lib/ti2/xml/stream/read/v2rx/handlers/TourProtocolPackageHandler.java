/*
 * Streams a tour protocol package from an XML reader, turns each tour and its metering points into
 * tour beans, and hands them to a TourParser obtained from the caller's callback. readTpp is the
 * entry point: it walks the <tours> elements, announces each tour, reads every <points> element
 * into a DmMeteringPoint, converts it with handleMeteringPoint and passes the result on, then
 * closes the tour and finally the whole package. handleMeteringPoint converts the point's tasks
 * into jobs first. It then builds the meter and converts its reading, sensor or exchange data, and
 * attaches that data to the matching job responses through findEligibleJob. After that it adds the
 * child device, passwords, keys, location and contacts. The handler keeps no per-call state in
 * fields and is used through the shared INSTANCE.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2rx.handlers;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.AdditionalFieldsUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.meterdata.MeterDataService;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.wrapper.V2R3Wrappers;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalField;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmAdditionalFields;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmChildDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmContact;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmExchangeData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmHistoricValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmLocation;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeterData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmPassword;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmReplacementFailedReason;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmSensorData;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTask;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmTaskResponse;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.TourParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarDeviceType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarMeterData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarEnhancedKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarPassword;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarExchangeData;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarHistoricMeterReading;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTour;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourContact;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourLocation;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourMeter;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourPoint;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.JobIntention;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

/**
 * This class handles the TPP (tour protocol package) data read from an XML stream.
 */
public class TourProtocolPackageHandler {

    private static final Logger LOG = LoggerFactory.getLogger(TourProtocolPackageHandler.class.getSimpleName());
    /**
     * Shared instance; the private constructor below stops other instances from being created, so
     * callers always go through this one.
     */
    public static final TourProtocolPackageHandler INSTANCE = new TourProtocolPackageHandler();

    private TourProtocolPackageHandler() {
    }

    /**
     * Attaches exchange data to the response of one EXCHANGE job. It first tries to match both
     * intention and target, using the storage id when several jobs match. If that finds nothing,
     * it falls back to the only EXCHANGE job of any target. Null data does nothing.
     */
    private void assignExchangeDataToTourJob(final IzarExchangeData exchangeData, final List<IzarTourJob> jobs, IzarTourJob.JobTarget jobTarget,
            String storageId) {
        if (exchangeData != null) {
            LOG.debug("{}", "Assigning ExchangeData to Job");

            IzarTourJob matchingJob = findEligibleJob(jobs, JobIntention.EXCHANGE, jobTarget, storageId);
            if (matchingJob == null) {
                List<IzarTourJob> jobByJobIntention = findByJobIntention(jobs, JobIntention.EXCHANGE);
                // Example: the point has a single EXCHANGE job targeting DEVICE and the data comes
                // from a child device; findEligibleJob finds no CHILDDEVICE job, so this fallback
                // gives the data to the DEVICE job. With two or more EXCHANGE jobs the data is
                // logged as unassignable and dropped.
                if (jobByJobIntention.size() == 1) {
                    matchingJob = jobByJobIntention.get(0);
                } else if (jobByJobIntention.size() > 1) {
                    LOG.error("Exchange job could not be identified by job intention. Skipping.");
                }
            }

            // A job whose task had no response element has no response bean, so the data cannot be
            // stored and is silently discarded.
            if (matchingJob != null && matchingJob.getResponse() != null) {
                matchingJob.getResponse().setExchangeData(exchangeData);
            }
        }
    }

    /**
     * Reading counterpart of the exchange assignment, with no fallback: only a READ job with the
     * same target can receive the data. An empty, non-null list still reaches addAllData.
     */
    private void assignReadingDataToTourJob(final List<IzarMeterData> data, final List<IzarTourJob> jobs, IzarTourJob.JobTarget jobTarget,
            String storageId) {
        if (data != null) {
            LOG.debug("{}", "Assigning ReadingData to Job");

            final IzarTourJob matchingJob = findEligibleJob(jobs, JobIntention.READ, jobTarget, storageId);
            if (matchingJob != null && matchingJob.getResponse() != null) {
                matchingJob.getResponse().addAllData(data);
            }
        }
    }

    /**
     * Copies a contact field by field into the tour bean; only the type and the timestamp are
     * transformed.
     */
    private IzarTourContact convertContact(final DmContact contact) {
        final IzarTourContact tourContact = new IzarTourContact();
        tourContact.setStorageId(String.valueOf(contact.getStorageId()));
        // The type's enum name is upper-cased with Locale.ENGLISH so the result does not depend on
        // the default locale's case rules. It must then equal an IzarTourContact.Type constant, or
        // valueOf throws IllegalArgumentException.
        tourContact.setType(IzarTourContact.Type.valueOf(contact.getType().name().toUpperCase(Locale.ENGLISH)));
        // A missing or empty ts gives timestamp 0 instead of a conversion error.
        tourContact.setTimestamp(
                contact.getTs() != null && !contact.getTs().isEmpty() ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(contact.getTs()) : 0L);
        tourContact.setCustomerNumber(contact.getCustomerNumber());
        tourContact.setTitle(contact.getTitle());
        tourContact.setFirstname(contact.getFirstname());
        tourContact.setMiddleName(contact.getMiddlename());
        tourContact.setLastname(contact.getLastname());
        tourContact.setStreet(contact.getStreet());
        tourContact.setStreetNum(contact.getStreetNum());
        tourContact.setStreetNumAddon(contact.getStreetNumAddon());
        tourContact.setRoom(contact.getRoom());
        tourContact.setFloor(contact.getFloor());
        tourContact.setZipCode(contact.getZipCode());
        tourContact.setCity(contact.getCity());
        tourContact.setCountry(contact.getCountry());
        tourContact.setPhone(contact.getPhone());
        tourContact.setMobilePhone(contact.getMobilephone());
        tourContact.setFax(contact.getFax());
        tourContact.setEmail(contact.getEmail());
        tourContact.setAdditionalInfo(contact.getAdditionalInfo());
        return tourContact;
    }

    private IzarTourLocation convertLocation(final DmLocation location) {
        final IzarTourLocation tourLocation = new IzarTourLocation();
        tourLocation.setAdditionalInfo(location.getAdditionalInfo());
        tourLocation.setAreaNumber(location.getAreaNumber());
        tourLocation.setBuildingNumber(location.getBuildingNumber());
        tourLocation.setCity(location.getCity());
        tourLocation.setCountry(location.getCountry());
        final DmPositionWgs84 gpsPosition = location.getGpsPosition();
        // GPS position is optional; without it elevation, latitude and longitude stay unset on the
        // bean.
        if (gpsPosition != null) {
            tourLocation.setElevation(gpsPosition.getElevation());
            tourLocation.setLatitude(gpsPosition.getLatitude());
            tourLocation.setLongitude(gpsPosition.getLongitude());
        }
        tourLocation.setFloor(location.getFloor());
        tourLocation.setPicture(location.getPicture());
        tourLocation.setPitName(location.getPitName());
        tourLocation.setPitNumber(location.getPitNumber());
        tourLocation.setRoom(location.getRoom());
        tourLocation.setStorageId(String.valueOf(location.getStorageId()));
        tourLocation.setStreet(location.getStreet());
        tourLocation.setStreetNum(location.getStreetNum());
        tourLocation.setStreetNumAddon(location.getStreetNumAddon());
        // isNotEmpty treats null and "" alike, giving the same 0 timestamp rule as for contacts.
        tourLocation.setTimestamp(StringUtils.isNotEmpty(location.getTs()) ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(location.getTs()) : 0L);
        tourLocation.setZipCode(location.getZipCode());

        final DmAdditionalFields additionalInformation = location.getAdditionalFields();
        if (additionalInformation != null) {
            // The digicode value gets its own property, and the loop below still copies every
            // field, digicode included, into the additional data.
            tourLocation.setDigiCode(AdditionalFieldsUtils.getAdditionalField("digicode", additionalInformation));
            for (DmAdditionalField field : additionalInformation.getFields()) {
                tourLocation.addAdditionalData(field.getKey(), field.getValue());
            }
        }

        return tourLocation;
    }

    /**
     * The base job comes from TourJobsV2Rx; this method only adds the response outcome. A failed
     * element wins over a success element, so a response carrying both ends as FAIL. A response
     * with neither is SKIPPED.
     */
    private IzarTourJob convertTaskToJob(final DmTask task) throws NumberFormatException {
        final IzarTourJob convertedJob = TourJobsV2Rx.from(task);
        final DmTaskResponse response = task.getResponse();
        // Without a response element the job keeps no response bean. The assign methods then have
        // nowhere to store reading or exchange data for it.
        if (response != null) {
            final IzarTourJobResponse responseBean = new IzarTourJobResponse();
            Long execTimePoint = null;
            if (response.getFailed() != null) {
                responseBean.setResultState(IzarTourJobResponse.ResultState.FAIL);
                // The response message is used both as failure details and as the resulting
                // message.
                responseBean.setFailureDetails(response.getMessage());
                responseBean.setResultingMessage(response.getMessage());
                if (response.getFailed().getTs() != null && !response.getFailed().getTs().isEmpty()) {
                    execTimePoint = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(response.getFailed().getTs());
                }
            } else if (response.getSuccess() != null) {
                responseBean.setResultState(IzarTourJobResponse.ResultState.PASS);
                if (response.getSuccess().getTs() != null && !response.getSuccess().getTs().isEmpty()) {
                    execTimePoint = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(response.getSuccess().getTs());
                }
            } else {
                responseBean.setResultState(IzarTourJobResponse.ResultState.SKIPPED);
            }
            // The execution time is set only when the chosen branch carried a non-empty ts; a
            // SKIPPED response never has one.
            if (execTimePoint != null) {
                responseBean.setExecutionTimePoint(execTimePoint);
            }
            convertedJob.setResponse(responseBean);
        }
        return convertedJob;
    }

    /**
     * Returns a new list, possibly empty, of the jobs with the given intention in their original
     * order; the target is ignored.
     */
    private List<IzarTourJob> findByJobIntention(final List<IzarTourJob> availableJobs, JobIntention intention) {
        List<IzarTourJob> ret = new ArrayList<>();
        for (IzarTourJob job : availableJobs) {
            if (job.getJobIntention() == intention) {
                ret.add(job);
            }
        }
        return ret;
    }

    /**
     * Filters jobs by intention and target. A single match is returned without checking its
     * storage id; with several, the first whose storage id equals the given one wins, and
     * Objects.equals also lets null match null. Example: two READ/DEVICE jobs with storage ids "7"
     * and "9" and storageId "9" give the second job; storageId "5" gives null.
     */
    private IzarTourJob findEligibleJob(final List<IzarTourJob> jobs, JobIntention jobIntention, IzarTourJob.JobTarget jobTarget, String storageId) {
        final List<IzarTourJob> matchingTourJobs = new ArrayList<>();
        for (final IzarTourJob job : jobs) {
            if (job.getJobIntention() == jobIntention) {
                if (job.getJobTarget() == jobTarget) {
                    matchingTourJobs.add(job);
                }
            }
        }
        if (matchingTourJobs.size() == 1) {
            return matchingTourJobs.get(0);
        } else if (matchingTourJobs.size() > 1) {
            LOG.warn("More than one {} job. Trying to select tour job via storage id {}", jobIntention, storageId);
            for (final IzarTourJob job : matchingTourJobs) {
                if (Objects.equals(job.getStorageId(), storageId)) {
                    return job;
                }
            }
        }
        return null;
    }

    /**
     * Builds the meter for a child device and feeds its reading or exchange data into the point's
     * jobs using the CHILDDEVICE target and the child's storage id.
     */
    private IzarTourMeter handleChildDevice(String srcUid, final DmChildDevice device, final List<IzarTourJob> jobs) {
        final IzarTourMeter tourMeter = new IzarTourMeter(device.getSerialNo());
        tourMeter.setDeviceId(device.getDeviceId());
        tourMeter.setStorageId(String.valueOf(device.getStorageId()));
        tourMeter.setSerialNo(device.getSerialNo());
        tourMeter.setDeviceKey(device.getDeviceKey());
        tourMeter.setDeviceType(EnumIzarDeviceType.ofMBusHex(device.getDeviceType()));
        tourMeter.setAdditionalInfo(device.getAdditionalInfo());
        // Each historic value's ts is converted to milliseconds along with its semantic id and
        // value.
        for (final DmHistoricValue value : device.getHistories()) {
            tourMeter.addHistoricReading(new IzarHistoricMeterReading(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(value.getTs()),
                    value.getSemanticId(), value.getValue()));
        }

        final List<IzarMeterData> meterData = new ArrayList<>();
        IzarExchangeData exchangeData = null;
        // Meter data takes precedence: when md is present, any exchange data on the same child
        // device is ignored.
        if (device.getMd() != null) {
            // The metering service can return null, in which case the child contributes no reading
            // data.
            final IzarMeterData data = MeterDataService.INSTANCE.handleMeteringData(V2R3Wrappers.of(device.getMd(), srcUid));
            if (data != null) {
                meterData.add(data);
            }
        } else if (device.getEd() != null) {
            exchangeData = handleExchangeData(device.getEd(), srcUid);
        }
        // Both assignments always run: null exchange data is a no-op, while an empty reading list
        // still reaches a matching READ job.
        assignExchangeDataToTourJob(exchangeData, jobs, IzarTourJob.JobTarget.CHILDDEVICE, tourMeter.getStorageId());
        assignReadingDataToTourJob(meterData, jobs, IzarTourJob.JobTarget.CHILDDEVICE, tourMeter.getStorageId());

        return tourMeter;
    }

    /**
     * Produces one of three outcomes: a reported replacement failure, an INVALID_DATA failure when
     * a device is missing, or a successful exchange with unmounted and mounted device info. The
     * replacement timestamp is converted first and kept in every case.
     */
    private IzarExchangeData handleExchangeData(final DmExchangeData exchangeData, String srcUid) {
        final Long replacementTS = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(exchangeData.getReplaceTS());
        if (exchangeData.getReplacementFailure() != null) {
            DmReplacementFailedReason failureReason = exchangeData.getReplacementFailure().getReason();
            final String failureDetails = exchangeData.getReplacementFailure().getFurtherDescription();
            // A failure without a reason is reported as OTHER.
            failureReason = failureReason != null ? failureReason : DmReplacementFailedReason.OTHER;

            // The reason is mapped by constant name, so every DmReplacementFailedReason name must
            // also exist in IzarExchangeData.ReplacementFailedReason, or valueOf throws
            // IllegalArgumentException.
            return new IzarExchangeData(replacementTS, IzarExchangeData.ReplacementFailedReason.valueOf(failureReason.name()), failureDetails);
        } else {
            // Both devices are needed to describe a successful exchange; if either is missing, the
            // exchange is turned into an INVALID_DATA failure instead.
            if (exchangeData.getUnmountedDevice() == null || exchangeData.getMountedDevice() == null) {
                return new IzarExchangeData(replacementTS, IzarExchangeData.ReplacementFailedReason.INVALID_DATA, "Missing device in data.");
            }

            // Each device's meter data goes through the same metering service as normal readings,
            // and the converted result is stored in its ExchangeInfo together with storage id,
            // device id and serial number.
            IzarMeterData unmountedMeterData = MeterDataService.INSTANCE.handleMeteringData(
                    V2R3Wrappers.of(exchangeData.getUnmountedDevice().getMd(), srcUid));
            IzarExchangeData.ExchangeInfo unmountedInfo = new IzarExchangeData.ExchangeInfo(
                    String.valueOf(exchangeData.getUnmountedDevice().getStorageId()), exchangeData.getUnmountedDevice().getDeviceId(),
                    exchangeData.getUnmountedDevice().getSerialNo(), unmountedMeterData);

            IzarMeterData mountedMeterData = MeterDataService.INSTANCE.handleMeteringData(
                    V2R3Wrappers.of(exchangeData.getMountedDevice().getMd(), srcUid));
            IzarExchangeData.ExchangeInfo mountedInfo = new IzarExchangeData.ExchangeInfo(String.valueOf(exchangeData.getMountedDevice().getStorageId()),
                    exchangeData.getMountedDevice().getDeviceId(), exchangeData.getMountedDevice().getSerialNo(), mountedMeterData);

            return new IzarExchangeData(replacementTS, unmountedInfo, mountedInfo);
        }
    }

    /**
     * Converts one streamed metering point into a tour point. Tasks are converted first because
     * the operator assignment and the data assignment further down work on tourPoint.getJobs().
     */
    private IzarTourPoint handleMeteringPoint(final DmMeteringPoint meteringPoint, String srcUid) {
        final IzarTourPoint tourPoint = new IzarTourPoint();
        final Long tourPos = meteringPoint.getTourPos();
        if (tourPos != null) {
            // intValue keeps only the low 32 bits of the long, so a position above
            // Integer.MAX_VALUE would wrap.
            tourPoint.setTourPosition(tourPos.intValue());
        }

        for (final DmTask task : meteringPoint.getTasks()) {
            tourPoint.addJob(convertTaskToJob(task));
        }

        final DmMeter device = meteringPoint.getDevice();
        if (device != null) {
            // The meter is created with its serial number; the remaining device fields are copied
            // one by one.
            final IzarTourMeter tourMeter = new IzarTourMeter(device.getSerialNo());
            tourMeter.setDeviceId(device.getDeviceId());
            tourMeter.setDeviceKey(device.getDeviceKey());
            tourMeter.setDeviceType(EnumIzarDeviceType.ofMBusHex(device.getDeviceType()));
            tourMeter.setMeterNumber(device.getMeterNumber());
            tourMeter.setSpdeNumber(device.getSpdeNumber());
            tourMeter.setStorageId(String.valueOf(device.getStorageId()));
            tourMeter.setAdditionalInfo(device.getAdditionalInfo());

            if (device.getMateData() != null) {
                for (String uuid : device.getMateData()) {
                    tourMeter.addMetaUuid(uuid);
                }
            }

            if (device.getAdditionalFields() != null && device.getAdditionalFields().getFields() != null && !device.getAdditionalFields().getFields()
                    .isEmpty()) {
                for (final DmAdditionalField field : device.getAdditionalFields().getFields()) {
                    // The "$operator$" field is not kept as meter data; its value becomes the
                    // operator of every job on this point, and if it appears more than once the
                    // last value wins.
                    if ("$operator$".equals(field.getKey())) {
                        for (final IzarTourJob tourJob : tourPoint.getJobs()) {
                            tourJob.setOperator(field.getValue());
                        }
                    } else {
                        tourMeter.addAdditionalData(field.getKey(), field.getValue());
                    }
                }
            }

            for (final DmHistoricValue value : device.getHistories()) {
                tourMeter.addHistoricReading(new IzarHistoricMeterReading(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(value.getTs()),
                        value.getSemanticId(), value.getValue()));
            }
            final List<IzarMeterData> convertedMeterData = new ArrayList<>();

            List<DmMeterData> meterData = device.getMd();
            IzarExchangeData meterDataExchangeData = null;
            // Data kinds are exclusive with a fixed priority: non-empty meter data first, then
            // exchange data, then sensor data. Example: a device with both md entries and sd
            // entries yields only the md readings.
            if (meterData != null && !meterData.isEmpty()) {
                // Reading data
                for (final DmMeterData data : meterData) {
                    // Readings the metering service returns as null are skipped, so the list can
                    // be shorter than the md list.
                    IzarMeterData convertedMeter = MeterDataService.INSTANCE.handleMeteringData(V2R3Wrappers.of(data, srcUid));
                    if (convertedMeter != null) {
                        convertedMeterData.add(convertedMeter);
                    }
                }
            } else {
                if (device.getEd() != null) {
                    // Exchange Data
                    meterDataExchangeData = handleExchangeData(device.getEd(), srcUid);
                } else {
                    if (device.getSd() != null) {
                        // Sensor data
                        for (final DmSensorData data : device.getSd()) {
                            // One sensor data element can produce several meter data entries; the
                            // meter's device id is passed along with it.
                            List<IzarMeterData> sensorMeterData = MeterDataService.INSTANCE.handleSensorData(
                                    V2R3Wrappers.of(data, srcUid, tourMeter.getDeviceId()));
                            // use the meter's device id where the sensor data has none
                            for (IzarMeterData sensorMeterDatum : sensorMeterData) {
                                // A null or empty device id counts as missing and is replaced by
                                // the meter's device id.
                                if (sensorMeterDatum.getDeviceId() == null || sensorMeterDatum.getDeviceId().isEmpty()) {
                                    sensorMeterDatum.setDeviceId(tourMeter.getDeviceId());
                                }
                            }
                            convertedMeterData.addAll(sensorMeterData);
                        }
                    }
                }
            }

            // Device-level data goes to DEVICE-target jobs selected by the meter's storage id.
            // This runs before the child device is handled, which later uses the same job list
            // with the CHILDDEVICE target.
            assignExchangeDataToTourJob(meterDataExchangeData, tourPoint.getJobs(), IzarTourJob.JobTarget.DEVICE, tourMeter.getStorageId());
            assignReadingDataToTourJob(convertedMeterData, tourPoint.getJobs(), IzarTourJob.JobTarget.DEVICE, tourMeter.getStorageId());

            if (device.getChildDevice() != null) {
                tourMeter.addChildMeter(handleChildDevice(srcUid, device.getChildDevice(), tourPoint.getJobs()));
            }

            // passwords
            if (device.getPasswords() != null) {
                for (final DmPassword password : device.getPasswords()) {
                    // The password code is wrapped as a HexString together with role and key
                    // counter; the type name is copied only when present.
                    final IzarPassword izarPassword = new IzarPassword(new HexString(password.getCode()), password.getRole(), password.getKeyCounter());
                    if (password.getType() != null) {
                        izarPassword.setKeyType(password.getType().name());
                    }

                    // The password is built first but kept only when its role maps to a supported
                    // IzarKeyType; unsupported roles are just logged.
                    IzarKeyType izarKeyType = IzarKeyType.fromRole(password.getRole());
                    if (izarKeyType == IzarKeyType.UNSUPPORTED) {
                        LOG.info("Unsupported passwordRole: {}", password.getRole());
                    } else {
                        tourMeter.addPassword(izarPassword);
                    }
                }
            }

            // keys
            final List<DmKey> keyList = device.getRfKeys();
            // Every RF key is tagged RF_KEY whatever its own type; that type's name is kept
            // separately as the key type string.
            for (final DmKey dmEncryptionKey : keyList) {
                final IzarEnhancedKey key = new IzarEnhancedKey(new HexString(dmEncryptionKey.getCode()));

                if (dmEncryptionKey.getType() != null) {
                    key.setKeyType(dmEncryptionKey.getType().name());
                }

                key.setIzarKeyType(IzarKeyType.RF_KEY);
                tourMeter.addKey(key);
            }

            // The device is set only when the point has one; otherwise the tour point has no meter
            // at all.
            tourPoint.setDevice(tourMeter);
        }

        final DmLocation location = meteringPoint.getLocation();
        if (location != null) {
            tourPoint.setLocation(convertLocation(location));
        }

        final List<DmContact> contact = meteringPoint.getContact();
        if (contact != null && !contact.isEmpty()) {
            // Contacts are stored by type, so a later contact of the same type replaces an earlier
            // one.
            for (final DmContact dmContact : contact) {
                final IzarTourContact izarTourContact = convertContact(dmContact);
                tourPoint.getContacts().put(izarTourContact.getType(), izarTourContact);
            }
        }

        // The best reading position is optional and is copied to separate latitude, longitude and
        // elevation properties.
        final DmPositionWgs84 brLocation = meteringPoint.getBrLocation();
        if (brLocation != null) {
            tourPoint.setBestReadingLatitude(brLocation.getLatitude());
            tourPoint.setBestReadingLongitude(brLocation.getLongitude());
            tourPoint.setBestReadingElevation(brLocation.getElevation());
        }

        return tourPoint;
    }

    /**
     * Entry point: the reader must sit just before the first <tours> element. Parser calls run in
     * order: getTourParser, getParserSpecificContext, before, then for each tour begin, points and
     * end, and finally after. XML errors are rethrown as IOException, and after is not called when
     * any exception escapes.
     */
    public <T extends IzarDataContext> void readTpp(T dataContext, XMLStreamReader xmlStreamReader, IDataStreamCallback<T> dataStreamCallback,
            IzarDataPackageInfo izarDataPackageInfo) throws IOException {
        try {
            String srcUid = izarDataPackageInfo.getSourceUid();
            TourParser<T> tourParser = dataStreamCallback.getTourParser(dataContext, izarDataPackageInfo);
            T extendedDataContext = tourParser.getParserSpecificContext(dataContext, izarDataPackageInfo);
            tourParser.before(extendedDataContext, izarDataPackageInfo);

            int tourParsed = 0;
            // nextTag skips whitespace and comments and lands on the first element; it throws
            // XMLStreamException if it meets other content.
            xmlStreamReader.nextTag(); // -> first <tours> tag
            // The loop runs while the reader is on a start element, so reaching the enclosing end
            // tag or the end of the document finishes it.
            while (xmlStreamReader.isStartElement()) {
                if ("tours".equals(xmlStreamReader.getLocalName())) {
                    String tourName = xmlStreamReader.getAttributeValue(null, "tourName");
                    String storageId = xmlStreamReader.getAttributeValue(null, "storageId");
                    String readingdate = xmlStreamReader.getAttributeValue(null, "plannedReadingDate");

                    // The tour name and storage id are required, the planned reading date is
                    // optional; a tour lacking either required attribute is skipped up to its
                    // closing tag and not counted.
                    if (tourName == null || storageId == null) {
                        LOG.error("No tourname or storageId contained in TPP. Cannot proceed.");
                        StreamUtils.skipToClosingTag(xmlStreamReader, "tours");
                    } else {
                        final IzarTour tour = new IzarTour(tourName);
                        tour.setTourInstanceId(storageId);

                        // The same GPX track from the package info is added to every tour in the
                        // package.
                        if (izarDataPackageInfo.getWayOfLife() != null && !izarDataPackageInfo.getWayOfLife().isEmpty()) {
                            tour.addGpxTrack(izarDataPackageInfo.getWayOfLife());
                        }

                        if (readingdate != null) {
                            tour.setReadingDate(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(readingdate));
                        }

                        // The parser can refuse a tour; a refused tour is skipped up to its
                        // closing tag, gets no end callback and is not counted.
                        CallbackResult callbackResult = tourParser.onHyTertiaryTourBegin(extendedDataContext, izarDataPackageInfo, tour);
                        if (callbackResult.isSuccess()) {
                            if (xmlStreamReader.hasNext()) {
                                xmlStreamReader.nextTag(); // -> first tour data tag or end of current tour
                            }

                            boolean moreContentInCurrentTour = true;
                            int numMeteringPoints = 0;
                            // Consumes consecutive <points> children. Any other child element
                            // stops the loop; after the end callback, the outer loop then finds it
                            // is not <tours> and stops with the malformed TPP error.
                            while (moreContentInCurrentTour && "points".equals(xmlStreamReader.getLocalName())) {
                                // The bean reader consumes the whole point element; the code below
                                // handles the reader resting either on the next start element or
                                // on an end tag.
                                final DmMeteringPoint meteringPoint = StreamBeanReader.beanReader.read(DmMeteringPoint.class, xmlStreamReader, false);
                                IzarTourPoint tourPoint = handleMeteringPoint(meteringPoint, srcUid);
                                // Each point is stamped with the tour's instance id and name
                                // before the parser sees it.
                                tourPoint.setTourInstanceId(tour.getTourInstanceId());
                                tourPoint.setTourName(tourName);
                                ++numMeteringPoints;

                                tourParser.onHytertiaryTourMeteringPoint(extendedDataContext, izarDataPackageInfo, tourPoint);

                                // If the reader already sits on the next start element, it is not
                                // advanced, so that element is not skipped.
                                if (!xmlStreamReader.isStartElement()) {
                                    if (xmlStreamReader.hasNext()) {
                                        xmlStreamReader.nextTag();
                                    } else {
                                        moreContentInCurrentTour = false;
                                    }
                                }
                            }

                            LOG.info("Streamed {} metering points.", numMeteringPoints);

                            // The end callback receives the number of points streamed for this
                            // tour.
                            tourParser.onHyTertiaryTourEnd(extendedDataContext, izarDataPackageInfo, tour, numMeteringPoints);
                            tourParsed++;

                        } else {
                            LOG.warn("Tour {} not processed: {}", tourName, callbackResult.getFailureReason());
                            StreamUtils.skipToClosingTag(xmlStreamReader, "tours");
                        }
                    }
                } else {
                    LOG.error("{}", "Malformed TPP, expected <tours> tag.");
                    break;
                }

                // After a tour the reader is usually on </tours>; this moves it to the next
                // <tours> or to the closing tag that ends the loop.
                if (!xmlStreamReader.isStartElement() && xmlStreamReader.hasNext()) {
                    xmlStreamReader.nextTag(); // -> start of next tours or end of document
                }
            }

            LOG.info("Streamed {} tour(s).", tourParsed);

            tourParser.after(extendedDataContext, izarDataPackageInfo);
        } catch (XMLStreamException xse) {
            // Wraps the StAX exception so callers only have to handle IOException.
            throw new IOException(xse);
        }
    }

}
