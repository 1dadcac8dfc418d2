/*
 * Reads one version 2r5 hytertiary XML package from a StAX reader and turns it into API beans
 * delivered to callbacks. read first calls extractDataPackageInfo, which consumes the optional
 * info header and takes the content type from the name of the element that follows it. It then
 * asks the callback whether it accepts the package, and dispatches by content type either to a
 * reader in this class or to a separate handler. All methods share one reader cursor, and each one
 * expects it on a particular element, so the header must be read before any payload reader runs.
 * The class keeps no per-call state in fields, so one shared instance serves all calls.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5;

import com.bridetra.metering.izar.com.lib.xml.StreamBeanReader;
import com.bridetra.metering.izar.com.lib.ti2.xml.common.utils.Ti2TimeConverter;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.install.InstallRequestParser;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.read.v2r5.twoway.TwoWayPackagesHandler;
import com.bridetra.metering.izar.com.lib.ti2.xml.stream.util.ParsingUtils;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmAAP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmDevices;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEDN;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmELP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEvent;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmEventList;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmInfo;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmKey;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmRDP;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r5.entity.DmTaggedValue;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.IzarDataPackageInfo;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.EnumIzarAction;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.action.IzarActionAcknowledge;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.DeviceDataParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.FullPackageParser;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.callback.IDataStreamCallback;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumDataSecurityLevel;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.EnumIzarStatus;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.common.IzarDataContext;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.device.IzarEventListPackage;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDefaultKeys;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.edn.IzarDeviceKey;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.meterdata.IzarOnDemandReadingRequest;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumHyTertiaryType;
import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.schema.EnumTi2Schema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public final class StreamReadV2R5
{
	private final static Logger LOG = LoggerFactory.getLogger("StreamReadV2R5");

	/**
	 * Only instance; the private constructor below prevents creating others.
	 */
	public static final StreamReadV2R5 INSTANCE = new StreamReadV2R5();

	private StreamReadV2R5()
	{
	}

	@SuppressWarnings("nls")
	private IzarDataPackageInfo extractHyTertiaryInfo(final XMLStreamReader reader) throws XMLStreamException
	{
		final IzarDataPackageInfo dataInfo = new IzarDataPackageInfo();
		final DmInfo info = StreamBeanReader.INSTANCE.read(DmInfo.class, reader, false);
		if (info != null)
		{
			dataInfo.setSourceUid(info.getSrc());
			dataInfo.setTargetUid(info.getTarget());
			dataInfo.setTimestamp(info.getTime());
			dataInfo.setSourceType(info.getSrcType());
			dataInfo.setSourceTypeDesc(info.getTypeDescription());
			dataInfo.setSourceName(info.getCustomizedName());
			dataInfo.setSourceVersionHw(info.getHardwareVersion());
			dataInfo.setSourceVersionSw(info.getSoftwareVersion());
			dataInfo.setSourceSn(info.getSerialNo());
			dataInfo.setMessageUid(info.getMessageUID());
			dataInfo.setWayOfLife(info.getWayOfLife());
		}
		return dataInfo;
	}

	/**
	 * Converts an AAP element into an action acknowledge and passes it to the callback. Any
	 * exception raised here is wrapped in IOException, including one thrown by the callback
	 * itself.
	 */
	private <T extends IzarDataContext> void readAap(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo dataInfo) throws IOException
	{
		try
		{
			final DmAAP dmaap = StreamBeanReader.INSTANCE.read(DmAAP.class, reader, false);
			if (dmaap != null)
			{
				final IzarActionAcknowledge aap = new IzarActionAcknowledge(dataInfo);
				aap.setAction(EnumIzarAction.getFromCode(dmaap.getAction()));
				aap.setStatus(EnumIzarStatus.getFromCode(dmaap.getStatus().name()));
				aap.addLogs(dmaap.getLogs());
				aap.addInfos(dmaap.getInfos());
				for (final DmTaggedValue tv : dmaap.getOptions())
				{
					// Keys and values are trimmed, and null becomes "", so an option " mode " =
					// null is stored as "mode" = "".
					aap.getOptions().put(StringUtils.trimToEmpty(tv.getKey()), StringUtils.trimToEmpty(tv.getValue()));
				}
				callback.onHytertiaryAcknowledge(context, dataInfo, aap);
			}
		}
		catch (final Exception ex)
		{
			throw new IOException(ex);
		}
	}

	@SuppressWarnings("hiding")
	private <T extends IzarDataContext> void readEdn(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo dataInfo) throws IOException
	{
		try
		{
			// Moves from the edn start element to its first child element.
			reader.nextTag(); // next tag
			final DeviceDataParser<T> ddp = callback.getDeviceDataParser(context, dataInfo);
			// The parser-specific context is fetched once and reused for every key in this
			// package.
			final T ediContext = ddp.getParserSpecificContext(context, dataInfo);
			if ("devices".equals(reader.getLocalName())) //$NON-NLS-1$
			{
				// Steps into devices so that the cursor sits on its first child.
				reader.nextTag();
				boolean hasMoreData = true;
				do
				{
					if ("device".equals(reader.getLocalName())) //$NON-NLS-1$
					{
						final DmDevices.Device aDevice = StreamBeanReader.INSTANCE.read(DmDevices.Device.class, reader, false);
						final IzarDeviceKey edi = new IzarDeviceKey();
						// Upper-casing with Locale.US keeps the result independent of the default
						// locale, so "ab12ef" always becomes "AB12EF".
						edi.setDeviceId(aDevice.getDeviceId().toUpperCase(Locale.US));
						// Only device entries carry a paired number; data concentrators do not set
						// one.
						edi.setPairedDevice(aDevice.getPairedNumber());
						final ArrayList<String> keys = new ArrayList<String>();
						for (final DmKey key : aDevice.getKeys())
						{
							keys.add(key.getCode());
						}
						edi.setKeys(keys);
						ddp.onHytertiaryDeviceKey(ediContext, dataInfo, edi);
					}
					else if ("dataConcentrator".equals(reader.getLocalName())) //$NON-NLS-1$
					{
						final DmDevices.DataConcentrator aDevice = StreamBeanReader.INSTANCE.read(DmDevices.DataConcentrator.class, reader, false);
						final IzarDeviceKey edi = new IzarDeviceKey();
						edi.setDeviceId(aDevice.getDataConcentratorId().toUpperCase(Locale.US));
						final ArrayList<String> keys = new ArrayList<String>();
						for (final DmKey key : aDevice.getKeys())
						{
							keys.add(key.getCode());
						}
						edi.setKeys(keys);
						ddp.onHytertiaryDeviceKey(ediContext, dataInfo, edi);
					}
					else
					{
						// The loop ends at the first element that is neither device nor
						// dataConcentrator, for example the devices end tag.
						break;
					}
					// If the bean reader already left the cursor on the next sibling's start tag,
					// no step is needed. Otherwise the cursor advances to the next tag, and the
					// loop stops once the stream has no more events.
					if (!reader.isStartElement())
					{
						if (reader.hasNext())
						{
							reader.nextTag();
						}
						else
						{
							hasMoreData = false;
						}
					}
				}
				while (hasMoreData);
			}
			else if ("default".equals(reader.getLocalName())) //$NON-NLS-1$
			{
				final DmEDN.Default dflt = StreamBeanReader.INSTANCE.read(DmEDN.Default.class, reader, false);
				final IzarDefaultKeys defaultKeys = new IzarDefaultKeys();
				for (final DmKey key : dflt.getKeys())
				{
					defaultKeys.addKey(key.getCode());
				}
				ddp.onHytertiaryDefaultKey(ediContext, dataInfo, defaultKeys);
			}
			// This is logged after either branch, including when the child matched neither name.
			LOG.info("Got a edn"); //$NON-NLS-1$
		}
		catch (final XMLStreamException e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Converts an ELP package into event lists, turning Ti2 second timestamps into milliseconds.
	 * The device data parser is looked up only after every list has converted, so a conversion
	 * failure means no callback is made. Every exception is wrapped in IOException.
	 */
	private <T extends IzarDataContext> void readElp(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo dataInfo) throws IOException
	{
		try
		{
			final DmELP dmelp = StreamBeanReader.INSTANCE.read(DmELP.class, reader, false);
			if (dmelp != null)
			{
				final IzarEventListPackage ielp = new IzarEventListPackage(dataInfo);
				for (final DmEventList elist : dmelp.getEventLists())
				{
					final IzarEventListPackage.IzarEventList ievl = new IzarEventListPackage.IzarEventList(
						Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(elist.getFrom()),
						Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(elist.getTo()));
					for (final DmEvent event : elist.getEvent())
					{
						ievl.addEvent(new IzarEventListPackage.IzarEventListEntry(Long.valueOf(Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(event.getEvTime())), event.getEvText()));
					}
					ielp.addList(ievl);
				}
				// The parser is requested only when an ELP bean was actually read.
				final DeviceDataParser<T> ddp = callback.getDeviceDataParser(context, dataInfo);
				final T targetContext = ddp.getParserSpecificContext(context, dataInfo);
				ddp.onHytertiaryEventList(targetContext, dataInfo, ielp);
			}
		}
		catch (final Exception e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Builds an on-demand reading request from an RDP element and hands it to the full package
	 * parser, not the device data parser. All exceptions are wrapped in IOException.
	 */
	private <T extends IzarDataContext> void readRdp(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final IzarDataPackageInfo dataInfo) throws IOException
	{
		try
		{
			final DmRDP rdp = StreamBeanReader.INSTANCE.read(DmRDP.class, reader, false);
			if (rdp != null)
			{
				final FullPackageParser<T> dpp = callback.getFullPackageParser(context, dataInfo);
				final T targetContext = dpp.getParserSpecificContext(context, dataInfo);
				final IzarOnDemandReadingRequest request = new IzarOnDemandReadingRequest(dataInfo);
				// The content type is mapped into the request's own ContentType enum through
				// ParsingUtils.convert.
				request.setContentType(ParsingUtils.convert(rdp.getContentType(), IzarOnDemandReadingRequest.ContentType.class));
				final String dataActuality = rdp.getDataActuality();
				// When dataActuality is absent the minimum timestamp is 0L; otherwise its Ti2
				// seconds value is converted to milliseconds.
				request.setMinimumTimestamp(dataActuality != null ? Ti2TimeConverter.getMillisecondsFromTi2TimeSeconds(dataActuality) : 0L);
				final List<String> ids = rdp.getDeviceIds();
				// A missing device id list leaves the request without identifiers rather than
				// failing.
				if (ids != null)
				{
					request.addRequestIdentifiers(ids);
				}
				dpp.onOnDemandReadingRequest(targetContext, dataInfo, request);
			}
		}
		catch (final Exception e)
		{
			throw new IOException(e);
		}
	}

	/**
	 * Calls nextTag first, so the cursor must sit just before the package's first child, for
	 * example on the root start element. If that child is info, the header is parsed and the
	 * cursor is moved on to the content element. The content type comes from that element's local
	 * name, and the schema is always set to VERSION_2R5.
	 */
	public final IzarDataPackageInfo extractDataPackageInfo(final XMLStreamReader reader) throws XMLStreamException
	{
		reader.nextTag();
		IzarDataPackageInfo pkgInfo;
		if ("info".equals(reader.getLocalName())) //$NON-NLS-1$
		{
			pkgInfo = extractHyTertiaryInfo(reader);
			// The bean reader may stop on an end tag; stepping once more lands on the content
			// element's start tag.
			if (!reader.isStartElement())
			{
				reader.nextTag();
			}
		}
		else
		{
			// Without an info header, the current element is already the content element and its
			// name gives the type.
			pkgInfo = new IzarDataPackageInfo();
		}
		pkgInfo.setDataSchema(EnumTi2Schema.VERSION_2R5);
		pkgInfo.setContentType(EnumHyTertiaryType.of(reader.getLocalName()));
		return pkgInfo;
	}

	/**
	 * Read hytertiary data from the <b>xmlreader</b> for the specified <b>context</b>. Send notifications for occurring events to <b>callback</b>.
	 * 
	 * @param context The consumer context for the data stream
	 * @param reader A valid XMLStreamReader instance connected to the data stream
	 * @param callback Callback handler for notifications of the processing steps
	 * @param securityLevel The security level of the data
	 * @throws IOException if the stream cannot be read
	 */
	public final <T extends IzarDataContext> IzarDataPackageInfo read(final T context, final XMLStreamReader reader, final IDataStreamCallback<T> callback, final EnumDataSecurityLevel securityLevel) throws IOException
	{
		try
		{
			// After this call the cursor is on the content element that each type-specific reader
			// expects.
			final IzarDataPackageInfo dataInfo = extractDataPackageInfo(reader);
			final EnumHyTertiaryType contentType = dataInfo.getContentType();
			context.setContentType(contentType);

			// The callback may return the callback to use for the payload, which can differ from
			// the one passed in. A null return rejects the package, so nothing is read and it is
			// marked not parseable.
			final IDataStreamCallback<T> target = callback.onHytertiaryData(context, dataInfo, securityLevel);
			if (target != null)
			{
				// Marked parseable before dispatch; only the default branch below resets it.
				dataInfo.setParseable(true);
				switch (contentType)
				{
					case ADP:
					case MDP:
					case RPP:
						// read meter data
						MeterDataPackagesHandler.INSTANCE.readMeterData(context, reader, target, dataInfo);
						break;
					case EDN:
						readEdn(context, reader, target, dataInfo);
						break;
					case ELP:
						readElp(context, reader, target, dataInfo);
						break;
					case DSP:
						DeviceStatusPackageHandler.INSTANCE.readDsp(context, reader, target, dataInfo);
						break;
					case AAP:
						readAap(context, reader, target, dataInfo);
						break;
					case TPP:
					case TDP:
						TourPackageHandler.INSTANCE.readTourPackage(context, reader, target, dataInfo);
						break;
					case XPP:
						ExtraDataHandler.INSTANCE.parseXpp(context, reader, target, dataInfo);
						break;
					case RDP:
						readRdp(context, reader, target, dataInfo);
						break;
					case DCP:
					case DPP:
						// Both DCP and DPP packages go to the same two-way handler.
						TwoWayPackagesHandler.INSTANCE.parseDcpDpp(context, reader, target, dataInfo);
						break;
					case DDP:
						DiagnosticDataPackageHandler.INSTANCE.parse(context, reader, target, dataInfo);
						break;
					case MIR:
						InstallRequestParser.INSTANCE.parse(context, reader, target, dataInfo);
						break;
					default:
						LOG.info("Unsupported HyTertiary content : {}", contentType); //$NON-NLS-1$
						// The chosen callback is told about the unsupported type, and the package
						// is reported back as not parseable.
						target.onHytertiaryUnknownPayload(context, dataInfo);
						dataInfo.setParseable(false);
						break;
				}
			}
			else
			{
				LOG.error("Cannot process HyTertiaryData. Got no suitable callback for version {}", dataInfo.getDataSchema()); //$NON-NLS-1$
				dataInfo.setParseable(false);
			}

			// The same info bean is returned whether the payload was parsed or rejected, so
			// callers can check isParseable.
			return dataInfo;
		}
		catch (final XMLStreamException e)
		{
			// Only XMLStreamException is wrapped here; IOException from the handlers propagates as
			// thrown.
			throw new IOException(e);
		}
	}
}
