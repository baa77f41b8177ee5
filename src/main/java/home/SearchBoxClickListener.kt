/*
 * Opens CommonEditTextActivity through the fragment's activityResultLauncher and passes the
 * current titleView text as "arg_input" when it is non-null. The result goes to the
 * HomeMenuListener registered in HomeFragment.
 */
package home

import android.content.Intent
import android.view.View
import mini.moon.common.edittext.CommonEditTextActivity

class SearchBoxClickListener(val fragment: HomeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireContext()
        val text = fragment.binding.titleView.text
        val launcher = fragment.activityResultLauncher
        val intent = Intent(context, CommonEditTextActivity::class.java)
        if (text != null) {
            intent.putExtra("arg_input", text)
        }
        launcher.launch(intent)
    }
}
