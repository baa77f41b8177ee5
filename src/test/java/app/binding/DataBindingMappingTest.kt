/*
 * Inflates item_purchase_value_view through DataBindingUtil and checks that the generated binding
 * maps its fields onto the inflated views.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import purchasebinding.ItemPurchaseValueViewBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingMappingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatedLayoutGetsItsBindingThroughTheMappers() {
        val binding = DataBindingUtil.inflate<ItemPurchaseValueViewBinding>(
            LayoutInflater.from(context), mini.moon.iapv4.R.layout.item_purchase_value_view, FrameLayout(context), false)
        assertSame(binding.root.findViewById(mini.moon.iapv4.R.id.tv_value_price), binding.price)
        // The background field is the root view itself.
        assertSame(binding.root, binding.background)
        // getBinding on the root returns the same binding object that inflate produced.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
    }
}
