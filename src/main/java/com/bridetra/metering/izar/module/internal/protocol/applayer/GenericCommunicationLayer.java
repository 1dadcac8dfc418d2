package com.bridetra.metering.izar.module.internal.protocol.applayer;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IPhysicalWriterReader;
import com.bridetra.metering.izar.module.internal.protocol.btr.DelegatingWriterReader;

/**
 * A communication layer on top of a physical writer-reader. It delegates every call to the
 * physical writer-reader (see {@link DelegatingWriterReader}); subclasses override the calls they
 * change and reach the layer below through {@link #writerReader}.
 */
public class GenericCommunicationLayer extends DelegatingWriterReader {

	/** The writer-reader below this layer, the same one the delegating calls use; may be null. */
	protected IPhysicalWriterReader writerReader;

	@Override
	public void setPhysicalWriterReader(IPhysicalWriterReader physical) {
		super.setPhysicalWriterReader(physical);
		writerReader = physical;
	}
}
