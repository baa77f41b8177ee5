/*
 * View model that only holds the slide the fragment shows, possibly null.
 */
package ui.slide

import app.launch.NetworkViewModel
import mini.moon.core.presentation.model.introduction.Slide

class SlideViewState(val slide: Slide?) : NetworkViewModel()
