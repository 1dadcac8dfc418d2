/*
 * Gson model that pairs a filter index with a product identity, and builds such pairs from an
 * optional product.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductFilter(
    @SerializedName("FilterIndex") @Expose var filterIndex: Int,
    @SerializedName("Product") @Expose var product: Product
) {
    companion object {
        @JvmStatic
        fun fromProduct(index: Int, product: Product?): ProductFilter? {
            if (product == null) return null

            return ProductFilter(
                index,
                product = Product(
                    product.manufacturerIdNumber,
                    product.idNumber,
                    product.version,
                    product.deviceType ?: ""
                )
            )
        }
    }
}
