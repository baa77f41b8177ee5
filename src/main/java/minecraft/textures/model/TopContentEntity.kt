/*
 * Wraps a response whose "textures" array holds ContentEntity records, and is null when that array
 * is absent.
 */
package minecraft.textures.model

import com.google.gson.annotations.SerializedName

data class TopContentEntity(@SerializedName("textures") var textures: List<ContentEntity>?)
