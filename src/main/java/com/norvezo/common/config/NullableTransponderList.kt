/*
 * An ArrayList of NullableTransponder under its own type name, with no added members.
 */
package com.norvezo.common.config

class NullableTransponderList : ArrayList<NullableTransponder>()
