/*
 * Builds the duplicate-key message from the factory's type and the mapping and always throws, so
 * callers never continue past it.
 */
package registry

import errors.DuplicateDefinitionException
import definition.ServiceFactory

object DuplicateDefinitions {
    @JvmStatic
    fun throwDuplicate(factory : ServiceFactory<*>, mapping: String) {
        val msg = "Already existing definition for ${factory.type} at $mapping"
        throw DuplicateDefinitionException(msg)
    }
}
