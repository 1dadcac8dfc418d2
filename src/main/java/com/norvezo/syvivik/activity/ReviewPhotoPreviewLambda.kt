/*
 * Holds a comparable photo model and returns it unchanged when invoked.
 */
package com.norvezo.syvivik.activity

internal class ReviewPhotoPreviewLambda(
    private val photoModel: Comparable<*>
) {
    suspend fun invoke(): Comparable<*> = photoModel
}
