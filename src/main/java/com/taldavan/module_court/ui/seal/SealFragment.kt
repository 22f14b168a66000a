/*
 * Hosts the seal list inside a screen that owns its toolbar. Once the view exists it installs that
 * toolbar as the activity's action bar, sets the title with an up arrow, and places a
 * SealListFragment in the child container. The list fragment is kept in a field, so the same
 * instance is put back each time the view is rebuilt.
 */
package com.taldavan.module_court.ui.seal

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.taldavan.module_court.R

class SealFragment : Fragment()
{
    private lateinit var fragment: SealListFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.court_fragment_seal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the host is an AppCompatActivity; any other host makes this cast throw.
        val mainActivity = activity as AppCompatActivity
        mainActivity.title = null
        mainActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolBar))
        mainActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<TextView>(R.id.toolbarTitle).setText(R.string.court_seal_title)

        if (!this::fragment.isInitialized)
        {
            fragment = SealListFragment()
        }
        // replace swaps in the kept instance on every view creation, so the container ends up with
        // exactly one list.
        childFragmentManager.beginTransaction().replace(R.id.sealFragment, fragment).commit()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
