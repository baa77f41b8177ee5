package app.launch

/**
 * A DialogHost that can also report and clear a loading state.
 */
interface LoadingView : DialogHost {

  val isLoading : Boolean

  fun hideLoading()
}
