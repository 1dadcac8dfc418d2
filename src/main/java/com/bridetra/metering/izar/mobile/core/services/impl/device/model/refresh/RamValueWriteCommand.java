package com.bridetra.metering.izar.mobile.core.services.impl.device.model.refresh;

import com.bridetra.metering.izar.module.internal.iface.runtimemodel.ram.api.IRAMValue;
import com.bridetra.metering.izar.module.internal.iface.device.runtimemodel.ram.util.RamValueUtil;

import org.eclipse.emf.common.command.AbstractCommand;

/**
 * Writes new bytes into one RAM value through a device model's command stack; undo puts back the
 * bytes the value held before.
 */
public final class RamValueWriteCommand extends AbstractCommand {

	private final IRAMValue ramValue;
	private final byte[] newBytes;
	private byte[] oldBytes;

	public RamValueWriteCommand(final IRAMValue ramValue, final byte[] newBytes) {
		this.ramValue = ramValue;
		this.newBytes = newBytes;
	}

	@Override
	protected boolean prepare() {
		return ramValue != null && newBytes != null;
	}

	@Override
	public void execute() {
		oldBytes = RamValueUtil.INSTANCE.getRamValueBytes(ramValue);
		RamValueUtil.INSTANCE.setRamValueBytes(ramValue, newBytes);
	}

	@Override
	public void undo() {
		RamValueUtil.INSTANCE.setRamValueBytes(ramValue, oldBytes);
	}

	@Override
	public void redo() {
		RamValueUtil.INSTANCE.setRamValueBytes(ramValue, newBytes);
	}
}
