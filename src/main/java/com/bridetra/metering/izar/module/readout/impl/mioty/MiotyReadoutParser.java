/*
 * Turns a Mioty radio message into a reading result. Every public overload forwards to one static
 * routine. That routine fills a frame description from the message metadata (bidi flag, base
 * station EUI, packet counters, format byte) and from the endpoint EUI. When the EUI's OUI maps to
 * a known manufacturer, it passes the raw frame to MiotyDevicePlugin.INSTANCE: with decryption for
 * full interpretation, or without it for head-only interpretation. A parser can only be
 * constructed under a valid license.
 */
package com.bridetra.metering.izar.module.readout.impl.mioty;

import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.bean.MiotyFrameDesc;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumEncryptionStatus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTwoWayMode;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.IzarEui64;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMioty;
import com.bridetra.metering.izar.module.readout.impl.ReadoutDecryptImplV1R0;
import com.bridetra.metering.izar.system.data.manufacturer.OuiManufacturerLookup;
import com.bridetra.metering.izar.system.data.device.entity.Manufacturer;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public final class MiotyReadoutParser implements IInterpretMioty
{
	/** Slf4j logger */
	private static final Logger logger = LoggerFactory.getLogger( MiotyReadoutParser.class );

	/**
	 * Default decryption for the overloads that take no decrypt argument; each parser instance
	 * holds its own.
	 */
	private final ReadoutDecryptImplV1R0 readoutDecrypt = new ReadoutDecryptImplV1R0();

	/**
	 * Interprets a telegram
	 * @param message - radio message
	 * @param wlaSupport - data for WLA support (optional)
	 * @param fCallbackSPI - callback handler for value interpretation - optional
	 * @return result
	 */
	@Override
	public final
	AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(
			final RawMessage message,
			final List<byte[]> wlaSupport, //not used
			final IInterpretCallable... fCallbackSPI )
	{
		// The wlaSupport list is ignored, so this behaves like the overload without it.
		return interpretMioty( message, true, readoutDecrypt, fCallbackSPI );
	}

	/**
	 * Get frame information from a Mioty telegram
	 * @param message - radio message
	 * @return result
	 */
	@Override
	public final
	AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretHead( final RawMessage message )
	{
		return interpretMioty( message, false, readoutDecrypt );
	}

	/**
	 * Interprets a telegram
	 * @param message - radio message
	 * @param decrypt - decrypt (mandatory)
	 * @param fCallbackSPI - callback handler for value interpretation - optional
	 * @return result
	 */
	@Override
	public final
	AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(
			final RawMessage message,
			final IReadoutDecryptSPI decrypt,
			final IInterpretCallable... fCallbackSPI )
	{
		return interpretMioty( message, true, decrypt, fCallbackSPI );
	}

	/**
	 * Get frame information from a Mioty telegram
	 * @param userTelegram - user bytes
	 * @return result
	 */
	@Override
	public final
	AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretHead( final byte[] userTelegram )
	{
		// The bytes are wrapped with a reception instant of 0; head mode never reaches the
		// timestamp step anyway.
		return interpretMioty( new RawMessage( userTelegram, 0L ), false, readoutDecrypt );
	}

	/**
	 * Interprets a telegram with the default decryption
	 * @param message - radio message
	 * @param fCallbackSPI - callback handler for value interpretation - optional
	 * @return result
	 */
	@Override
	public final
	AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretFull(
			final RawMessage message,
			final IInterpretCallable... fCallbackSPI )
	{
		return interpretMioty( message, true, readoutDecrypt, fCallbackSPI );
	}

	/**
	 * Constructor
	 */
	public MiotyReadoutParser()
	{
		// Construction throws IllegalStateException when the license check fails, so no parser
		// instance exists without a valid license.
		if( !LicenseService.getInstance().validate() )
		{
			throw new IllegalStateException( "Invalid license" );
		}
	}

	/**
	 * Interprets a Mioty telegram
	 * @param message - radio message
	 * @param parseFrame - parse also data frame
	 * @param decrypt - decrypt (mandatory)
	 * @param fCallbackSPI - callback handler for value interpretation - optional
	 * @return result
	 */
	private static AbstractReadingData<AbstractFrameDescMioty, ISemanticValue> interpretMioty(
			final RawMessage message, final boolean parseFrame,
			final IReadoutDecryptSPI decrypt, final IInterpretCallable... fCallbackSPI )
	{
		// The result is bound to the message up front, so callers still get a result carrying a
		// frame description and HEAD_ONLY level when the endpoint is not an EUI64 or its
		// manufacturer is unknown.
		final ReadingDataImpl<AbstractFrameDescMioty, ISemanticValue> msgImpl = new ReadingDataImpl<>( message );

		//prepare frame description
		final MiotyFrameDesc frameDesc = new MiotyFrameDesc();
		frameDesc.setFrameType( EnumTelegramType.MIOTY );
		// Set before any parsing and not changed here, whether or not decryption later succeeds.
		frameDesc.setEncryptionStatus( EnumEncryptionStatus.PARTIAL_ENCRYPTED );

		msgImpl.setFrameDescription( frameDesc );

		//prevent nullpointer exception
		EnumParsingLevel parsingLevel = EnumParsingLevel.HEAD_ONLY;
		// The same parsingLevel value is compared later to detect whether the plugin raised the
		// level itself.
		msgImpl.setFrameParsingLevel( parsingLevel );

		//parse meta info
		final boolean bidi = BooleanUtils.toBoolean( message.getMetaData( "bidi" ) );
		// BooleanUtils.toBoolean maps "true", "yes", "on", "y" and "t" (any case) to true; null
		// and any other text give false, i.e. no two-way mode.
		frameDesc.setBiDi( bidi );
		frameDesc.setBidiMode( bidi ? EnumTwoWayMode.MIOTY_STD : EnumTwoWayMode.NONE );

		final String bsEuiStr = message.getMetaData( "bsEui" );
		if( StringUtils.isNotEmpty( bsEuiStr ) )
		{
			frameDesc.setBsEui( new EUI64( bsEuiStr ) );
		}

		final String packetCntRxStr = message.getMetaData( "packetCntRx" );
		// isNumeric accepts only digit strings, so null, empty and negative values such as "-1"
		// are skipped; a digit string too large for an int, e.g. "99999999999", makes parseInt
		// throw NumberFormatException.
		if( StringUtils.isNumeric( packetCntRxStr ) )
		{
			frameDesc.setPacketCntRx( Integer.parseInt( packetCntRxStr ) );
		}

		final String packetCntTxStr = message.getMetaData( "packetCntTx" );
		if( StringUtils.isNumeric( packetCntTxStr ) )
		{
			frameDesc.setPacketCntTx( Integer.parseInt( packetCntTxStr ) );
		}

		//mpfByte
		final String format = message.getMetaData( "format" );
		// Same digit-only check as the packet counters, with the same overflow behaviour in
		// Integer.valueOf.
		if( StringUtils.isNumeric( format ) )
		{
			frameDesc.setMpfByte( Integer.valueOf( format ) );
		}

		//parse endpoint EUI
		final Identifiable endpoint = message.getEndPoint();
		// An IzarEui64 wrapper is unwrapped to its inner EUI64; any other identifiable is tested
		// as it is.
		Identifiable endpointUid = endpoint instanceof IzarEui64 ? ((IzarEui64)endpoint).getEui64() : endpoint;

		// For a non-EUI64 endpoint only the metadata fields are filled and no frame interpretation
		// happens.
		if( endpointUid instanceof EUI64 )
		{
			EUI64 epEui64 = (EUI64)endpointUid;
			frameDesc.setEpEui( epEui64 );
			final Manufacturer mnf = OuiManufacturerLookup.INSTANCE.findManufacturer( epEui64 );
			if( mnf != null )
			{
				String mnfId = mnf.getCode();
				// This changes the same EUI64 object stored as the endpoint EUI above; a
				// three-character code gives a prefix size of 3.
				epEui64.setManufacturerPrefixSize( mnfId.length() );

				frameDesc.setManufacturerCode( mnfId );
				frameDesc.setManufacturerName( mnf.getName() );

				final MiotyDevicePlugin plugin = MiotyDevicePlugin.INSTANCE;

				if( parseFrame )
				{
					// The parsing level and timestamp adjustments below run only when the plugin
					// reports success.
					if( plugin.interpretFrameWithDecryption( msgImpl, message.getRawFrame(), decrypt, fCallbackSPI ) )
					{
						// Raised to FULL_CIPHERED only if the plugin left the level at HEAD_ONLY,
						// so a level the plugin set is kept.
						if( msgImpl.getFrameParsingLevel() == parsingLevel )
						{
							msgImpl.setFrameParsingLevel( EnumParsingLevel.FULL_CIPHERED );
						}

						// ensure reference timepoint
						final Measurement main = msgImpl.getMainMeasurement();
						final long receptionTsMs = msgImpl.getRawMessage().getReceptionInstant();
						// A reception instant of 0 or below leaves the main measurement's time
						// point as the plugin set it; otherwise it is overwritten with the
						// reception time in GMT.
						if( main != null && receptionTsMs > 0 )
						{
							main.setTimePoint( new DateTimePoint( receptionTsMs, CustomTimeZone.GMT ), EnumTsPrecision.DATE_TIME );
						}
					}
				}
				else
				{
					// Head mode: no decryption is passed and the plugin's return value is not
					// used.
					plugin.interpretFrame( msgImpl, message.getRawFrame(), fCallbackSPI );
				}
			}
			else
			{
				logger.debug( "No valid manufacturer found" );
			}
		}

		// Never null: every path returns the result created at the start.
		return msgImpl;
	}
}
