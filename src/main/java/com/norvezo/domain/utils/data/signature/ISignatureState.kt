/*
 * Exposes signature-capture state: the chosen photo category, its error text, the signature value
 * and category choices. It also defines control modes, error kinds, and a lookup mapping each
 * error kind to display text built once during composition.
 */
package com.norvezo.domain.utils.data.signature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.norvezo.domain.utils.data.IdNamePairDto
import java.util.EnumMap

interface ISignatureState {

    fun collectPhotoCategoryAsState(): State<IdNamePairDto?>

    fun collectPhotoCategoryErrorAsState(): State<String>

    fun collectSignatureAsState(): State<SignatureValue>

    val availablePhotoCategories: List<IdNamePairDto>

    enum class ControlsState {
        Editing,
        Locked,
        Saved,
    }

    enum class Error {
        SignatureTooSmall,
        SignaturePadUnlocked,
        SignatureUnconfirmed,
        SignatureMissing,
    }

    class ErrorMessages(
        private val errorMap: EnumMap<Error, String>,
    ) {

        /**
         * Falls back to an empty string when no text is stored, so callers always get a non-null
         * value.
         */
        fun get(error: Error): String {
            return errorMap[error] ?: ""
        }

        companion object {

            @Composable
            fun rememberErrorMessages(
                signatureTooSmall: String,
                signaturePadUnlocked: String,
                signatureUnconfirmed: String,
                signatureMissing: String,
            ): ErrorMessages {
                // remember has no keys, so strings from the first composition persist even if
                // later arguments change.
                return remember {
                    val map: EnumMap<Error, String> = EnumMap(Error::class.java)
                    // The exhaustive when makes the compiler flag any new Error entry lacking a
                    // message.
                    Error.entries.forEach {
                        when (it) {
                            Error.SignatureTooSmall -> map[Error.SignatureTooSmall] = signatureTooSmall
                            Error.SignaturePadUnlocked -> map[Error.SignaturePadUnlocked] = signaturePadUnlocked
                            Error.SignatureUnconfirmed -> map[Error.SignatureUnconfirmed] = signatureUnconfirmed
                            Error.SignatureMissing -> map[Error.SignatureMissing] = signatureMissing
                        }
                    }
                    ErrorMessages(map)
                }
            }
        }

    }

}
