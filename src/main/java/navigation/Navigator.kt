package navigation

/** The app's navigator; one shared instance, made with the class. */
class Navigator private constructor() {
    companion object {
        val instance: Navigator? = Navigator()
    }
}
