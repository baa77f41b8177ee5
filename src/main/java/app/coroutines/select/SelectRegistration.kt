/*
 * Lets a clause offer itself and a result to a select, which returns whether the clause was
 * accepted.
 */
package app.coroutines.select

interface SelectRegistration<R> {
    fun trySelect(clauseObject: Any, result: Any?): Boolean
}
