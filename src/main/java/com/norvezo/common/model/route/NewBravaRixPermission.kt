/*
 * Holds one mutable flag, off unless set.
 */
package com.norvezo.common.model.route

class NewBravaRixPermission(var newBravaRixEnabled: Boolean = false)
