/*
 * Shows the first guide page and passes its two buttons to the host Guide1Activity: iv_jump calls
 * jumpGuide and iv_next calls switchNext. The host is stored in onAttach, which runs before
 * onCreateView, so the click listeners can use it. Each lifecycle override calls super first and
 * then reports the same event to VdsAgent.
 */
package com.cyberia.game.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.growingio.android.sdk.autoburry.VdsAgent
import com.cyberia.game.R
import com.cyberia.game.ui.main.activity.Guide1Activity

class GuideFirstFragment : Fragment() {
    private lateinit var mAc: Guide1Activity
    private lateinit var mView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This cast throws ClassCastException if the fragment is attached to any activity other
        // than Guide1Activity.
        mAc = context as Guide1Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated against container without being attached, because the framework
        // adds the returned view itself.
        mView = LayoutInflater.from(activity).inflate(R.layout.fr_guide_1, container, false)
        initEvents()
        return mView
    }

    private fun initEvents() {
        mView.findViewById<ImageView>(R.id.iv_jump)
            .setOnClickListener { mAc.jumpGuide() }
        mView.findViewById<ImageView>(R.id.iv_next)
            .setOnClickListener { mAc.switchNext() }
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
