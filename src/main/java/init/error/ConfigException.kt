/*
 * Throwable subclass that carries only an optional, possibly null, message.
 */
package init.error

class ConfigException(message: String?) : Throwable(message)
