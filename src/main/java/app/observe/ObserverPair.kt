/*
 * Holds an optional read observer and write observer, both defaulting to null.
 */
package app.observe

import app.semantics.SemanticsBlock

class ObserverPair(
    val readObserver: SemanticsBlock? = null,
    val writeObserver: SemanticsBlock? = null,
)
