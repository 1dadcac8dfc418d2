package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

/**
 * Overall outcome stored in IzarCommandTransactionResult. It stays null there until complete or
 * setResult is called.
 */
public enum IzarTransactionResult {

	/**
	 * The transaction was executed successfully.
	 */
	NO_ERROR,

	SPECIFIC_ERROR,

	/**
	 * The execution failed in a not specified error.
	 */
	UNSPECIFIC_ERROR,

	/**
	 * The transaction execution is not finished yet.
	 */
	NOT_FINISHED_YET,

	/**
	 * The transaction execution was aborted by a user decision.
	 */
	ABORTED_BY_USER,

    PARSING_OF_COMMAND_FAILED,

    LIFETIME_EXCEEDED, FRAME_LOG_LIMIT_EXCEEDED, FRAME_LOG_MEMORY_POOL_EMPTY, COLLIDING_DEVICE_ADDRESS, CTO_MEMORY_POOL_EMPTY
}
