package com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Reads the bytes of one RAM value through a device model's command stack; the bytes are
 * available from {@link #getReadBytes()} once the command ran. A read changes nothing, so there
 * is nothing to undo.
 */
public final class RamValueReadCommand extends AbstractCommand {

	private final IRAMValue ramValue;
	private byte[] readBytes;

	public RamValueReadCommand(final IRAMValue ramValue) {
		this.ramValue = ramValue;
	}

	@Override
	protected boolean prepare() {
		return ramValue != null;
	}

	@Override
	public void execute() {
		readBytes = RamValueUtil.INSTANCE.getRamValueBytes(ramValue);
	}

	@Override
	public boolean canUndo() {
		return false;
	}

	@Override
	public void redo() {
		execute();
	}

	public byte[] getReadBytes() {
		return readBytes;
	}
}
