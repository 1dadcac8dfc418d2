/*
 * Declares callbacks for the three index problems reported as blocking errors.
 */
package com.norvezo.reader.syvivik

interface IBlockingErrorFlags {
    fun missingMandatoryIndex()
    fun indexFormatError()
    fun skipContainsIndex()
}
