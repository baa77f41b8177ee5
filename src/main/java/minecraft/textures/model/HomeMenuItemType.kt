/*
 * Lists the kinds of home menu entries, each paired with a lowercase label.
 */
package minecraft.textures.model

enum class HomeMenuItemType(val label: String) {

    FUNCTION("function"),

    WEB("web"),

    APP("app"),

    UNSUPPORTED("unsupported")

}
