/*
 * Turns a streamed tour package into tour beans and hands them to a callback's tour parser, one
 * tour and one metering point at a time. readTourPackage walks the <tours> elements with an
 * XMLStreamReader and binds each <points> element to a DmMeteringPoint through StreamBeanReader.
 * handleMeteringPoint then builds an IzarTourPoint from it, using convertToJob (with an
 * intention-specific job handler), convertLocation and convertContact. The parser's callbacks run
 * in a fixed order: before, then for each accepted tour a begin call, one call per point and an
 * end call, then after. The shared instance has no fields besides its logger, so nothing is kept
 * between packages.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser.ExchangeJobHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser.HyTertiaryJobIntentionHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser.ReadJobHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser.TwoWayIntentionHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.jobParser.UnsupportedJobHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.StreamUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmCompositeMeter;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmContact;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEnhancedKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmHistoricValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJob;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmJobResponse;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmLocation;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmMeteringPoint;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmPassword;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmPositionWgs84;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmResultState;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValues;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarKeyType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.CallbackResult;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.TourParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarDeviceType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarMeter;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarEnhancedKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.security.IzarPassword;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarDigitalTwin;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarHistoricMeterReading;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTour;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourContact;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJobResponse;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourLocation;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourMeter;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourPoint;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class TourPackageHandler {
	private static final Logger LOG							= LoggerFactory.getLogger(TourPackageHandler.class.getSimpleName());
	/**
	 * The constructor is private, so this is the only instance, and every call works only on its
	 * arguments.
	 */
	public static final TourPackageHandler INSTANCE			= new TourPackageHandler();

	private TourPackageHandler() {
		//singleton
	}

	/**
	 * Copies a contact field by field; the timestamp is the only value converted or defaulted.
	 */
	private IzarTourContact convertContact(final DmContact dmContact) {
		final IzarTourContact izarContact = new IzarTourContact();
		izarContact.setStorageId(String.valueOf(dmContact.getStorageId()));
		// The type name is upper-cased with a fixed English locale so the lookup does not depend
		// on the default locale; valueOf throws IllegalArgumentException if no
		// IzarTourContact.Type constant has the resulting name.
		izarContact.setType(IzarTourContact.Type.valueOf(dmContact.getType().name().toUpperCase(Locale.ENGLISH)));
		// A missing or empty TI2 timestamp becomes 0 rather than null, so the contact always
		// carries a numeric time.
		Long ts = 0L;
		if(dmContact.getTs() != null && !dmContact.getTs().isEmpty()) {
			ts = Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmContact.getTs());
		}
		izarContact.setTimestamp(ts);
		izarContact.setCustomerNumber(dmContact.getCustomerNumber());
		izarContact.setTitle(dmContact.getTitle());
		izarContact.setFirstname(dmContact.getFirstname());
		izarContact.setMiddleName(dmContact.getMiddlename());
		izarContact.setLastname(dmContact.getLastname());
		izarContact.setStreet(dmContact.getStreet());
		izarContact.setStreetNum(dmContact.getStreetNum());
		izarContact.setStreetNumAddon(dmContact.getStreetNumAddon());
		izarContact.setRoom(dmContact.getRoom());
		izarContact.setFloor(dmContact.getFloor());
		izarContact.setZipCode(dmContact.getZipCode());
		izarContact.setCity(dmContact.getCity());
		izarContact.setCountry(dmContact.getCountry());
		izarContact.setPhone(dmContact.getPhone());
		izarContact.setMobilePhone(dmContact.getMobilephone());
		izarContact.setFax(dmContact.getFax());
		izarContact.setEmail(dmContact.getEmail());
		izarContact.setAdditionalInfo(dmContact.getAdditionalInfo());
		return izarContact;
	}

	/**
	 * Copies a location, flattening its optional WGS84 position and its tagged extensions into the
	 * flat IzarTourLocation.
	 */
	private IzarTourLocation convertLocation(final DmLocation dmLocation) {
		final IzarTourLocation izarLocation = new IzarTourLocation();
		izarLocation.setAdditionalInfo(dmLocation.getAdditionalInfo());
		izarLocation.setAreaNumber(dmLocation.getAreaNumber());
		izarLocation.setBuildingNumber(dmLocation.getBuildingNumber());
		izarLocation.setCity(dmLocation.getCity());
		izarLocation.setCountry(dmLocation.getCountry());
		// Elevation, latitude and longitude stay unset when the location has no GPS position.
		final DmPositionWgs84 gpsPosition = dmLocation.getGpsPosition();
		if(gpsPosition != null) {
			izarLocation.setElevation(gpsPosition.getElevation());
			izarLocation.setLatitude(gpsPosition.getLatitude());
			izarLocation.setLongitude(gpsPosition.getLongitude());
		}
		izarLocation.setFloor(dmLocation.getFloor());
		izarLocation.setPicture(dmLocation.getPicture());
		izarLocation.setPitName(dmLocation.getPitName());
		izarLocation.setPitNumber(dmLocation.getPitNumber());
		izarLocation.setRoom(dmLocation.getRoom());
		izarLocation.setStorageId(String.valueOf(dmLocation.getStorageId()));
		izarLocation.setStreet(dmLocation.getStreet());
		izarLocation.setStreetNum(dmLocation.getStreetNum());
		izarLocation.setStreetNumAddon(dmLocation.getStreetNumAddon());
		// As for contacts, an empty or null timestamp becomes 0 instead of being passed to the
		// converter.
		izarLocation.setTimestamp(StringUtils.isNotEmpty(dmLocation.getTs()) ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dmLocation.getTs()) : 0);
		izarLocation.setZipCode(dmLocation.getZipCode());
		izarLocation.setDigiCode(dmLocation.getDigiCode());

		// Each extension tag becomes one additional-data entry under its own key.
		final DmTaggedValues extensions = dmLocation.getExtensions();
		if(extensions != null) {
			for(final DmTaggedValue tag : extensions.getMetaData())
				izarLocation.addAdditionalData(tag.getKey(), tag.getValue());
		}

		return izarLocation;
	}

	/**
	 * Builds the tour job and, if the job has a response, maps its result state and lets an
	 * intention-specific handler read the response details.
	 */
	private IzarTourJob convertToJob(final DmMeteringPoint dmMeteringPoint, final DmJob dmJob, final IzarDataPackageInfo info) throws NumberFormatException {
		final IzarTourJob tourJob = TourJobsV2R5.from(dmJob);
		final DmJobResponse jobResponse = dmJob.getResponse();
		if(jobResponse != null) {
			final IzarTourJobResponse tourJobResponse = new IzarTourJobResponse();
			final DmResultState status = jobResponse.getStatus();
			// The result state is mapped by constant name, so a DmResultState whose name has no
			// IzarTourJobResponse.ResultState counterpart throws IllegalArgumentException out of
			// this method.
			tourJobResponse.setResultState(IzarTourJobResponse.ResultState.valueOf(status.name()));
			// Execution time and failure details are only taken for PASS and FAIL; for any other
			// state they stay unset.
			if(status == DmResultState.PASS || status == DmResultState.FAIL) {
				tourJobResponse.setExecutionTimePoint(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(jobResponse.getExecutionTime()));
				tourJobResponse.setFailureDetails(jobResponse.getFailureDetails());
			}
			tourJobResponse.setResultingMessage(jobResponse.getMessage());
			// The job handler also runs only for PASS and FAIL, so other states keep just the
			// state and message.
			if(status == DmResultState.PASS || status == DmResultState.FAIL) {
				HyTertiaryJobIntentionHandler jobHandler = null;
				// CONFIG shares the read handler, the two-way and alarm-related intentions share
				// TwoWayIntentionHandler, and any intention not listed falls to default and gets
				// UnsupportedJobHandler.
				switch (tourJob.getJobIntention()) {
					case INSTALL:
					case MANUAL:
					case NONE:
						// With no break here, INSTALL, MANUAL and NONE log this warning and then
						// fall into default, so they also log the unsupported message and get
						// UnsupportedJobHandler.
						LOG.warn("TODO implement {}' intention.", tourJob.getJobIntention());
					default:
						LOG.warn("Cannot handle job with yet unsupported intention: {}", dmJob.getIntention());
						jobHandler = new UnsupportedJobHandler();
						break;
					case CONFIG:
					case READ: {
						jobHandler = new ReadJobHandler();
						break;
					}
					case EXCHANGE: {
						jobHandler = new ExchangeJobHandler();
						break;
					}
					case PROFILE_CONFIGURATION:
					case READ_CONSUMPTION_LOG:
					case READ_ALARM_LOG:
					case REQUEST_BASIC_ALARM_DETAILS:
					case REQUEST_DEDICATED_ALARM_DETAILS:
					case RESET_ALARM:
					case LED_CONTROL:
					case TWO_WAY_GET:
					case TWO_WAY_SET:
					case TWO_WAY_PREPARED: {
						jobHandler = new TwoWayIntentionHandler();
						break;
					}
				}
				// A handler failure is only logged: the response still gets its extensions and is
				// still attached to the job, holding whatever the handler set before failing.
				try {
					jobHandler.processFromHyTertiary(dmMeteringPoint, dmJob, tourJobResponse, info);
				} catch (final Exception e) {
					LOG.error("Error parsing job response for job {}", tourJob.getJobIntention(), e);
				}
				// Tagged values are applied after the handler has run.
				ParsingUtils.applyTaggedValuesFrom(jobResponse.getExtensions(), tourJobResponse);
			}
			tourJob.setResponse(tourJobResponse);
		}
		return tourJob;
	}

	/**
	 * Converts one metering point, including its jobs, device tree, keys, location, contacts and
	 * best-reading position, into an IzarTourPoint.
	 */
	private IzarTourPoint handleMeteringPoint(final DmMeteringPoint dmMeteringPoint, final IzarDataPackageInfo info) {
		final IzarTourPoint tourPoint = new IzarTourPoint();
		// Without a tour position in the data, the point keeps its default position.
		final Integer tourPos = dmMeteringPoint.getTourPos();
		if(tourPos != null)
			tourPoint.setTourPosition(tourPos);
		// Jobs must be converted before the devices, because a meter's $operator$ extension is
		// copied onto the point's jobs that already exist.
		for(final DmJob job : dmMeteringPoint.getJobs())
			tourPoint.addJob(convertToJob(dmMeteringPoint, job, info));

		// Null list entries are skipped; setDevice is called once for each non-null composite
		// meter, in list order.
		for(final DmCompositeMeter compositeMeter : dmMeteringPoint.getDevice()) {
			if(compositeMeter != null) {
				final IzarTourMeter tourMeter = new IzarTourMeter(compositeMeter.getSerialNo());
				tourMeter.setDeviceId(compositeMeter.getDeviceId());
				tourMeter.setDeviceKey(compositeMeter.getDeviceKey());
				// The device type is looked up from its M-Bus hex code.
				tourMeter.setDeviceType(EnumIzarDeviceType.ofMBusHex(compositeMeter.getDeviceType()));
				tourMeter.setMeterNumber(compositeMeter.getMeterNumber());
				tourMeter.setSpdeNumber(compositeMeter.getSpdeNumber());
				tourMeter.setStorageId(compositeMeter.getStorageId());
				tourMeter.setAdditionalInfo(compositeMeter.getAdditionalInfo());

				if(compositeMeter.getAttachedDocs() != null)
					for(final String s : compositeMeter.getAttachedDocs())
						tourMeter.addMetaUuid(s);

				if(compositeMeter.getDigitalTwin() != null)
					tourMeter.setDigitalTwin(new IzarDigitalTwin(compositeMeter.getDigitalTwin().getValue().trim()));

				if(compositeMeter.getExtensions() != null && compositeMeter.getExtensions().getMetaData() != null && !compositeMeter.getExtensions().getMetaData().isEmpty()) {
					for(final DmTaggedValue tag : compositeMeter.getExtensions().getMetaData()) {
						// the operator extension is applied to all jobs of the point instead of the meter
						if("$operator$".equals(tag.getKey()))
							for(final IzarTourJob job : tourPoint.getJobs())
								job.setOperator(tag.getValue());
						else
							tourMeter.addAdditionalData(tag.getKey(), tag.getValue());
					}
				}

				// Historic timestamps go through the converter that is not null-safe, unlike the
				// job and tour timestamps.
				for(final DmHistoricValue value : compositeMeter.getHistories())
					tourMeter.addHistoricReading(new IzarHistoricMeterReading(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(value.getTs()), value.getSemanticId(), value.getValue()));

				// Only one level of child devices is mapped; a child's own child devices are not
				// read here.
				for(final DmCompositeMeter childMeter : compositeMeter.getChildDevice()) {
					if(childMeter != null) {
						final IzarMeter izarChildMeter = new IzarMeter(childMeter.getSerialNo());
						izarChildMeter.setDeviceId(childMeter.getDeviceId());
						izarChildMeter.setDeviceKey(childMeter.getDeviceKey());
						izarChildMeter.setStorageId(String.valueOf(childMeter.getStorageId()));
						izarChildMeter.setAdditionalInfo(childMeter.getAdditionalInfo());

						// Children keep their extensions through the shared tagged-value helper
						// rather than the $operator$ rule used for the parent meter.
						ParsingUtils.applyTaggedValuesFrom(childMeter.getExtensions(), izarChildMeter);

						tourMeter.addChildMeter(izarChildMeter);
					}
				}

				if(compositeMeter.getPasswords() != null) {
					for(final DmPassword password : compositeMeter.getPasswords()) {
						final IzarPassword izarPassword = new IzarPassword(new HexString(password.getCode()), password.getRole(), password.getKeyCounter());
						// A password whose key ID maps to UNSUPPORTED is logged and skipped, so it
						// never reaches the meter.
						final IzarKeyType type = IzarKeyType.fromKeyId(password.getKeyID().intValue());
						if(type == IzarKeyType.UNSUPPORTED) {
							LOG.error("Cannot parse keyType from keyId: {}", password.getKeyID());
							continue;
						}
						izarPassword.setIzarKeyType(type);
						if(password.getType() != null)
							izarPassword.setKeyType(password.getType());
						final String from = password.getFrom();
						// Validity bounds are parsed as decimal longs, so non-numeric text throws
						// NumberFormatException out of the whole point conversion; empty or null
						// bounds are left unset.
						if(StringUtils.isNotEmpty(from))
							izarPassword.setFrom(Long.parseLong(from));
						final String to = password.getTo();
						if(StringUtils.isNotEmpty(to))
							izarPassword.setTo(Long.parseLong(to));
						izarPassword.setKeyId(password.getKeyID());
						izarPassword.setKeyVersion(password.getKeyVersion());
						tourMeter.addPassword(izarPassword);
					}
				}

				// RF keys without a key ID are not added at all, and keys whose ID maps to
				// UNSUPPORTED are logged and skipped.
				for(final DmEnhancedKey enhancedKey : compositeMeter.getRfKeys()) {
					final IzarEnhancedKey izarKey = new IzarEnhancedKey(new HexString(enhancedKey.getCode()));
					if(enhancedKey.getKeyID() != null) {
						final IzarKeyType type = IzarKeyType.fromKeyId(enhancedKey.getKeyID().intValue());
						if(type == IzarKeyType.UNSUPPORTED) {
							LOG.error("Cannot parse keyType from keyId: {}", enhancedKey.getKeyID());
							continue;
						}
						if(enhancedKey.getType() != null)
							izarKey.setKeyType(enhancedKey.getType());
						izarKey.setIzarKeyType(type);
						izarKey.setKeyId(enhancedKey.getKeyID());
						izarKey.setKeyVersion(enhancedKey.getKeyVersion());
						tourMeter.addKey(izarKey);
					}
				}

				tourPoint.setDevice(tourMeter);
			}
		}

		final DmLocation location = dmMeteringPoint.getLocation();
		if(location != null)
			tourPoint.setLocation(convertLocation(location));

		// Contacts are stored with put keyed by their type, so two contacts of the same type
		// compete for one entry and the later one is put last.
		final List<DmContact> contactList = dmMeteringPoint.getContact();
		if(contactList != null && !contactList.isEmpty())
			for(final DmContact dmContact : contactList) {
				final IzarTourContact tourContact = convertContact(dmContact);
				tourPoint.getContacts().put(tourContact.getType(), tourContact);
			}

		// The best-reading position is copied as three separate values only when present.
		final DmPositionWgs84 brLocation = dmMeteringPoint.getBrLocation();
		if(brLocation != null) {
			tourPoint.setBestReadingLatitude(brLocation.getLatitude());
			tourPoint.setBestReadingLongitude(brLocation.getLongitude());
			tourPoint.setBestReadingElevation(brLocation.getElevation());
		}

		// The point's own extensions are applied last, after jobs and device are in place.
		ParsingUtils.applyTaggedValuesFrom(dmMeteringPoint.getExtensions(), tourPoint);
		return tourPoint;
	}

	/**
	 * Drives the whole package: the parser from the callback receives before, then per accepted
	 * tour a begin call, each point and an end call with the point count, then after. The reader
	 * must be positioned so that nextTag reaches the first <tours> start tag.
	 */
	public <T extends IzarDataContext> void readTourPackage(final T parentContext, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo info) throws IOException {
		try {
			final TourParser<T> tourParser = callback.getTourParser(parentContext, info);
			final T parserSpecificContext = tourParser.getParserSpecificContext(parentContext, info);
			tourParser.before(parserSpecificContext, info);
			// Moves from the package element to its first child, which the loop expects to be a
			// <tours> start tag.
			reader.nextTag();
			int tCount = 0;
			while(reader.isStartElement()) {
				if("tours".equals(reader.getLocalName())) {
					final String tourName = reader.getAttributeValue(null, "tourName");
					final String storageId = reader.getAttributeValue(null, "storageId");
					final String plannedReadingDate = reader.getAttributeValue(null, "plannedReadingDate");
					final String tourStorageId = reader.getAttributeValue(null, "tourStorageId");
					final String keepTour = reader.getAttributeValue(null, "keepTour");
					// Both tourName and storageId are required; without either, the tour is
					// skipped up to its closing tag and the next one is tried.
					if(tourName != null && storageId != null) {
						final IzarTour tour = new IzarTour(tourName);
						tour.setTourInstanceId(storageId);
						tour.setReadingDate(Ti2TimeConverter.getMillisecondsFromTi2TimeSecondsNullSafe(plannedReadingDate));
						tour.setTourId(tourStorageId);
						// parseBoolean yields true only for "true" in any case; a missing
						// attribute gives false.
						tour.setKeepTour(Boolean.parseBoolean(keepTour));

						// Steps to the tour's first child; an optional <extensions> element there
						// is consumed before the points.
						if(reader.hasNext())
							reader.nextTag();
						if("extensions".equals(reader.getLocalName())) {
							final DmTaggedValues extensions = StreamBeanReader.INSTANCE.read(DmTaggedValues.class, reader, false);
							ParsingUtils.applyTaggedValuesFrom(extensions, tour);
							reader.nextTag();
						}

						// The parser may refuse a tour; then none of its points or tracks are read
						// and the element is skipped.
						final CallbackResult result = tourParser.onHyTertiaryTourBegin(parserSpecificContext, info, tour);
						if(result.isSuccess()) {
							boolean active = true;
							int mCount = 0;
							// Points are read while the current element is <points>; e.g. a tour
							// with three points leads to three point callbacks and an end call
							// with mCount 3.
							while(active && "points".equals(reader.getLocalName())) {
								final DmMeteringPoint dmMeteringPoint = StreamBeanReader.INSTANCE.read(DmMeteringPoint.class, reader, false);
								final IzarTourPoint point = handleMeteringPoint(dmMeteringPoint, info);
								point.setTourInstanceId(tour.getTourInstanceId());
								point.setTourName(tourName);
								++mCount;
								tourParser.onHytertiaryTourMeteringPoint(parserSpecificContext, info, point);
								// After binding, the reader may rest on an end tag; nextTag then
								// moves to the next sibling start tag, or the loops stop when no
								// events remain.
								if(!reader.isStartElement()) {
									if(reader.hasNext())
										reader.nextTag();
									else
										active = false;
								}
							}
							LOG.info("Streamed {} metering points.", mCount);

							active = true;
							// Each <tracks> element's text is stored as one GPX track, in document
							// order; getElementText leaves the reader on its end tag.
							while(active && "tracks".equals(reader.getLocalName())) {
								LOG.debug("Read a GPX track for tour {}", tour.getName());
								tour.addGpxTrack(reader.getElementText());
								if(!reader.isStartElement()) {
									if(reader.hasNext())
										reader.nextTag();
									else
										active = false;
								}
							}

							tourParser.onHyTertiaryTourEnd(parserSpecificContext, info, tour, mCount);
							// Only tours accepted by the parser are counted.
							++tCount;
						} else {
							LOG.warn("Tour {} not processed: {}", tourName, result.getFailureReason());
							// The rest of a refused tour is skipped so the reader ends at its
							// closing tag before the next iteration.
							StreamUtils.skipToClosingTag(reader, "tours");
						}
					} else {
						LOG.error("No tourname or storageId contained in {}. Cannot proceed.", parserSpecificContext.getContentType());
						StreamUtils.skipToClosingTag(reader, "tours");
					}
				} else {
					LOG.error("Malformed {} expected <tours> tag.", parserSpecificContext.getContentType());
					// Any element other than <tours> stops the loop at once, but after is still
					// called.
					break;
				}
				// This step leaves the closing </tours> tag: it lands on the next <tours> start
				// tag, or on the enclosing end tag, which ends the loop.
				if(!reader.isStartElement() && reader.hasNext())
					reader.nextTag();
			}
			LOG.info("Streamed {} tour(s).", tCount);
			tourParser.after(parserSpecificContext, info);
		} catch (final XMLStreamException e) {
			throw new IOException(e);
		}
	}
}
