/*
 * Holds factories keyed by string and refuses to replace an existing key unless the caller allows
 * override.
 */
package registry

import definition.BeanDefinition
import definition.ServiceFactory
import listener.RegistryListener

class DefinitionRegistry(
    val flag: Boolean = false,
) {
    val definitions = HashSet<BeanDefinition<*>>()
    val factories = HashMap<String, ServiceFactory<*>>()
    val listeners: HashSet<RegistryListener> = HashSet()


    /**
     * register("a", f1, false) followed by register("a", f2, false) throws
     * DuplicateDefinitionException; with override true, the second call replaces f1 with f2. Only
     * factories changes here.
     */
    fun register(mapping: String, factory: ServiceFactory<*>, override: Boolean) {

        if (!override) {
            if (mapping in factories) DuplicateDefinitions.throwDuplicate(factory, mapping)
        }
        factories[mapping] = factory
    }

}
