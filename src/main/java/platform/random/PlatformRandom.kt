package platform.random

import java.util.Random

/** Takes its random values from the [Random] held in [implStorage]. */
internal class PlatformRandom : AbstractPlatformRandom() {
    val implStorage = ImplStorage()
    /**
     * Fetched from implStorage on every call rather than cached in this object.
     */
    override val implementation: Random
        get() = implStorage.get()
}
