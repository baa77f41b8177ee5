/*
 * Forwards a clicked item's tag to the utility fragment's handleItemClick.
 */
package app.utility

class ItemClickFunction(
    private val receiver: UtilityFragment<*>
) : (String) -> Unit {
    override fun invoke(tag: String) {
        receiver.handleItemClick(tag)
    }
}
