package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.twoway;

/**
 * Protocol-specific outcome, stored separately from the overall IzarTransactionResult through
 * setProtocolSpecificResult. It stays null until that setter is called. Nothing in the result bean
 * ties the two values together, so NO_WMBUS_ERROR can sit beside any overall result.
 * NO_WMBUS_ERROR is the only constant here that does not describe a failure.
 */
public enum IzarTransactionResultMBus {

	/**
     * No Error occurred
     */
	NO_WMBUS_ERROR,

    /**
     * The MTU responded with message counter error from simple sequence counter, related SAB calculation
     * or outdated PF Module command related counter
     */
	OUTDATED_MESSAGE_COUNTER,

    /**
     * An outgoing (to the meter) fragment exceeds the payload size of a CTO SND_UD package
     */
	FRAGMENT_EXCEEDS_MTU,

    /**
     * The incoming (from the meter) SND UD2 is a sequence or tail fragment
     */
	SND_UD2_IS_FRAGMENT,

    /**
     * The incoming (from the meter) SND UD is not a one shot frame and network access window to request
     * the REQ UD2 outside of a MBus shot is not open
     */
	BIDI_ACCESS_WINDOW_CLOSED,

    /**
     * A too big ACC number has been sent with a SND UD*
     */
	DATA_FLOW_CONTROL,

    /**
     * The MTU responded with a MBus CI "Application error without further specification" to a SND UD*
     */
	APPLICATION_ERROR,

    /**
     * Automatic timed retries towards a meter have reached the maximum count
     */
	BUSY_RETRIES_EXCEEDED,

    /**
     * The CTO has no MBus data. But the execution resulted in an error. (captured message too long or no 10,68,E5h or E6h is recognized)
     */
	PROTOCOL_VIOLATION,

    /**
     * The MTU responded with a invalid CI and invalid (and no) payload to a SND_UD*
     * E.g. CI field error (0xB2, FCB error)
     */
	NACK_RECEIVED,

	/**
     * The MTU responded with IR6 error from compact message exchange
     */
	COMMAND_SEQUENCES_OUTDATED,

	/**
     * The meter response CUF to a REQ_UD2 has no access-demand-bit set, but a second REQ_UD2
     * is expected to fetch all message data.
     */
	MISSING_AFLML,

	/**
     * The MTU responded with IR4 or other fragmentation related flags from uplink responses
     */
	FRAGMENTATION_ERROR_UPLINK,

	/**
     * The MTU responded with IR5 error from download fragmentation (CTO to MTU)
     */
	FRAGMENTATION_ERROR_DOWNLINK,

    /**
     * The CTO has passed its maximum TTL for sending.
     * In case of a MBus In-One-Shot other MBus spezific In-One-Shot errors might happen depending on which step the
     * CTO is canceld, but this entry should collect them together.
     */
	ONESHOT_EXPIRED

}
