/*
 * Extends BaseActivity by inflating getLayoutId through data binding after super.onCreate, making
 * the activity the binding's lifecycle owner, then calling setupToolbar, setupListeners and
 * observeViewModel in that order. Default observation sends loading states to ObserverAdapter and
 * errors to TaskResultObserver.
 */
package app.launch

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.observers.TaskResultObserver

abstract class BaseDataBindingActivity<B : ViewDataBinding, V : NetworkViewModel> : BaseActivity() {

    /**
     * Unset until onCreate runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    protected abstract fun getViewModel(): V

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = getLayoutId()
        binding = DataBindingUtil.setContentView(this, layout)
        binding!!.lifecycleOwner = this

        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    protected open fun setupToolbar() {
    }

    protected open fun setupListeners() {
    }

    protected open fun observeViewModel() {
        getViewModel().let {
            // DEFAULT_ID 1 selects ObserverAdapter's data-binding-activity branch, which requires
            // Boolean values.
            it.loading.observe(this, ObserverAdapter(this, DEFAULT_ID))
            it.error.observe(this, TaskResultObserver(this, 2))
        }
    }

    companion object {
        private const val DEFAULT_ID = 1
    }
}
