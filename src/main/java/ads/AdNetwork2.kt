package ads

/**
 * label is a short network name, e.g. "max" for APP_LOVIN, "adx" for AD_MANAGER.
 */
enum class AdNetwork2 private constructor(val label: String) {
    ADMOB("admob"),
    STARTIO("startio"),
    APP_LOVIN("max"),
    AD_MANAGER("adx"),
    PAG("pag"),
    APPODEAL("appodeal");
}
