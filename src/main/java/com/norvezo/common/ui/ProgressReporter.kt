/*
 * Holds the current title, message, progress and total and calls the subclass's publishProgress
 * after updates, which only these methods may make. Most updaters publish only when a value
 * actually changes, while start and addProgress publish every time.
 */
package com.norvezo.common.ui

abstract class ProgressReporter {

    @Volatile
    var progress: Int = 0
        private set

    @Volatile
    var total: Int = 0
        private set

    @Volatile
    var title: String = ""
        private set

    @Volatile
    var message: String = ""
        private set

    abstract fun publishProgress()

    fun reportProgress(progress: Int, textMessage: String?) {
        // A null message means leave the text as it is and is not counted as a change; total is
        // never touched here.
        if (progress != this.progress || (textMessage != null && textMessage != this.message)) {
            this.progress = progress
            if (textMessage != null) {
                this.message = textMessage
            }
            publishProgress()
        }
    }

    /**
     * Update the existing title, message, progress etc. setting the updated values on the instance
     * and publishing the progress if anything changed.
     */
    fun reportProgress(updatedTitle: String?, updatedMessage: String?, updatedProgress: Int, updatedTotal: Int) {
        // Null title or message keep the current text, but progress and total are always
        // overwritten with the given values, even when only the text changed.
        val isNewTitle = updatedTitle != null && updatedTitle != this.title
        val isNewMessage = updatedMessage != null && updatedMessage != this.message
        val isNewProgress = updatedProgress != this.progress
        val isNewTotal = updatedTotal != this.total
        if (isNewTitle || isNewMessage || isNewProgress || isNewTotal) {
            if (updatedTitle != null) {
                this.title = updatedTitle
            }
            if (updatedMessage != null) {
                this.message = updatedMessage
            }
            this.progress = updatedProgress
            this.total = updatedTotal

            publishProgress()
        }
    }

    fun reportTextProgress(textMessage: String?) {
        if (textMessage != null && textMessage != message) {
            message = textMessage
            publishProgress()
        }
    }

    fun setTitle(title: String?) {
        if (title != null && title != this.title) {
            this.title = title
            publishProgress()
        }
    }

    fun setTotal(total: Int) {
        if (total != this.total) {
            this.total = total
            publishProgress()
        }
    }

    /**
     * Resets all four values to their defaults and publishes even if they were already at
     * defaults.
     */
    fun start() {
        title= ""
        message = ""
        progress = 0
        total = 0
        publishProgress()
    }

    /**
     * Publishes even when addProgress is 0; e.g. progress 4 plus 3 gives 7 and publishes, and a
     * negative value lowers progress.
     */
    fun addProgress(addProgress: Int) {
        if (addProgress != 0) {
            this.progress += addProgress
        }
        publishProgress()
    }

    fun asProgressReport(): ProgressReport {
        return ProgressReport(title, message, progress, total)
    }
}
