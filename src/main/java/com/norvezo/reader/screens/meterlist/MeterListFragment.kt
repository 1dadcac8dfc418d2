package com.norvezo.reader.screens.meterlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.RouteItem
import com.norvezo.common.events.NewSelnoTecEvent
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.CollectionEventType
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.reader.databinding.FragmentMeterListBinding
import com.norvezo.reader.screens.meterlist.adapters.MeterListAdapter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The meter list pane of MeterListActivity: the route's filtered meters in a fast-scroll list.
 * Taps go to the hosting activity through MeterListListener.
 */
class MeterListFragment : Fragment() {
    lateinit var binding: FragmentMeterListBinding
    lateinit var listAdapter: MeterListAdapter
    lateinit var listener: MeterListListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as MeterListListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeterListBinding.inflate(inflater, container, false)
        listAdapter = MeterListAdapter(requireContext())
        // Variant 0 is the row itself, variant 1 its more-details area.
        listAdapter.itemClickListener = MeterListItemClickListener(this, 0)
        listAdapter.moreDetailClickListener = MeterListItemClickListener(this, 1)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = listAdapter
        binding.scrollToTop.setOnClickListener { binding.list.scrollToPosition(0) }

        val viewModel = ViewModelProvider(requireActivity())[MeterListViewModel::class.java]
        if (Route.isLoaded()) {
            Route.getFilteredRouteItems().events.observe(viewLifecycleOwner) { event ->
                when (event.eventType) {
                    CollectionEventType.CollectionChanging -> viewModel.showLoadInProgressIndicator(true)
                    CollectionEventType.CollectionChanged -> {
                        viewModel.showLoadInProgressIndicator(false)
                        listAdapter.notifyDataSetChanged()
                    }
                    CollectionEventType.ItemModified -> listAdapter.notifyDataSetChanged()
                }
            }
        }
        return binding.root
    }

    /**
     * openDetails is false for a tap on the row and true for its more-details area.
     */
    fun onItemClick(routeItem: RouteItem, openDetails: Boolean) {
        if (openDetails) {
            listener.openDetails(routeItem)
        } else {
            listener.selectMeter(routeItem)
        }
    }

    fun selectRouteItem(routeItem: RouteItem) {
        listAdapter.selectedMid = routeItem.mid
    }

    /**
     * Brings the meter's row to a third of the list height from the top. A mid that is not in the
     * filtered list leaves the scroll position as it is.
     */
    fun scrollToMid(mid: Int) {
        val position = listAdapter.getPositionByMid(mid)
        if (position < 0) return
        binding.list.post {
            (binding.list.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, binding.list.height / 3)
        }
    }

    /**
     * Reads the item's meter over the radio. The row shows the reading in progress until the read
     * completes or fails; a read is handed to the listener and posted as a new read.
     */
    fun selnoTec(routeItem: RouteItem, progressReporter: ProgressReporter) {
        val meter = Meter.getMeterFromDb(routeItem)
        ReadInProgress.startReading(routeItem.id)
        listAdapter.notifyDataSetChanged()
        SelnoTecManager.getInstance().getReadDefered(meter, progressReporter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { read ->
                    listener.onSelnoTec(routeItem, read)
                    if (read != null) NewSelnoTecEvent.postSuccessfulRead(meter, read)
                },
                { e ->
                    ReadInProgress.readingComplete(routeItem.id)
                    listAdapter.notifyDataSetChanged()
                    NewSelnoTecEvent.postFailedMeterRead(meter, e)
                },
                {
                    ReadInProgress.readingComplete(routeItem.id)
                    listAdapter.notifyDataSetChanged()
                }
            )
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(MeterListFragment::class.java)
    }
}
