package com.norvezo.common.masters.itronwmbusdriver

import com.norvezo.reader.db.model.CollectionMethod

/**
 * The module families the Master 5 driver can filter on, each with its own action list.
 */
enum class FilterableModule {
    Cyble5,
    IntelisV2,
    IntelisNBIoT;

    companion object {
        /**
         * The family read through the given collection method, or null when it has no filter.
         */
        @JvmStatic
        fun fromCollectionMethod(collectionMethod: CollectionMethod?): FilterableModule? = when (collectionMethod) {
            CollectionMethod.Cyble5Mobile,
            CollectionMethod.Cyble5Lora,
            CollectionMethod.Cyble5SigFox -> Cyble5
            CollectionMethod.IntelisV2Mobile,
            CollectionMethod.IntelisV2Lora,
            CollectionMethod.IntelisV2Sigfox -> IntelisV2
            CollectionMethod.IntelisNBIoT -> IntelisNBIoT
            else -> null
        }
    }
}
