/*
 * Records a failed route item read with time and cause.
 */
package com.norvezo.common.model

import app.db.RouteItem
import org.joda.time.DateTime

class FailedRead(val routeItemEntity: RouteItem, val attemptTime: DateTime, var gps: String?, val type: FailTypes, var reason: String?)
