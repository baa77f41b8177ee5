/*
 * Gson adapter that turns an item type into its code string and back, matching codes without
 * regard to case when reading.
 */
package mini.moon.core.data.entity.coin

import shop.coin.ItemType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class GetCoinItemTypeAdapter : TypeAdapter<ItemType>() {

    override fun read(reader: JsonReader?): ItemType? {
        return try {
            // An unknown code or a null reader gives UNSUPPORTED; a token nextString cannot read,
            // such as JSON null, is skipped and read as null.
            reader?.nextString()?.let { v ->
                ItemType.values()
                    .find { it.code.equals(v, true) }
            }
                ?: ItemType.UNSUPPORTED
        } catch (t: Throwable) {
            reader?.skipValue()
            null
        }
    }

    override fun write(writer: JsonWriter?, value: ItemType?) {
        writer?.value(value?.code)
    }

}
