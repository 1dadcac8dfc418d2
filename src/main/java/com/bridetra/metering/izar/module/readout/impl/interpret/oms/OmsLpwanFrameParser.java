/*
 * Splits a raw OMS LPWAN frame into its transport layer, optional generic data block, application
 * layer and address block, and can check a trailing 4-byte CRC. It then rebuilds the remaining
 * bytes in a wireless M-Bus layout and hands them to MbusFrameInterpreter. The stages share one
 * read index through the data block, so they must run in this order. On a length, CRC or CI
 * mismatch, parsing stops early, the frame description receives a null frame and no interpretation
 * runs.
 */
package com.bridetra.metering.izar.module.readout.impl.interpret.oms;

import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.OmsLpwanFrame;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.bean.ReadingDataImpl;
import com.bridetra.metering.izar.module.internal.readout.mbus.MBusParseException;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescOmsLpwan;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.MbusFrameInterpreter;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Parses OMS LPWAN frames.
 */
public final class OmsLpwanFrameParser {

	private static final Logger log = LoggerFactory.getLogger(OmsLpwanFrameParser.class);

	public static final OmsLpwanFrameParser INSTANCE = new OmsLpwanFrameParser();

	private OmsLpwanFrameParser() {
	}

	/**
	 * Results are written into the reading's frame description rather than returned. With withCrc,
	 * the last four bytes of rawFrame are the CRC and are left out of the data block.
	 */
	public static void parse(final byte[] rawFrame, final ReadingDataImpl<AbstractFrameDescOmsLpwan, ISemanticValue> reading,
			final boolean withCrc, final IReadoutDecryptSPI decryptionProvider, final IInterpretCallable... postProcessors)
			throws MBusParseException {
		final AbstractFrameDescOmsLpwan frameDesc = reading.getFrameDescription();
		OmsLpwanFrame omsFrame = null;
		int frameLen = ArrayUtils.getLength(rawFrame);
		// Frames shorter than 15 bytes skip all parsing. The labelled block lets each later check
		// leave with break and still reach the description update below.
		frameParsing: if (frameLen >= 15) {
			byte[] dataBlock = ArrayUtils.subarray(rawFrame, 0, withCrc ? frameLen - 4 : frameLen);
			byte[] additionalFrameCrc = withCrc ? ArrayUtils.subarray(rawFrame, frameLen - 4, frameLen) : new byte[0];
			// Eight bytes hold the longest transport layer: three chained header octets plus up to
			// five extension octets.
			byte[] transportLayerTempBuffer = new byte[8];

			// read transport layer
			byte octet = dataBlock[0];
			int i = 1;
			transportLayerTempBuffer[0] = octet;
			// Bit 7 of a header octet means another octet follows, so the header spans one to
			// three octets.
			if ((octet & 0x80) == 0x80) {
				octet = dataBlock[1];
				i++;
				transportLayerTempBuffer[1] = octet;
				if ((octet & 0x80) == 0x80) {
					i++;
					octet = dataBlock[2];
					transportLayerTempBuffer[2] = octet;
				}
			}
			// Bit 0x40 of the first octet adds up to five more octets, again chained by bit 7.
			boolean hasLeywordExtension = (transportLayerTempBuffer[0] & 0x40) == 0x40;
			if (hasLeywordExtension) {
				octet = dataBlock[i];
				transportLayerTempBuffer[i] = octet;
				i++;
				if ((octet & 0x80) == 0x80) {
					octet = dataBlock[i];
					transportLayerTempBuffer[i] = octet;
					i++;
					if ((octet & 0x80) == 0x80) {
						octet = dataBlock[i];
						transportLayerTempBuffer[i] = octet;
						i++;
						if ((octet & 0x80) == 0x80) {
							octet = dataBlock[i];
							transportLayerTempBuffer[i] = octet;
							i++;
							if ((octet & 0x80) == 0x80) {
								octet = dataBlock[i];
								transportLayerTempBuffer[i] = octet;
								i++;
							}
						}
					}
				}
			}
			byte[] transportLayer = ArrayUtils.subarray(transportLayerTempBuffer, 0, i);

			byte[] genericDataBlock;
			// read generic data block
			boolean hasGenericDataBlock = (transportLayerTempBuffer[0] & 0x20) == 0x20;
			// Bit 0x20 of the first transport octet announces the generic data block.
			if (hasGenericDataBlock) {
				octet = dataBlock[i];
				final byte firstLengthOctet = octet;
				// The low five bits give the block length. With bit 7 set, the low two bits of the
				// next octet add bits 5 and 6: for example, 0x85 then 0x02 gives 5 + 64 = 69
				// bytes.
				int lengthIndicatorsLen = octet & 0x1F;
				i++;
				boolean hasMultibyteLength = (octet & 0x80) == 0x80;
				if (hasMultibyteLength) {
					octet = dataBlock[i];
					lengthIndicatorsLen += (octet & 0x03) << 5;
					// stop if the block exceeds the frame
					if (lengthIndicatorsLen + i + 1 > dataBlock.length) {
						break frameParsing;
					}
					// The stored block keeps its length octets in front of the copied content.
					genericDataBlock = new byte[lengthIndicatorsLen + 2];
					genericDataBlock[0] = firstLengthOctet;
					genericDataBlock[1] = octet;
					i++;
					System.arraycopy(dataBlock, i, genericDataBlock, 2, lengthIndicatorsLen);
				} else {
					// stop if the block exceeds the frame
					if (lengthIndicatorsLen + i > dataBlock.length) {
						break frameParsing;
					}
					genericDataBlock = new byte[lengthIndicatorsLen + 1];
					genericDataBlock[0] = firstLengthOctet;
					System.arraycopy(dataBlock, i, genericDataBlock, 1, lengthIndicatorsLen);
				}
				// i now points to the first byte after the generic block.
				i += lengthIndicatorsLen;
			} else {
				genericDataBlock = new byte[0];
			}

			// check CRC if wanted
			int crcSize = 0;
			// The expected CRC is read big-endian from the trailer. It is compared with a CRC
			// computed over the whole data block, whatever the read index is.
			if (withCrc) {
				// read expected CRC
				long expectedCrc = 0;

				byte b;
				b = additionalFrameCrc[0];
				expectedCrc += ((long) b & 0xFF) << 24;
				b = additionalFrameCrc[1];
				expectedCrc += ((long) b & 0xFF) << 16;
				b = additionalFrameCrc[2];
				expectedCrc += ((long) b & 0xFF) << 8;
				b = additionalFrameCrc[3];
				expectedCrc += b & 0xFF;

				final long poly = 0xF4ACFB13L;
				final long topBit = 0x80;
				long remainder = 0;
				final int max = frameLen - 4;
				for (int ix = 0; ix < max; ix++) {
					long data = (long) dataBlock[ix] & 0xFF;
					for (int bit = 0; bit < 8; bit++) {
						// The CRC is computed bitwise, most significant bit first. When the
						// remainder's top bit differs from the current data bit, the shifted
						// remainder is XORed with the polynomial. It starts from 0 and gets no
						// final XOR.
						if ((remainder & 0x80000000L) >> 24 == (data & topBit)) {
							remainder = (remainder << 1);
						} else {
							remainder = ((remainder << 1) ^ poly);
						}
						data <<= 1;
					}
				}
				// Left shifts grow the remainder beyond 32 bits, so only the low 32 bits are
				// compared.
				remainder = remainder & 0xFFFFFFFFL;
				if (remainder != expectedCrc) {
					log.info("Wrong CRC found... expected {}, but get {}", Long.toHexString(remainder), Long.toHexString(expectedCrc));
					break frameParsing;
				}
				// crcSize makes dataEnd below leave out the trailer, so dataEnd equals the data
				// block length.
				crcSize = 4;
			}

			// read additional data frame layer

			if (i >= dataBlock.length) {
				break frameParsing;
			}
			// Bit 7 of the first application-layer octet means a second octet follows.
			octet = dataBlock[i];
			i++;
			byte[] applicationLayer;
			if ((octet & 0x80) == 0x80) {
				if (i >= dataBlock.length) {
					break frameParsing;
				}
				applicationLayer = new byte[] { octet, dataBlock[i] };
				i++;
			} else {
				applicationLayer = new byte[] { octet };
			}

			// read C-Field
			final byte CI = (byte) (octet & 0x27);
			// An address block is parsed only when the bits 0x27 of the first application octet
			// equal 3. Any other value leaves the frame null.
			if (CI == 3) {
				// stop if the address block exceeds the frame
				if (i + ((octet & 8) == 8 ? 10 : 9) > dataBlock.length) {
					// The address block is nine bytes: the C-field, two msl bytes, four ms bytes,
					// medium and version. It is one byte longer when bit 3 of the application
					// octet is set.
					break frameParsing;
				}

				byte[] msl = new byte[] { dataBlock[i + 1], dataBlock[i + 2] };
				byte[] ms = new byte[] { dataBlock[i + 3], dataBlock[i + 4], dataBlock[i + 5], dataBlock[i + 6] };
				byte version = dataBlock[i + 8];
				// Medium comes before version in the byte order, though the constructor takes
				// version first.
				byte medium = dataBlock[i + 7];
				MbusSecondaryAddress secAddr = new MbusSecondaryAddress(msl, ms, version, medium);
				boolean isStartWithDifLenghtField = (octet & 8) == 8;
				byte cField = dataBlock[i];
				final int dataEnd = frameLen - crcSize;
				byte[] unwrappedFrame;
				int payloadOffset;
				// With bit 3 set, three bytes are placed at offsets 10 to 12: 0x8C, then 0x80 if
				// the extension flag is set or 0 otherwise, then the byte after the address block.
				// The rest follows from offset 13.
				if (isStartWithDifLenghtField) {
					unwrappedFrame = new byte[dataEnd - i + 3];
					// Byte 0 holds the length excluding itself. For example, without bit 3,
					// dataEnd 40 and i 5 give 36 bytes: byte 0 is 35, the address fills offsets 1
					// to 9 and the 26 remaining bytes fill 10 to 35.
					unwrappedFrame[0] = (byte) (unwrappedFrame.length - 1);
					System.arraycopy(dataBlock, i, unwrappedFrame, 1, 9);
					int tmpIndex = i + 9;
					unwrappedFrame[10] = (byte) 0x8C;
					unwrappedFrame[11] = (hasLeywordExtension ? (byte) 0x80 : 0);
					unwrappedFrame[12] = dataBlock[tmpIndex];
					tmpIndex++;
					System.arraycopy(dataBlock, tmpIndex, unwrappedFrame, 13, dataEnd - tmpIndex);
					payloadOffset = tmpIndex;
				} else {
					unwrappedFrame = new byte[dataEnd - i + 1];
					unwrappedFrame[0] = (byte) (unwrappedFrame.length - 1);
					System.arraycopy(dataBlock, i, unwrappedFrame, 1, 9);
					i += 9;
					System.arraycopy(dataBlock, i, unwrappedFrame, 10, dataEnd - i);
					payloadOffset = i;
				}
				// payloadOffset records where in dataBlock the copied payload begins.
				omsFrame = new OmsLpwanFrame(dataBlock, unwrappedFrame, transportLayer, genericDataBlock, applicationLayer, additionalFrameCrc,
						payloadOffset, secAddr);
				omsFrame.setCField(cField);
			}
		}

		// This is set even when parsing failed, so a null here marks an unparsed frame.
		frameDesc.setOmsLpwanFrame(omsFrame);
		// set some special information in frame description
		if (omsFrame != null) {
			// The first two A-field bytes feed the M field and the manufacturer code; the bytes
			// from offset 2 feed the secondary address.
			final byte[] omsAField = omsFrame.getSecondaryAddress().getOmsAFieldBytes();
			frameDesc.setAFieldSecondaryAddress(omsAField, 2, 6);
			frameDesc.setMField(omsAField, 0, 2);
			// This runs only after the A and M fields are stored on the description it receives.
			FrameCodec.applyBusAddress(frameDesc);
			frameDesc.setCField(omsFrame.getCField());
			final String manufacturerCode = Manufacturer.extractManufacturer(omsAField, 0);
			frameDesc.setManufacturer(manufacturerCode);
			final String manufacturerName = DefinitionLookup.INSTANCE.getManufacturerName(manufacturerCode);
			frameDesc.setManufacturerName(manufacturerName);
			// the unwrapped frame has the wireless M-Bus layout: its CI field is at 10
			MbusFrameInterpreter.INSTANCE.interpretFrame(omsFrame.getUnwrappedFrame(), reading, withCrc, decryptionProvider, 10,
					postProcessors);
		}
	}

}
