/*
 * Immutable pairing of an ad object with its optional listener, stored as values in the callback
 * registries; equality and hashing cover both fields.
 */
package ads2

class AdCallbackPair<out A, out C : Any?>(
    val advertisement: A,
    val callback: C?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdCallbackPair<*, *>) return false
        return advertisement == other.advertisement && callback == other.callback
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so an advertisement hashing to 2 and a callback hashing to 5 give
        // 2*31+5 = 67.
        return (advertisement?.hashCode() ?: 0) * 31 + (callback?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AppodealListener(advertisement=$advertisement, callback=$callback)"
    }
}
