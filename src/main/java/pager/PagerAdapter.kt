package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of a ViewPager, one fragment each, in the order they were added. */
class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragments = mutableListOf<Fragment>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
