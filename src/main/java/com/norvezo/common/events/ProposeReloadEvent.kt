package com.norvezo.common.events

/**
 * Posted on the event bus to have the open screen propose a route reload to the user.
 */
class ProposeReloadEvent
