/*
 * Key function that returns null for every item it is given.
 */
package com.norvezo.reader.rdc.activity.composable.fields

private object NullItemKey : (Any?) -> Nothing? {
	override fun invoke(item: Any?) = null
}
