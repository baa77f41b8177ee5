/*
 * Base fragment that inflates layoutRes through data binding and hands the binding to subclasses,
 * which only supply the layout and override onViewBound.
 */
package app.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * binding is set in onCreateView; it must not be read before.
 */
abstract class BindingFragment<B : ViewDataBinding, V : NetworkViewModel> : BaseFragment<V>() {

  lateinit var binding: B
    private set

  @get:LayoutRes
  abstract val layoutRes: Int

  open fun onViewBound() {}

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
    // Ties binding-driven LiveData updates to the view's lifecycle, not the fragment's, so they
    // stop when the view is destroyed.
    binding!!.lifecycleOwner = viewLifecycleOwner
    return binding!!.root
  }

  final override fun onDestroyView() {
    super.onDestroyView()
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Runs the subclass hook before the base class's own onViewCreated handling.
    onViewBound()
    super.onViewCreated(view, savedInstanceState)
  }
}
