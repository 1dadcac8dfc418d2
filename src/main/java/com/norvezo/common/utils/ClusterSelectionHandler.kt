/*
 * Loads cluster options for a region from the API and tracks which one the user has picked in an
 * AdapterView. run() rebuilds clusterOptions from the base list, then asks the API using location
 * and ipAddress, so those should be set first. It moves the entry flagged isBestGuess to the front
 * of the results, selects it and appends the results after the base entries. Every selection
 * change, whether from run, spinner events or setTestingClusterOptions, goes through
 * setSelectedItem and so reaches the SelectionChanged listener. Each outcome is reported to the
 * RegionResponse callback as a ResponseSummary.
 */
package com.norvezo.common.utils

import android.location.Location
import android.view.View
import android.widget.AdapterView
import com.norvezo.common.command.ICommand
import com.norvezo.common.remote.NorvezoApi

class ClusterSelectionHandler private constructor(
        private val api: NorvezoApi,
        baseOptionList: ArrayList<ClusterOption?>
) : ICommand, AdapterView.OnItemSelectedListener {

    /**
     * Copied, so later changes to the caller's list do not alter the entries that head every
     * rebuilt clusterOptions.
     */
    private val baseOptionList = ArrayList(baseOptionList)

    private var regionResponse: RegionResponse? = null
    private var selectedItem: ClusterOption? = null
    private var selectionChangeListener: SelectionChanged? = null

    private val clusterOptions: MutableList<ClusterOption?> = ArrayList()

    var location: Location? = null
    var ipAddress: String?= null

    private fun responseReceived(summary: ResponseSummary) = regionResponse?.onRegionResponse(summary)

    private fun setSelectedItem(value: ClusterOption?) {
        this.selectedItem = value
        selectionChangeListener?.onSelectionChanged(value)
    }

    fun bestGuessIndex(): Int {
        // The base entry sits at index 0, and run puts the best guess right after it, so [base,
        // best, other] gives 1.
        return if (selectedItem != null && clusterOptions.size > 1) 1 else 0
    }

    fun getReturnedClusterOptions(): List<ClusterOption?> = clusterOptions

    /**
     * indexOf gives -1 when the selection is not in the list, and that is raised to 0, the base
     * entry.
     */
    fun getSelectedPosition(): Int = clusterOptions.indexOf(selectedItem).coerceAtLeast(0)

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Positions past the known options, and items that are not ClusterOption, both clear the
        // selection.
        val item = if (position < clusterOptions.size) {
            val item = parent.getItemAtPosition(position)
            item as? ClusterOption
        } else null

        setSelectedItem(item)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun run() {
        var summary = ResponseSummary.NoResponse
        try {
            clusterOptions.clear()
            clusterOptions.addAll(baseOptionList)

            val found = try {
                // The !! turns a null result into an exception, so it is handled as a failure too.
                api.getRegionOptionsAndSelection(location, ipAddress)!!
            } catch (t: Throwable) {
                // The return still runs the finally block, so the callback receives
                // FailureOrTimeout while clusterOptions holds only the base entries.
                summary = ResponseSummary.FailureOrTimeout
                setSelectedItem(null)
                return
            }

            // Only the first flagged entry counts; with none, the summary is NoSelectionReceived
            // and the selection becomes null.
            val newSelection = found.firstOrNull { a -> a?.isBestGuess == true }

            summary = when (newSelection) {
                null -> ResponseSummary.NoSelectionReceived
                else -> ResponseSummary.Success
            }

            // Put the best guess at the top of the list..
            if (newSelection != null) {
                // Reorders in place, so [a, b*, c] becomes [b*, a, c].
                found.remove(newSelection)
                found.add(0, newSelection)
            }

            // The listener fires before the results are appended, so at that moment clusterOptions
            // holds only the base entries.
            setSelectedItem(newSelection)

            clusterOptions.addAll(found)
        }
        finally {
            responseReceived(summary)
        }
    }

    fun setOnResponseCallBack(regionResponse: RegionResponse?) {
        this.regionResponse = regionResponse
        // Registering reports NoSelectionReceived at once, before any run.
        responseReceived(ResponseSummary.NoSelectionReceived)
    }

    fun getSelectionChangeListener(): SelectionChanged? = selectionChangeListener

    fun setSelectionChangeListener(selectionChangeListener: SelectionChanged?) {
        this.selectionChangeListener = selectionChangeListener
    }

    /**
     * Skips the API: the list becomes the base entries plus the given option, and the summary is
     * reported directly.
     */
    fun setTestingClusterOptions(response: ClusterOption?) {
        clusterOptions.clear()
        clusterOptions.addAll(baseOptionList)

        when (response) {
            null ->  { setSelectedItem(null); responseReceived(ResponseSummary.NoSelectionReceived) }
            else -> { clusterOptions.add(response); setSelectedItem(response); responseReceived(ResponseSummary.Success); }
        }
    }

    interface SelectionChanged {
        fun onSelectionChanged(newSelection: ClusterOption?)
    }

    enum class ResponseSummary {
        NoResponse,
        Success,
        FailureOrTimeout,
        NoSelectionReceived
    }

    interface RegionResponse {
        fun onRegionResponse(summary: ResponseSummary)
    }

    companion object {
        @JvmStatic
        fun handlerFor(api: NorvezoApi, dummyClusterSelect: ClusterOption?): ClusterSelectionHandler {
            // This single entry, which may be null, becomes the base list and stays at index 0 of
            // clusterOptions.
            val options = arrayListOf(dummyClusterSelect)
            return ClusterSelectionHandler(api, options)
        }
    }
}
