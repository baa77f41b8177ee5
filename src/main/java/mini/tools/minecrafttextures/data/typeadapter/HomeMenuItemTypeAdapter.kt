package mini.tools.minecrafttextures.data.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import minecraft.textures.model.HomeMenuItemType

class HomeMenuItemTypeAdapter: TypeAdapter<HomeMenuItemType?>() {
    // Unknown or missing labels map to UNSUPPORTED; a failed read yields null.
    override fun read(reader: JsonReader?): HomeMenuItemType? = runCatching {
        // A value that is not a string makes nextString throw; it is skipped and reads as null, not UNSUPPORTED.
        val type = reader?.nextString()
        (if (type != null) {
            HomeMenuItemType.values().find { it.label.equals(type, true) }
        } else null) ?: HomeMenuItemType.UNSUPPORTED
    }.getOrElse { reader?.skipValue(); null }

    override fun write(writer: JsonWriter?, value: HomeMenuItemType?) {
        // A null type is written as JSON null.
        writer?.value(value?.label)
    }
}
