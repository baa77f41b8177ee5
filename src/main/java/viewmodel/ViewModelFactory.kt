/*
 * Builds view models by passing the spec's qualifier, clazz and parameters to creator.a and
 * casting the result to the requested type.
 */
package viewmodel

import a1.c_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import injection.InstanceSpec
import pl.h_2

class ViewModelFactory<T : ViewModel>(
  private val creator: h_2,
  private val spec: InstanceSpec<T>
) : ViewModelProvider.Factory {
  override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
    return with(spec) {
      // The requested modelClass plays no part here, and the instance comes from the spec alone.
      @Suppress("UNCHECKED_CAST")
      creator.a(qualifier, clazz, parameters) as VM
    }
  }

  /**
   * This overload delegates, so extras are not consulted.
   */
  override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: c_2): VM {
    return create(modelClass)
  }
}
