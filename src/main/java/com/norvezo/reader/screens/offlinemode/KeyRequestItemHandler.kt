/*
 * Applies a row action to activity.keyItems by index: 0 removes the given request, and any other
 * index queues a meter's MIU as a pending request at the top unless an equal zero-stripped MIU is
 * already listed.
 */
package com.norvezo.reader.screens.offlinemode

class KeyRequestItemHandler(
    val activity: KeyRequestActivity,
    val index: Int
): Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (index) {
            0 -> {
                activity.keyItems.remove(
                    item as KeyRequestItem
                )
            }
            else -> {
                // Only add this meter if it doesn't already have pending requests in
                // progress

                val meterItem = item as MeterKeyItem
                val miu = meterItem.miu.trimStart('0')

                val keysToLookUp = activity.keyItems
                // Compares zero-stripped MIUs for an exact match.
                val keyExists = keysToLookUp.any { it.miu.trimStart('0') == miu }

                // The stored MIU is the stripped form, for example "0042" becomes "42", while the
                // meter's display MIU is kept for showing.
                if (keysToLookUp.isEmpty() || !keyExists) {
                    keysToLookUp.add(
                        0, KeyRequestItem(
                            miu = miu,
                            initialStatus = KeyStatus.PENDING,
                            displayMiu = meterItem.displayMiu
                        )
                    )
                }
            }
        }
    }
}
