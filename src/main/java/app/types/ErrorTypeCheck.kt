/*
 * Function object that returns true when a type unwraps to an ErrorType.
 */
package app.types

import core.UnwrappedType
import inference.ErrorType

object ErrorTypeCheck : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        return type.unwrap() is ErrorType
    }

}
