/*
 * Time-sync telegram whose bytes are rebuilt from its TimeSyncCommand on every encode. A time
 * offset is inserted into the command body, the body is framed again by FrameUtil, and the result
 * overwrites this telegram's data before the superclass encodes it. Only the command's count and
 * label are serialized, so after deserialization a new command is built from them with send time
 * enabled.
 */
package com.norvovia.sirt.telegram;

import com.norvovia.sirt.command.impl.TimeSyncCommand;
import com.norvovia.sirt.util.FrameUtil;

import java.io.Serializable;
import java.nio.ByteBuffer;

public final class EncodedTelegram extends PayloadTelegram implements Serializable {

	private transient TimeSyncCommand source;
	private int deviceId;
	private String deviceName;

	public EncodedTelegram(TimeSyncCommand command, RawTelegram rawTelegram) {
		super(rawTelegram.encode());
		this.source = command;
		this.setHeader(rawTelegram.getHeader());
		// Count and label are kept as plain fields so the command can be rebuilt after its
		// transient reference is lost.
		this.deviceId = command.getCount();
		this.deviceName = command.getLabel();
	}

	@Override
	public final byte[] encode() {
		// the command is transient, rebuild it after deserialization
		if (source == null) {
			source = new TimeSyncCommand.TimeSyncCommandBuilder()
				.enableUseSendTime()
				.setAddress(deviceId)
				.setDescription(deviceName)
				.build();
		}

		ByteBuffer commandBuffer = ByteBuffer.wrap(source.getData());
		ByteBuffer bodyBuffer = FrameUtil.putTimeOffset(source.getFrame(), commandBuffer);
		byte[] encodedData = FrameUtil.buildFrame(
			source.getCount(),
			bodyBuffer.array(),
			source.getLabel(),
			source.isAckRequired()
			).encode();
		// Copies exactly data.length bytes, which keeps the original frame length: a longer
		// rebuilt frame is truncated, and a shorter one makes arraycopy throw.
		System.arraycopy(encodedData, 0, this.data, 0, this.data.length);
		// ByteBuffer.wrap gives a fresh view over data, with position 0 and big-endian order.
		this.buffer = ByteBuffer.wrap(this.data);

		return super.encode();
	}
}
