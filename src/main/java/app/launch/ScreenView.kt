/*
 * Loading-capable dialog host that can also check and show an empty state.
 */
package app.launch

interface ScreenView : LoadingView {
  fun isEmpty(): Boolean
  fun showEmpty()
}
