/*
 * Routes one View click to a handler chosen by kind, casting first and second to the types that
 * kind expects.
 */
package dispatch2

import android.view.View
import app.recommendation.RecommendedAppAdapter
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import kotlin.jvm.functions.Function1
import mini.moon.recommendation.ItemRecommendedApp
import shop.coin.GetCoinItem

class ClickDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 and 1 forward both payloads and the clicked view. Kind 2 passes only the item to
        // the stored function. Any other kind opens the download page. A payload of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> o8_2.a(first as o8_2, second as c8_2, view)
            1 -> g_2.a(first as g_2, second as MenuAction, view)
            2 -> {
                val function = first as Function1<GetCoinItem, Unit>
                val item = second as GetCoinItem
                function.invoke(item)
            }
            else -> {
                val holder = first as RecommendedAppAdapter.AppViewHolder
                val app = second as ItemRecommendedApp
                holder.openDownloadPage(app)
            }
        }
    }
}
