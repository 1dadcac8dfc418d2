/*
 * Declares a top-level comment action tied to one register and one error.
 */
package app.syvivik

import com.norvezo.syvivik.domain.validation.SyviVikValidationError

data class Comment(
    val registerId: Int,
    val validationError: SyviVikValidationError
) : ValidationAction()
