package minecraft.textures.model

/**
 * Content categories: each value's name is its bundled asset "<name>.json" and its local list path;
 * title is matched to a content type, id is sent as the category id.
 */
enum class ContentCategory(val title: String, val id: Int) {
    Realistic("Realistic", 1),
    Simple("Simple", 2),
    Fantasy("Fantasy", 3),
    Medieval("Medieval", 4),
    Modern("Modern", 5),
    PvP("PvP", 6);

    val path: String get() = name
}
