package com.bridetra.metering.izar.module.readout.impl.wired;

import com.bridetra.metering.izar.license.api.Feature;
import com.bridetra.metering.izar.license.api.LicenseService;
import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.Checksum;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.bean.FrameDescMBusWired;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumParsingLevel;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.Arrays;

/**
 * Interpreter class for M-Bus wired telegrams.
 *
 */
public final class MbusWiredReadoutParser
{
	/**
	 * Instance of this class (singleton pattern)
	 */
	public final static MbusWiredReadoutParser INSTANCE = new MbusWiredReadoutParser();

	private final boolean interpretHeadEnabled;

	private final boolean interpretWiredEnabled;

	/**
	 * Interprets a M-Bus wired telegram
	 * @param iRawMessage
	 * @param decrypt
	 * @param fCallbacks - callbacks (optional)
	 * @return result
	 */
	public final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> interpret( //
			RawMessage iRawMessage, //
			final IReadoutDecryptSPI decrypt, //
			final IInterpretCallable... fCallbacks )
	{
		// A null message is not an error here. It gives a result flagged with a frame format error
		// and type UNKNOWN, without the license check in interpretWithFlag.
		if( iRawMessage == null )
		{
			final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> noDataResult = new ReadingDataImpl<>();
			noDataResult.setFrameFormatError( true );
			final AbstractFrameDescMBusWired frame = new FrameDescMBusWired();
			frame.setFrameType( EnumTelegramType.UNKNOWN );
			noDataResult.setFrameDescription( frame );
			return noDataResult;
		}

		// Errors are always ignored on this path. The result is null when neither license feature
		// is present.
		final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> msg = interpretWithFlag( iRawMessage, true, decrypt, fCallbacks );

		// Type UNKNOWN covers every input that is neither a valid long nor a valid long long
		// frame. Such results are reported at parsing level HEAD_NOKEY.
		if( msg!=null && msg.getFrameDescription().getFrameType()==EnumTelegramType.UNKNOWN )
		{
			msg.setFrameParsingLevel( EnumParsingLevel.HEAD_NOKEY );
		}

		return msg;
	}

	/**
	 * Interprets a M-Bus wired telegram
	 *
	 * @param iRawMessage - raw telegramm
	 * @param ignoreErrors - error result is possible
	 * @param decrypt - interface for de/encryption (if needed)
	 * @param fCallbackSPI - callback handler for value interpretation - optional
	 * @return result, or null without license
	 */
	public final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> interpretWithFlag( //
			final RawMessage iRawMessage, //
			final boolean ignoreErrors, //
			final IReadoutDecryptSPI decrypt, //
			final IInterpretCallable... fCallbackSPI )
	{
		// Null is returned only when both license flags, read once in the constructor, are false.
		if( !interpretHeadEnabled && !interpretWiredEnabled )
		{
			return null; //no license
		}

		final byte[] rawTelegram = iRawMessage.getRawFrame();
		final ReadingDataImpl<AbstractFrameDescMBusWired, ISemanticValue> msg = new ReadingDataImpl<>();
		msg.setRawMessage( iRawMessage );
		final FrameDescMBusWired frameDesc = new FrameDescMBusWired();
		frameDesc.setFrameType( EnumTelegramType.UNKNOWN );
		// Set before any return, so every non-null result has a frame type, UNKNOWN unless a frame
		// format below matches.
		msg.setFrameDescription( frameDesc );// to avoid nullpointer exceptions
		// assume long frame
		if( rawTelegram.length > 15 && isLongFrame( rawTelegram ) )
		{
			// Long frame layout is 68 L L 68 C A CI. The C field is at 4 and the CI field at 6,
			// and index 5 is skipped.
			frameDesc.setLField( rawTelegram[1] );
			frameDesc.setCField( rawTelegram[4] );
			frameDesc.setCiField( rawTelegram[6] );

			frameDesc.setFrameType( EnumTelegramType.MBUS_LONG_FRAME );
			WiredFrameInterpreter.interpretFrame( rawTelegram, msg, ignoreErrors, decrypt, fCallbackSPI );
			return msg;
		}
		// Tried only when the long frame check fails. The length guard keeps indexes 0 to 8 in
		// range here and in isLongLongFrame.
		if( rawTelegram.length > 17 && isLongLongFrame( rawTelegram ) )
		{
			// Only the first byte of the two-byte length field is stored as the L field.
			frameDesc.setLField( rawTelegram[1] );
			frameDesc.setCField( rawTelegram[6] );
			frameDesc.setCiField( rawTelegram[8] );

			// assume long long frame
			frameDesc.setFrameType( EnumTelegramType.MBUS_LONG_LONG_FRAME );
			WiredFrameInterpreter.interpretFrame( rawTelegram, msg, ignoreErrors, decrypt, fCallbackSPI );
			return msg;
		}
		// no known frame format
		msg.setFrameFormatError( true );
		return msg;
	}

