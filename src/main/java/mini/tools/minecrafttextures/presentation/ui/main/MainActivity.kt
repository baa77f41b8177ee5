/*
 * Main activity built on BaseMainActivity that supplies HomeFragment as its start fragment.
 */
package mini.tools.minecrafttextures.presentation.ui.main

import androidx.fragment.app.Fragment
import app.launch.BaseMainActivity
import app.launch.MainViewModel
import home.HomeFragment

class MainActivity: BaseMainActivity<MainViewModel>() {
    override fun getStartFragment(): Fragment = HomeFragment()
}
