package app.dispatch3

internal object UndeliveredElements {
    /**
     * Calls [onUndelivered] handler and handles thrown exceptions (if any).
     * It wraps thrown exception into [UndeliveredElementException] (or adds it
     * as suppressed to [exception] if that is not null and has another cause) and returns it.
     */
    @JvmStatic
    fun <E> callUndeliveredElement(onUndelivered: (E) -> Unit, element: E, exception: UndeliveredElementException?): UndeliveredElementException? {
        try {
            onUndelivered.invoke(element)
        } catch (throwable: Throwable) {
            // A new exception is returned when none is pending, or when the handler rethrew the
            // pending one's own cause, so that cause is never suppressed into itself.
            if (exception == null || exception.cause === throwable) {
                return UndeliveredElementException("Exception in undelivered element handler for $element", throwable)
            }
            exception.addSuppressed(throwable)
        }
        // Returns the argument unchanged, possibly null, when the handler completes normally.
        return exception
    }
}
