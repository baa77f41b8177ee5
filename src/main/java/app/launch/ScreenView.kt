package app.launch

/**
 * A loading view that can also report and show an empty state.
 */
interface ScreenView : LoadingView {
  val isEmpty : Boolean
  fun showEmpty()
}
