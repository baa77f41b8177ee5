/*
 * Passes the index of each newly selected ViewPager page to a plain Int callback and ignores
 * scroll events.
 */
package pager

import androidx.viewpager.widget.ViewPager

class PageChangeListener(
	private val callback: (Int) -> Unit,
) : ViewPager.OnPageChangeListener {

	override fun onPageScrolled(
		position: Int,
		positionOffset: Float,
		positionOffsetPixels: Int,
	) = Unit

	override fun onPageSelected(position: Int) {
		callback(position)
	}

	override fun onPageScrollStateChanged(state: Int) = Unit
}
