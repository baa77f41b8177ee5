package app.update

/** A forced-update prompt read from the "force_update" remote JSON. */
data class Action(
    val title: String?,
    val description: String?,
    val packagePlay: String?,
    val cta: String?
)
