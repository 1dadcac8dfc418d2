package com.norvezo.common.events

/**
 * Posted on the event bus once every meter-detail section of the GarsaRel screen is populated.
 */
class GarsaRelReadyEvent
