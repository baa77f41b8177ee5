/*
 * An abstract base type whose behavior comes entirely from NetworkViewModel.
 */
package app.base2

import app.launch.NetworkViewModel

abstract class BaseFragment : NetworkViewModel()
