/*
 * Dialog host that can also report whether it is currently loading.
 */
package app.launch

interface LoadingView : DialogHost {

  fun isLoading(): Boolean
}
