/*
 * Shows the last guide page, whose single v_start view calls the host Guide1Activity's startPlay.
 * The host reference is set in onAttach before onCreateView wires the click. The remaining
 * overrides call super and then forward hidden, pause, resume and visibility-hint changes to
 * VdsAgent.
 */
package com.cyberia.game.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.growingio.android.sdk.autoburry.VdsAgent
import com.cyberia.game.R
import com.cyberia.game.ui.main.activity.Guide1Activity

class GuideThirdFragment : Fragment() {
    private lateinit var mAc: Guide1Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the host is not a Guide1Activity.
        mAc = context as Guide1Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.fr_guide_3, container, false)
        // v_start is looked up as a plain View, so any view type carrying that id accepts the
        // click.
        view.findViewById<View>(R.id.v_start)
            .setOnClickListener { mAc.startPlay() }
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }
}
