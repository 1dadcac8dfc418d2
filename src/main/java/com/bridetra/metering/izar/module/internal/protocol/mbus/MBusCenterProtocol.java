/*
 * Talks to an M-Bus center device on the wired bus: it identifies the center, logs in, switches
 * maintenance and echo modes, sets the center's baudrate, and reads and writes its list of slave
 * devices. Every exchange takes a fresh sequence value from fcb.inc() and goes through the
 * inherited sendAcknowledged or sendTelegram, using frames built by FrameCodec. Replies are
 * decoded by the inherited interpreter, and parseCenterDevice turns an interpreted reply into an
 * MBusCenterDevice. readDeviceList and writeDeviceList use the same slave record layout, so a
 * change to one side's offsets or lengths must be made on the other as well.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.EnumConfigureAbleStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.IApplicationLayerMBusCenter;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.MBusCenterDevice;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.mbus.SlaveDevice;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.TelegramGeneratorException;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.common.api.v1r0.monitor.ITaskController;
import com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2.FrameCodec;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.PrimaryAddress;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementDate;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementSource;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusWired;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretMBusWired;
import com.bridetra.metering.izar.system.data.lookup.DefinitionLookup;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.apache.commons.lang3.StringUtils;

public class MBusCenterProtocol extends MBusApplicationLayer implements IApplicationLayerMBusCenter {

	private static final Logger logger = LoggerFactory.getLogger(MBusCenterProtocol.class);

	/**
	 * Manufacturer codes that parseCenterDevice accepts; a reply from any other manufacturer is
	 * not treated as a center.
	 */
	private static final Set<String> supportedManufacturers = Collections.unmodifiableSet(
			new HashSet<String>(Arrays.asList(
					"HYD",
					"DME"
			)));

	public MBusCenterProtocol(final IInterpretMBusWired interpreter) {
		super(interpreter);
	}

	/**
	 * Throws IOException when there is no message or its raw frame is empty. Returns null when no
	 * interpreter is set, or when the reply is not a supported manufacturer with medium byte "0E"
	 * and version 144 to 147. Otherwise it fills the device from the frame header and the first
	 * measurement source's current values.
	 */
	private MBusCenterDevice parseCenterDevice(final RawMessage rr) throws IOException {

		if (rr == null) throw new IOException();
		byte[] rf = rr.getRawFrame();
		if (rf == null || rf.length <= 0) throw new IOException();
		IInterpretMBusWired d = getInterpreter();
		if (d == null) {
			return null;
		}
		AbstractReadingData rrd = d.interpretFull(rr);
		AbstractFrameDescMBusWired fdm = (AbstractFrameDescMBusWired)rrd.getFrameDescription();
		if (!supportedManufacturers.contains(fdm.getManufacturer())) {
			return null;
		}
		if (!"0E".equals(fdm.getMediumByte())) return null;
		switch (fdm.getVersion()) {
		case 145:
		case 146:
		case 147:
		case 144:
			break;
		default:
			return null;
		}
		MBusCenterDevice r = new MBusCenterDevice();
		r.setDeviceId(fdm.getMeterId());
		r.setVersion((byte)fdm.getVersion());
		// A meter name containing IZARCENTERMEM marks the device as having memory, but an
		// ERRORFLAGS value read below overrides that flag.
		if (fdm.getMeterName() != null) {
			if (fdm.getMeterName().contains("IZARCENTERMEM")) {
				r.setMemory(true);
			}
		}
		// With no measurement source, only id, version and the name-based memory flag are set.
		if (rrd.getMeasurementSources().isEmpty()) return r;
		MeasurementSource ms = (MeasurementSource) rrd.getMeasurementSources().get(0);
		Measurement rd = rrd.getMeasurementsCurrent(ms);
		MeasurementNumber mn = (MeasurementNumber)rd.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.ERRORFLAGS).getUid());
		if (mn != null) {
			// Bit 0x40 of the error flags decides the memory flag, e.g. flags 0x41 give true and
			// 0x01 give false.
			r.setMemory((0x40 & mn.getValue().intValue()) != 0);
		}
		mn = (MeasurementNumber)rd.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.BAUDRATE).getUid());
		if (mn != null) {
			r.setMBusBaudrate(FrameCodec.baudRateFromCode(mn.getValue().byteValue()));
		}
		MeasurementDate md = (MeasurementDate)rd.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.DATE_TIME).getUid());
		if (md != null) {
			new DeviceClockSync(rr.getReceptionInstant(), md.getValue());
		}
		mn = (MeasurementNumber)rd.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.ANY_VIF).getUid());
		// Maintenance mode counts as active only when this value is exactly 0.
		if (mn != null) r.setMaintenanceModeActive(mn.getValue().intValue() == 0);
		MeasurementString ms1 = (MeasurementString)rd.getMeasurement(new SemanticValueMBus(SemanticValueMBus.EnumDescription.FIRMWARE_VERSION).getUid());
		if (ms1 != null) {
			HexString hs = new HexString("0000");
			hs.setTypeA(Long.valueOf(ms1.getValue()));
			// The firmware string joins the first two characters of the four-character hex text
			// with a dot.
			r.setFirmware(hs.toString().substring(0, 1)+"."+hs.toString().substring(1, 2));
		}
		return r;
	}

	@Override
	public boolean getMaintenanceMode() throws IOException {
		MBusCenterDevice d = identifyCenter();
		if (d == null) {
			throw new IOException();
		}
		return d.isMaintenanceModeActive();
	}

	@Override
	public MBusCenterDevice identifyCenter() throws IOException {
		// Sends an acknowledged payload frame before the data request. identifyCenterSimple skips
		// that frame and only requests data.
		sendAcknowledged(fcb.inc(), FrameCodec.buildPayloadFrame((byte) 0xfd, (byte)0x51,
				new HexString(new byte[]{0x04, (byte) 0xFD, 0x20, 0x00, 0x00, 0x00, 0x00})));
		return parseCenterDevice(sendTelegram(fcb.inc(), FrameCodec.buildRequestFrame(device)));
	}

	@Override
	public MBusCenterDevice identifyCenterSimple() throws IOException {
		return parseCenterDevice(sendTelegram(fcb.inc(), FrameCodec.buildRequestFrame(device)));
	}

	@Override
	public void login(final String user, final String password) throws IOException {
		// Credentials must be numeric. Otherwise an error is logged, nothing is sent and an
		// IOException is raised, though the sequence counter has already advanced.
		try {
			byte sc = fcb.inc();
			// Both values are written least significant byte first, e.g. user 1234 (0x04D2)
			// becomes D2 04 00 00.
			int u = Integer.parseInt(user);
			int p = Integer.parseInt(password);
			byte[] bu = new byte[4];
			byte[] bp = new byte[4];
			bu[0] = (byte)(u & 0xff);
			bu[1] = (byte)((u >> 8) & 0xff);
			bu[2] = (byte)((u >> 16) & 0xff);
			bu[3] = (byte)((u >> 24) & 0xff);
			bp[0] = (byte)(p & 0xff);
			bp[1] = (byte)((p >> 8) & 0xff);
			bp[2] = (byte)((p >> 16) & 0xff);
			bp[3] = (byte)((p >> 24) & 0xff);
			HexString hs = new HexString("04FD12");
			hs.append(new HexString(bu));
			hs.append(new HexString("04FD16"));
			hs.append(new HexString(bp));
			sendAcknowledged(sc, FrameCodec.buildPayloadFrame((byte) 0xfd, (byte)0x51, new HexString(hs)));
		} catch (NumberFormatException e) {
			logger.error("login credentials are not numeric");
			throw new IOException("login credentials are not numeric", e);
		}
	}

	@Override
	public List<SlaveDevice> readDeviceList() throws IOException {
		List<SlaveDevice> l = new ArrayList<SlaveDevice>();
		// The control frame is acknowledged first, and only then are the reply frames polled.
		sendAcknowledged(fcb.inc(), FrameCodec.buildControlFrame(null, new HexString("60"), null));
		//read
		ArrayList<RawMessage> lrr = new ArrayList<RawMessage>();
		RawMessage rr = null;
		boolean hff;
		// Polls until a reply has no following-frame flag. A null reply or a missing interpreter
		// also ends the loop, and null replies are not stored.
		do {
			hff = false;
			rr = sendTelegram(fcb.inc(), FrameCodec.buildShortRequestFrame((byte) 0xfd));
			AbstractFrameDescMBusWired fd;
			IInterpretMBusWired d = interpreter;
			if (rr != null && d != null) {
				AbstractReadingData rd = d.interpretFull(rr);
				fd = (AbstractFrameDescMBusWired)rd.getFrameDescription();
				hff = fd.isHasFollowingFrame();
			}
			if (rr != null) {
				lrr.add(rr);
			}
		} while (hff);
		for (RawMessage rrw : lrr) {
			SlaveDevice sd = null;
			HexString hs = new HexString(rrw.getRawFrame());
			// Frames of 178 to 258 bytes are skipped here, and frames of 177 bytes or fewer leave
			// sd null, so neither kind adds a device.
			if (hs.getByteCount() > 177) {
				if (hs.getByteCount() < 259) {
					continue;
				}
				sd = new SlaveDevice();
				// These slice offsets mirror the record that writeDeviceList builds: index,
				// interval, address block, address byte, baudrate mask, address kind, profile and
				// description.
				HexString hsi = hs.getSlice(20, 22);
				HexString hso = hs.getSlice(22, 24);
				HexString hsp1 = hs.getSlice(24, 28);
				byte[] bp1 = hs.getSlice(28, 30).getByteArray();
				HexString hsp2 = hs.getSlice(30, 31);
				byte bp2 = hs.getSlice(31, 32).getByteArray()[0];
				HexString hsn = hs.getSlice(32, 36);
				HexString hsa = hs.getSlice(36, 37);
				HexString hss = hs.getSlice(37, 38);
				HexString hsaf = hs.getSlice(38, 39);
				HexString hcp = hs.getSlice(40, 91);
				HexString hdp = hs.getSlice(96, 177);
				sd.setIndex(hsi.getTypeC().longValue());
				sd.setReadoutInterval(hso.getTypeC().longValue());
				sd.setPrimaryAddress(new PrimaryAddress(hsa.getTypeC().byteValue()));
				String manu = null;
				// Address kind 0x08 means the slices (24,30) and (30,36) hold a customer address
				// and customer number, not a secondary address and fabrication number.
				if (hsaf.getTypeC().intValue() == 0x08) {
					//additional representation
					HexString ca = hs.getSlice(24, 30);
					HexString cn = hs.getSlice(30, 36);
					sd.setCustomerAddress(ca.toString());
					sd.setCustomerNumber(cn.toString());
				} else {
					MbusSecondaryAddress msa = new MbusSecondaryAddress(bp1, hsp1.getByteArray(), hsp2.getByteArray()[0], bp2);
					sd.setSecondaryAddress(new MbusDeviceAddress(msa));
					manu = DefinitionLookup.INSTANCE.getDeviceKey(Manufacturer.extractManufacturer(bp1), bp2);
					sd.setDeviceKey(manu);
					sd.setFabricationNumber(hsn.toString());
				}
				//device profile
				if (!hcp.toString().startsWith("00")) {
					sd.setDataSelectionTelegram(hcp);
				}
				//device description
				String ds = hdp.toString().replace("FF", "");
				if (StringUtils.isNotEmpty(ds)) {
					sd.setDescription(new String(new HexString(ds).getByteArray(), StandardCharsets.US_ASCII));
				}
				//Y configurable
				//N not configurable
				if (manu == null) {
					sd.setConfigureAble(EnumConfigureAbleStatus.N);
				} else {
					sd.setConfigureAble(EnumConfigureAbleStatus.Y);
				}
				// Maps the baudrate mask to a rate, the inverse of the table in writeDeviceList;
				// an unknown mask gives -1.
				int mbs = (int)hss.getByteArray()[0] & 0xff;
				switch (mbs) {
				case 0xff:
					mbs = 300;
					break;
				case 0x7f:
					mbs = 600;
					break;
				case 0x3f:
					mbs = 1200;
					break;
				case 0x1f:
					mbs = 2400;
					break;
				case 0x0f:
					mbs = 4800;
					break;
				case 0x07:
					mbs = 9600;
					break;
				default:
					mbs = -1;
					break;
				}
				sd.setMBusReadoutBaudrate(mbs);
			}
			if (sd != null) {
				// The center's own address is attached only when one is set.
				if (device != null) {
					sd.setCenterDeviceId(device);
				}
				l.add(sd);
			}
		}
		return l;
	}

	@Override
	public void setICBaudrate(final int icBaudrate) throws IOException, TelegramGeneratorException {
		// The sequence value is taken before the address is chosen. The frame goes to the primary
		// address when the device is a PrimaryAddress, otherwise to 0xFD.
		byte sc = fcb.inc();
		byte br = 0;
		Identifiable id = device;
		if (id instanceof PrimaryAddress) {
			br = ((PrimaryAddress)id).getValue();
			sendAcknowledged(sc, FrameCodec.buildFrame((byte) 0x53, br, FrameCodec.getIntervalCode(icBaudrate)));
		} else {
			sendAcknowledged(sc, FrameCodec.buildFrame((byte) 0x53, (byte)0xfd, FrameCodec.getIntervalCode(icBaudrate)));
		}
		//update the comm settings
		writerReader.getCommunicationSettings().setMbusBaudrate(icBaudrate);
	}

	@Override
	public void setMaintenanceMode(final boolean isActive) throws IOException {
		HexString hs;
		if (isActive) {
			// Active sends 0F001100 and inactive sends 0F001101. The last byte is the reverse of
			// setMbusEcho's, where enabled sends 01.
			hs = new HexString("0F001100");
		} else {
			hs = new HexString("0F001101");
		}
		sendAcknowledged(fcb.inc(), FrameCodec.buildPayloadFrame((byte) 0xfd, (byte)0x51, hs));
	}

	@Override
	public void setMbusEcho(final boolean enabled) throws IOException {
		HexString hs;
		if (enabled) {
			hs = new HexString("0F001001");
		} else {
			hs = new HexString("0F001000");
		}
		sendAcknowledged(fcb.inc(), FrameCodec.buildPayloadFrame((byte) 0xfd, (byte)0x51, hs));
	}

	@Override
	public void writeDeviceList(final List<SlaveDevice> devices, final ITaskController controller) throws IOException {
		try {
			// Each device adds 0.9/n to the progress value, e.g. with 4 devices dp is 0.225 and
			// progress reads 0.45 after the second. For an empty list the loop never runs and only
			// the closing telegram is sent.
			double dp = 0.9/devices.size();
			for (int i=0;i<devices.size();i++) {
				SlaveDevice mbd = devices.get(i);
				// The stored index is overwritten with the list position, so a device's earlier
				// index is not kept.
				mbd.setIndex(i);
				HexString hs = new HexString(new byte[]{});
				hs.append(new HexString(new int[]{0x1f}));
				hs.append(new HexString(new int[]{0x00,0x0E}));
				HexString hd = new HexString(new byte[]{});
				HexString ii = new HexString(new int[]{0x00,0x00});
				ii.setTypeC(mbd.getIndex());
				hd.append(ii);
				HexString io = new HexString(new int[]{0x00,0x00});
				io.setTypeC(mbd.getReadoutInterval());
				hd.append(io);
				// Address kind by priority: secondary 0x02, customer 0x08, primary 0x01. Its byte
				// is written after the baudrate mask.
				int ap = 0;
				if (mbd.getSecondaryAddress() != null) {
					ap = 0x02;
				} else if (mbd.getCustomerAddress() != null && mbd.getCustomerNumber() != null) {
					ap = 0x08;
				} else if (mbd.getPrimaryAddress() != null) {
					ap = 0x01;
				}
				if (ap == 0x08) {
					//customer address
					String ca = StringUtils.leftPad(mbd.getCustomerAddress(), 12, "0");
					String cn = StringUtils.leftPad(mbd.getCustomerNumber(), 12, "0");
					hd.append(new HexString(ca));
					hd.append(new HexString(cn));
				} else {
					if (mbd.getSecondaryAddress() instanceof MbusDeviceAddress) {
						MbusDeviceAddress mdsa = (MbusDeviceAddress)mbd.getSecondaryAddress();
						hd.append(mdsa.getSecondaryAddress().getSerialNumberLsbFirst());
						hd.append(mdsa.getSecondaryAddress().getManufacturer().getManufacturerCode());
						hd.append(new byte[]{mdsa.getSecondaryAddress().getType()});
						hd.append(new byte[]{mdsa.getSecondaryAddress().getVersion()});
					} else {
						// Without a secondary address, 8 FF bytes fill the address block and 4 FF
						// bytes fill the fabrication number below.
						hd.append(new HexString("FF FF FF FF FF FF FF FF"));
					}
					//fabrication number
					String fn = mbd.getFabricationNumber();
					if (fn == null) {
						hd.append(new HexString("FF FF FF FF"));
					} else {
						hd.append(new HexString(fn));
					}
				}
				if (mbd.getPrimaryAddress() instanceof PrimaryAddress) {
					PrimaryAddress pa = (PrimaryAddress)mbd.getPrimaryAddress();
					hd.append(new HexString(new byte[]{pa.getValue()}));
				} else {
					// A device with no PrimaryAddress gets address byte 00.
					hd.append(new HexString("00"));
				}
				int mbs;
				// Inverse of the mask table in readDeviceList; a rate outside the six known ones
				// gives -1.
				switch (mbd.getMBusReadoutBaudrate()) {
				case 300:
					mbs = 0xff;
					break;
				case 600:
					mbs = 0x7f;
					break;
				case 1200:
					mbs = 0x3f;
					break;
				case 2400:
					mbs = 0x1f;
					break;
				case 4800:
					mbs = 0x0f;
					break;
				case 9600:
					mbs = 0x07;
					break;
				default:
					mbs = -1;
					break;
				}
				hd.append(new HexString(new int[]{mbs}));
				// The address kind byte comes after the baudrate mask, which is the order
				// readDeviceList reads them in.
				hd.append(new HexString(new byte[]{(byte)ap}));
				hd.append(new HexString(new int[]{0x52}));
				HexString hcp = mbd.getDataSelectionTelegram();
				// With no telegram, a 00 byte and FF filler are written. A set telegram is padded
				// with FF by appending to it until it is 51 bytes long.
				if (hcp == null) {
					hd.append(new HexString(new int[]{0x00}));
					hd.append(new HexString("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));
				} else {
					while (hcp.getByteCount() < 51) {
						hcp.append(new HexString(new int[]{0xFF}));
					}
					hd.append(hcp);
				}
				hd.append(new HexString("FF FF FF"));
				hd.append(new HexString(new int[]{0x00}));
				hd.append(new HexString(new int[]{0x02}));
				///////////////////DEVICE DESCRIPTION
				final String desc = mbd.getDescription();
				// A description is written only when it is non-empty and at most 82 characters. It
				// is then padded with FF to 82 bytes; otherwise the whole field is FF.
				if (StringUtils.isNotEmpty(desc) && desc.length() <= 82) {
					final byte[] ds = desc.getBytes(StandardCharsets.US_ASCII);
					HexString hsd = new HexString(ds);
					while (hsd.getByteCount() < 82) {
						hsd.append(new HexString(new int[]{0xFF}));
					}
					hd.append(hsd);
				} else {
					hd.append(new HexString("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF"));
				}
				hd.append(new HexString(new int[]{0x00}));
				hd.append(new HexString("FF FF FF FF FF FF FF FF"));
				hd.append(new HexString("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"));
				hs.append(hd);
				byte[] bs = FrameCodec.buildSendFrame(hs);
				sendAcknowledged(fcb.inc(), bs);
				// Progress is reported after each acknowledged record. An interrupt is checked
				// only after the current record has been sent.
				controller.setProgress((((double)(i+1))*dp));
				// an interrupted write skips the closing telegram
				if (controller.isInterrupted()) {
					return;
				}
			}
			// The closing telegram is sent only after every record was written.
			HexString hc = new HexString(new int[]{0x0F});
			hc.append(new HexString(new int[]{0x00,0x0E}));
			hc.append(new HexString("FF AA 55 00"));
			byte[] bc = FrameCodec.buildSendFrame(hc);
			sendAcknowledged(fcb.inc(), bc);
		} finally {
			// setDone runs on every exit: after the closing telegram, on an interrupt, or when an
			// exception is thrown.
			controller.setDone();
		}
	}
}
