/*
 * Shows a dialog with three swipeable guide pages, a page indicator, two text views and a close
 * button. Each page fragment is added to the pager adapter, and its root view id is mapped to the
 * ids of the children that should move. While pages scroll, the transformer uses that map to shift
 * those children at different speeds. Selecting a page swaps both texts from two string lists
 * indexed by page position, and closing the dialog dismisses it and reports true to the stored
 * callback.
 */
package com.dornenex.healthu.ui.guide

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dornenex.healthu.R
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType
import unnamed.DialogCallback

class GuideTipsDialogFragment : AbDialogFragment(), ViewPager.OnPageChangeListener {
    var dismissListener: DialogCallback? = null
    private lateinit var guideIdClose: ImageView
    private lateinit var guideIdText1: TextView
    private lateinit var guideIdText2: TextView
    private lateinit var guideIdParallaxContainer: ViewPager
    private lateinit var guideIdPageIndicator: PageIndicatorView
    /**
     * Created lazily on the first addGuide call, which runs from onViewCreated, so
     * childFragmentManager is read only once the fragment is attached.
     */
    private val mAdapter by lazy {
        FragmentAdapter(childFragmentManager)
    }
    /**
     * Indexed by pager position in onPageSelected, so it needs one entry per page, in page order,
     * or selecting a page throws.
     */
    private val stepText by lazy {
        arrayListOf(
            com.dornenex.theme.R.string.guide_step_1,
            com.dornenex.theme.R.string.guide_step_2,
            com.dornenex.theme.R.string.guide_step_3
        )
    }
    private val contentText by lazy {
        arrayListOf(
            com.dornenex.theme.R.string.guide_step_1_text,
            com.dornenex.theme.R.string.guide_step_2_text,
            com.dornenex.theme.R.string.guide_step_3_text
        )
    }
    /**
     * Keyed by each guide's rootViewId. The transformer looks up the id of a page's first child,
     * so rootViewId must match that view's id. A second guide with the same root id overwrites the
     * first.
     */
    var mLayoutViewIdsMap = SparseArray<IntArray>()
    private val PARALLAX_COEFFICIENT = 1.2f
    private val DISTANCE_COEFFICIENT = 0.5f

    /**
     * The order of calls sets the page order, which must match the order of stepText and
     * contentText.
     */
    private fun addGuide(guide: GuideTipsDialogChildFragment) {
        mAdapter.addItem(guide)
        mLayoutViewIdsMap.put(guide.rootViewId, guide.childViewIds)
    }

    private fun initViewPagerAdapter() {
        addGuide(GuideTipsDialog1Fragment())
        addGuide(GuideTipsDialog2Fragment())
        addGuide(GuideTipsDialog3Fragment())
        guideIdParallaxContainer.adapter = mAdapter
        // A limit equal to the page count (3) keeps every page's views alive, so the transformer
        // can move neighbouring pages too.
        guideIdParallaxContainer.offscreenPageLimit = mAdapter.count
        guideIdParallaxContainer.setPageTransformer(
            true, ParallaxTransformer(
                PARALLAX_COEFFICIENT, DISTANCE_COEFFICIENT, mLayoutViewIdsMap
            )
        )
        guideIdPageIndicator.setAnimationType(AnimationType.WORM)
        guideIdPageIndicator.setViewPager(guideIdParallaxContainer)
        guideIdParallaxContainer.addOnPageChangeListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.guide_layout_tips, container, false)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Runs only when the selected page changes, so these texts are not set here for the page shown
     * first.
     */
    override fun onPageSelected(position: Int) {
        guideIdText1.setText(stepText[position])
        guideIdText2.setText(contentText[position])
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        guideIdClose = view.findViewById(R.id.guide_id_close)
        guideIdText1 = view.findViewById(R.id.guide_id_text_1)
        guideIdText2 = view.findViewById(R.id.guide_id_text_2)
        guideIdParallaxContainer = view.findViewById(R.id.guide_id_parallax_container)
        guideIdPageIndicator = view.findViewById(R.id.guide_id_pageIndicator)
        // Must run after the findViewById calls above, because it reads the lateinit pager and
        // indicator fields.
        initViewPagerAdapter()
        guideIdClose.setOnClickListener {
            // Dismisses without a state check, then always passes true to any registered callback.
            dismissAllowingStateLoss()
            dismissListener?.onDismiss(true)
        }
    }

    fun setOnGuideDialogOptionDismissListener(listener: DialogCallback) {
        dismissListener = listener
    }

    /**
     * Wraps the lambda in a DialogCallback, replacing any callback set before.
     */
    fun setOnGuideDialogOptionDismissListener(block: (Boolean) -> Unit) {
        setOnGuideDialogOptionDismissListener(object : DialogCallback {
            override fun onDismiss(dismissed: Boolean) {
                block(dismissed)
            }
        })
    }

    /**
     * <p>
     * description：fragment轮播adapter
     * <p>
     */
    inner class FragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments: MutableList<Fragment> = mutableListOf()

        fun addItem(fragment: Fragment) {
            fragments.add(fragment)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * ViewPager View适配展示，实现滑动视觉差效果。
     */
    inner class ParallaxTransformer(
        // 视觉差系数
        private val parallaxCoefficient: Float,
        // View间距视觉差系数
        private val distanceCoefficient: Float,
        private val mLayoutViewIdsMap: SparseArray<IntArray>
    ) : ViewPager.PageTransformer {

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        override fun transformPage(page: View, position: Float) {
            // 获取视觉差平滑移动距离系数
            var parallaxScrollFactor = page.width * parallaxCoefficient
            // 获取ViewPage中当前page下所有子view，依次设置偏移
            val childViews = mLayoutViewIdsMap[(page as ViewGroup).getChildAt(0).id] ?: intArrayOf()
            childViews.forEach {
                val childView = page.findViewById<View>(it)
                // A missing id is skipped, but the factor below still shrinks for the next child.
                childView?.translationX = parallaxScrollFactor * position
                // 后续子view的偏移依次按间距系数缩小
                parallaxScrollFactor *= distanceCoefficient
            }
        }
    }
}
