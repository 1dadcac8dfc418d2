package com.norvezo.common.events

/**
 * Posted on the event bus once a sign-in has succeeded.
 */
class SuccessfulLoginEvent
