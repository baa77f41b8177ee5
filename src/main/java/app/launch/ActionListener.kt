/*
 * Callback contract with one hook for confirming and one for cancelling.
 */
package app.launch

interface ActionListener {
  fun onConfirm()
  fun onCancel()
}
