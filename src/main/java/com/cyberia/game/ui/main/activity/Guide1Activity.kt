/*
 * Runs a three-page onboarding pager backed by fragments, with a row of dot ImageViews that mark
 * the current page. Swipes and switchNext both go through setCurrentDot, which redraws the dots
 * and updates currentIndex. jumpGuide, startPlay and the back key all end in finishAc, which uses
 * the two intent flags to optionally open Task1Activity with "novice" and/or post a
 * NewBieWelfareEvent before finishing.
 */
package com.cyberia.game.ui.main.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.gyf.immersionbar.ImmersionBar
import com.cyberia.game.R
import com.cyberia.game.bean.NewBieWelfareEvent
import com.cyberia.game.interfaces.CommonCallBack
import com.cyberia.game.ui.fragment.GuideFirstFragment
import com.cyberia.game.ui.fragment.GuideSecondFragment
import com.cyberia.game.ui.fragment.GuideThirdFragment
import com.cyberia.game.util.DataRequestUtil
import com.cyberia.game.widget.BaseVpFragmentAdapter

import de.greenrobot.event.EventBus

//新手引导界面
class Guide1Activity : FragmentActivity() {
    //是否首次安装应用
    private var mIsFirstInstall = false
    //是否是从任务页面来的
    private var mIsFromTask = false
    /**
     * Kept in sync by setCurrentDot, so switchNext advances from the page actually shown even
     * after a swipe.
     */
    private var currentIndex = 0
    /**
     * List order fixes the page order, and its size also sets how many dot views are read.
     */
    private val mFragmentList = mutableListOf<Fragment>(
        GuideFirstFragment(),
        GuideSecondFragment(),
        GuideThirdFragment()
    )
    private var mDots = mutableListOf<ImageView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_1)
        mIsFirstInstall = intent.getBooleanExtra("is_first_install", false)
        mIsFromTask = intent.getBooleanExtra("is_from_task", false)
        ImmersionBar.with(this).transparentBar().init()
        val mViewPager2 = findViewById<ViewPager2>(R.id.vp_guide)
        val adapter = BaseVpFragmentAdapter(this, mFragmentList)
        mViewPager2.adapter = adapter
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentDot(position)
            }
        })
        // Takes the first N children of dots_layout as dots (N = 3 here), so that layout needs at
        // least three ImageView children; every dot except the first starts as a circle, and the
        // first is then set to the rectangle.
        mFragmentList.indices.forEach {
            mDots.add((findViewById<LinearLayout>(R.id.dots_layout).getChildAt(it) as ImageView))
            if (it != 0) mDots[it].setImageResource(R.drawable.ic_circle_dot)
        }
        mDots[currentIndex].setImageResource(R.drawable.ic_rect_dot)
    }

    fun jumpGuide() {
        finishAc()
    }

    fun switchNext() {
        currentIndex += 1
        // setCurrentItem also fires onPageSelected, which calls setCurrentDot again with the same
        // index.
        findViewById<ViewPager2>(R.id.vp_guide).setCurrentItem(currentIndex, true)
        setCurrentDot(currentIndex)
    }

    /**
     * Starts the userTask request with an empty callback and finishes immediately, without waiting
     * for its result.
     */
    fun startPlay() {
        DataRequestUtil.getInstance(this)
            .userTask(object : CommonCallBack {
                override fun getCallBack() {
                }
            })
        finishAc()
    }

    /**
     * super is not called, so back goes through finishAc and gets the same flag handling as
     * skipping.
     */
    override fun onBackPressed() {
        finishAc()
    }

    private fun finishAc() {
        // The two flags are checked independently, so both actions can run.
        if (mIsFromTask) Task1Activity.startAc(this, "novice")
        if (mIsFirstInstall) EventBus.getDefault().post(NewBieWelfareEvent(NewBieWelfareEvent.FROM_SOURCE_GUIDE))
        finish()
    }

    /**
     * Resets every dot to a circle, then marks only the selected position with the rectangle and
     * stores it as currentIndex.
     */
    private fun setCurrentDot(position: Int) {
        mDots.forEach {
            it.setImageDrawable(null)
            it.setImageResource(R.drawable.ic_circle_dot)
        }
        mDots[position].setImageDrawable(null)
        mDots[position].setImageResource(R.drawable.ic_rect_dot)
        currentIndex = position
    }
}
