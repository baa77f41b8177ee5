package app.locale.model

/** A language the app offers, with its ISO 639-1 code. */
enum class AppLanguage(val code: String) {
    ENGLISH("en"), PORTUGUESE("pt"), SPANISH("es"), TURKISH("tr"), INDONESIAN("in"), THAI("th"),
    RUSSIA("ru"), ARABIC("ar"), POLISH("pl"), VIETNAMESE("vi"), ROMANIAN("ro"), GERMAN("de"),
    MALAY("ms"), HUNGARIAN("hu"), KOREAN("ko"), FRENCH("fr"), CZECH("cs"), ITALIAN("it"),
    CHINESE("zh"), JAPANESE("ja"),
}
