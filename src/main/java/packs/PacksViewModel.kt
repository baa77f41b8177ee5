/*
 * Exposes the pack list as LiveData, seeded from the catalog at creation and replaced after
 * unlocks.
 */
package packs

import app.launch.NetworkViewModel
import app.store.PackCatalog
import androidx.lifecycle.MutableLiveData
import uimodel.ListItem

class PacksViewModel(val packUiModelMapper: PackCatalog) : NetworkViewModel() {

    val packs: MutableLiveData<List<ListItem>> = MutableLiveData(packUiModelMapper.buildPacks())
}
