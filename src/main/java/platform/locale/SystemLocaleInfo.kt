package platform.locale

import java.util.Locale
import java.util.TimeZone

/** Provide information about device language and timezone. */
class SystemLocaleInfo : LocaleInfo {
    /**
     * Both properties read the JVM defaults on every access, so later changes show.
     */
    override val language: String
        get() = Locale.getDefault().language

    override val timeZoneId: String
        get() = TimeZone.getDefault().id
}
