package home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import android.view.MenuItem
import textures.minecraft.pe.free.R

/** Bottom navigation of Home: New, Favorites and Installed open the content list of that type; Home stays. */
class BottomNavListener(private val navigation: BottomNavigationView) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val type = when (item.itemId) {
            R.id.actionNew -> "New"
            R.id.actionFavorites -> "Favorites"
            R.id.actionInstalled -> "Downloaded"
            else -> return true
        }
        DispatchRunnable(1, navigation, type).run()
        return false
    }
}