	/**
	 * Checks whether the data is a valid long frame (start bytes, length, stop byte and checksum).
	 * @param iData - byte array to analyze
	 * @return true if the data is a valid long frame
	 */
	private static boolean isLongFrame( final byte[] iData )
	{
		// Masked so that length bytes of 0x80 and above read as 128 to 255, not as negatives.
		final int rxLen = iData[1] & 0xFF;
		final int rxLen2 = iData[2] & 0xFF;

		// Six bytes lie outside the counted length: two start bytes, two length bytes, the
		// checksum and the stop byte. For example, L = 10 requires 16 bytes, the smallest that
		// passes the length > 15 guard.
		if( rxLen == rxLen2 && iData[0] == 0x68 && iData[3] == 0x68 && iData[iData.length - 1] == 0x16
				&& iData.length == rxLen + 6 )
		{
			// correct checksum always mandatory
			final byte chkSum = Checksum.getOneByteCheckSum( iData, 4, iData.length - 2 );

			if( iData[iData.length - 2] == chkSum )
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Constructor (singleton pattern)
	 */
	private MbusWiredReadoutParser()
	{
		// The result of validate is not checked. The feature flags alone decide whether
		// interpretWithFlag returns null.
		final LicenseService lic = LicenseService.getInstance();
		lic.validate();
		interpretHeadEnabled = lic.hasFeature( Feature.INTERPRET_HEAD );
		// Either of the two wired features enables wired interpretation.
		interpretWiredEnabled = lic.hasFeature( Feature.INTERPRET_MBUS_WIRED ) || lic.hasFeature( Feature.MBUS_WIRED );
	}

	/**
	 * Checks if the telegram is a valid long long frame (start bytes, length, stop byte and checksum)
	 * @param iTelegramRawData - Telegram
	 * @return true if telegram is a valid long long frame
	 */
	private static boolean isLongLongFrame( final byte[] iTelegramRawData )
	{
		final byte[] firstField = Arrays.copyOfRange( iTelegramRawData, 1, 3 );
		final byte[] secondField = Arrays.copyOfRange( iTelegramRawData, 3, 5 );

		// 0xD8 is above 127, so it needs the (byte) cast to compare equal with a signed byte. 0x16
		// and 0x68 do not.
		if( firstField[0] == secondField[0] && firstField[1] == secondField[1] && iTelegramRawData[0] == (byte)0xD8
				&& iTelegramRawData[5] == (byte)0xD8 && iTelegramRawData[iTelegramRawData.length - 1] == 0x16 )
		{
			// Eight bytes lie outside the length taken from the first length field: two start
			// bytes, two two-byte length fields, the checksum and the stop byte. For example, a
			// value of 10 requires 18 bytes.
			if( iTelegramRawData.length == new HexString( firstField ).getTypeB() + 2 + 2 + 4 )
			{
				final byte chkSum = Checksum.getOneByteCheckSum( iTelegramRawData, 6, iTelegramRawData.length - 2 );

				if( iTelegramRawData[iTelegramRawData.length - 2] == chkSum )
				{
					return true;
				}
			}
		}

		return false;
	}
}
