package com.norvezo.reader.db.model

data class UnknownCollectionMethod(private val miu: String): MiuDevice() {
    override fun getMiuString(): String = miu

    /**
     * Replaces the generated toString so the value is labelled UnknownCollectionMethodMiu.
     */
    override fun toString(): String {
        return "UnknownCollectionMethodMiu(miuString=$miu)"
    }
}
