/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.monitor;

public class TaskException extends RuntimeException {

	private static final long serialVersionUID = 577916723770886114L;

	public TaskException(String string) {
		super(string);
	}

}
