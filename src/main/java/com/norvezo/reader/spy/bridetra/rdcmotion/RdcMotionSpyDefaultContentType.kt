package com.norvezo.reader.spy.bridetra.rdcmotion

// Content type used when none is given: every item maps to null.
object RdcMotionSpyDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returning Nothing? makes null the only possible result.
     */
    override fun invoke(value: Any?): Nothing? = null
}
