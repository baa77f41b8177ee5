// Stand-in for Toasty (es.dmoral.toasty.Toasty; not on these registries): a plain Toast placed by the
// configured gravity.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    private var gravity: Int? = null

    @JvmStatic
    fun success(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration).apply { gravity?.let { setGravity(it, 0, 0) } }

    class Config private constructor() {
        private var gravity: Int? = null

        fun setGravity(gravity: Int): Config = apply { this.gravity = gravity }

        fun apply() {
            Toasty.gravity = gravity
        }

        companion object {
            @JvmStatic
            fun getInstance() = Config()
        }
    }
}
