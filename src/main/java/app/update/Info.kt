package app.update

/** The "version_info" remote JSON: what is new, the latest version code, whether it is forced. */
data class Info(
    val whatNew: String?,
    val lastVersion: Int?,
    val forceUpdate: Boolean
)
