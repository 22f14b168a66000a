/*
 * Gives schedule tabs a single RecyclerView driven by a MultiTypeAdapter. The layout manager comes
 * from an overridable hook that defaults to a vertical linear list.
 */
package com.taldavan.module_court.ui.schedule

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taldavan.module_court.R
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

open class ScheduleBaseListFragment : Fragment() {

    var items = Items()
    /**
     * Built over the Items instance above, so subclasses put rows into items and then notify this
     * adapter.
     */
    val adapter = MultiTypeAdapter(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.court_view_listview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = createLayoutManager()
            adapter = this@ScheduleBaseListFragment.adapter
            // Refreshes any rows that were added to items before the view existed.
            adapter?.notifyDataSetChanged()
        }
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
