/*
 * Hosts the subject list screen. It installs the layout's own toolbar as the activity's action
 * bar, with up navigation and a title shown in a separate TextView, and embeds a
 * SubjectListFragment into the auctionList container. The host must be an AppCompatActivity.
 */
package com.taldavan.module_court.ui.subject

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taldavan.module_court.R

class SubjectFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.court_fragment_auction, container, false)
    }

    private var listFragment: SubjectListFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        // Clearing the action bar title leaves the toolbarTitle TextView as the only visible
        // title.
        activity.setTitle(null)
        activity.setSupportActionBar(view.findViewById<Toolbar>(R.id.toolBar))
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
        view.findViewById<TextView>(R.id.toolbarTitle).setText(R.string.court_auction_title)
        // The child fragment instance is kept in a field, so a recreated view reuses it; replace
        // then swaps out whatever the container holds.
        if (listFragment == null) {
            listFragment = SubjectListFragment()
        }
        val fmp = childFragmentManager.beginTransaction()
        fmp.replace(R.id.auctionList, listFragment!!).commit()
    }
}
