/*
 * Logs a message at trace level when executed and does nothing else, so it can sit inside compound
 * commands as a marker.
 */
package com.bridetra.metering.izar.mobile.core.services.impl.device.model.editing;

import org.eclipse.emf.common.command.AbstractCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TraceCommand extends AbstractCommand {
	
	private static final Logger logger = LoggerFactory.getLogger(TraceCommand.class);
	
	private final String message;
	
	private final Object[] arguments;

	public TraceCommand(final String message, final Object... arguments) {
		
		this.message = message;
		// The varargs array is cloned, so later changes by the caller do not alter the logged
		// arguments.
		this.arguments = null == arguments ? null : arguments.clone();
	}

	@Override
	public void execute() {

		if (null == arguments || arguments.length == 0) {
			logger.trace(message);
		} else {
			logger.trace(message, arguments);
		}
	}

	@Override
	public final boolean prepare() {
		
		// Always ready, so a compound command can execute it; undo and redo have nothing to revert
		// and do not log again.
		return true;
	}

	@Override
	public void redo() {
		// intentionally empty
	}

	@Override
	public void undo() {
		// intentionally empty
	}
}
