/*
 * Supplies the fixed default slides and exposes the ConsentConfig that finishIntroduction uses to
 * record completion.
 */
package introduction

import app.core.repo.ConsentConfig
import app.launch.NetworkViewModel
import mini.moon.core.presentation.model.introduction.Slide

class IntroductionViewModel(
    val marketingRepo: ConsentConfig
) : NetworkViewModel() {

    val slides: List<Slide> = DefaultSlides.slides

}
