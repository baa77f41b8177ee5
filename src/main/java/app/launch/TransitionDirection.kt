package app.launch

/** The direction a screen slides in and out: sideways or from the bottom. */
enum class TransitionDirection { HORIZONTAL, VERTICAL }
