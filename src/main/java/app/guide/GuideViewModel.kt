/*
 * Holds the settings repository for the guide screen and a live list of five fixed steps, each
 * with a string resource, and an image address only for steps 4 and 5.
 */
package app.guide

import androidx.lifecycle.MutableLiveData
import app.launch.NetworkViewModel
import app.repo.RemoteSettings
import textures.minecraft.pe.free.R
import uimodel.GuideUiModel

class GuideViewModel(val remoteConfigRepo: RemoteSettings) : NetworkViewModel() {
    /**
     * Filled at construction, so any observer gets the list as soon as it subscribes.
     */
    val guidesLiveData: MutableLiveData<List<GuideUiModel>> = MutableLiveData(
        listOf(
            GuideUiModel(step = 1, textRes = R.string.help_1, imageUrl = null),
            GuideUiModel(step = 2, textRes = R.string.help_2, imageUrl = null),
            GuideUiModel(step = 3, textRes = R.string.help_3, imageUrl = null),
            GuideUiModel(step = 4, textRes = R.string.help_4, imageUrl = "https://downloads.example/guide/step-4"),
            GuideUiModel(step = 5, textRes = R.string.help_5, imageUrl = "https://downloads.example/guide/step-5")
        )
    )

}
