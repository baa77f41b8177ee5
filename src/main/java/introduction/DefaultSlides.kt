/*
 * Holds the fixed two-slide introduction list; each Slide pairs title and message string resources
 * with a drawable, and the first also carries a list holding the app name string.
 */
package introduction

import mini.moon.core.R
import mini.moon.core.presentation.model.introduction.Slide

object DefaultSlides {

    val slides: List<Slide> = listOf(
        Slide(
            R.string.introduction_default_slide_1_title,
            R.string.introduction_default_slide_1_message,
            R.drawable.ic_introduction_default_1,
            listOf(R.string.app_name)
        ),
        Slide(
            R.string.introduction_default_slide_2_title,
            R.string.introduction_default_slide_2_message,
            R.drawable.ic_introduction_default_2
        )
    )
}
