package com.norvezo.common.bravarix

/**
 * Both figures may be null. rolledOver is always given.
 */
class RegisterValidationSummary(val consumption: Double?, val dailyFlowRate: Double?, val rolledOver: Boolean)
