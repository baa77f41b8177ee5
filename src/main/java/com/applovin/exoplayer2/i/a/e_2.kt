/*
 * Static helpers: map position indexes 1 to 7 to an integer code or a display name, add a protobuf
 * varint size to three other sizes, read a binder from a parcel and recycle it, join strings,
 * attach a style span, and append text before logging. The methods share no state and can be
 * called in any order.
 */
package com.applovin.exoplayer2.i.a

import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import com.applovin.mediation.adapters.ByteDanceMediationAdapter
import com.explorestack.protobuf.CodedOutputStream
import com.google.android.gms.dynamic.IObjectWrapper
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment

import util.CollectionUtils

import org.json.JSONObject

object e_2 {

    /** Maps a position index (1..7) to its Gravity value. */
    @JvmStatic
    fun a(index: Int): Int {
        // Any index outside 1..7, 0 included, throws NullPointerException instead of returning a
        // default.
        return when (index) {
            1 -> 51
            2 -> 49
            3 -> 53
            4 -> 17
            5 -> 83
            6 -> 81
            7 -> 85
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun b(value: Int, size1: Int, size2: Int, size3: Int): Int {
        // The varint size is 1 byte for 0..127 and 2 bytes for 128..16383, so b(200, 3, 4, 5)
        // gives 2 + 3 + 4 + 5 = 14.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3
    }

    @JvmStatic
    fun c(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The parcel is recycled once the binder is read, so the caller must not touch it after
        // this call.
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun d(list: List<*>, key: String, function: Function1<*, *>, label: String, values: List<*>): Any? {
        return CollectionUtils.firstOf(values)
    }

    @JvmStatic
    fun e(first: String?, second: String?, third: String?, fourth: String?): String {
        // A null argument adds the text "null" to the result instead of throwing.
        return first + second + third + fourth
    }

    @JvmStatic
    fun f(json: JSONObject, key: String, environment: ParsingEnvironment, label: String): Function1<*, *>? {
        return STRING_TO_COLOR_INT
    }

    @JvmStatic
    fun g(style: Int, builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
        builder.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun h(builder: StringBuilder, text: String?, adapter: ByteDanceMediationAdapter) {
        builder.append(text)
        // The adapter logs everything the builder holds, not only text, and the builder keeps the
        // appended text afterwards.
        adapter.log(builder.toString())
    }

    /** Returns the name of a position index (1..7). */
    @JvmStatic
    fun i(index: Int): String {
        // Unlike a, an unknown index here does not throw but yields the literal text "null".
        return when (index) {
            1 -> "TopLeft"
            2 -> "TopCenter"
            3 -> "TopRight"
            4 -> "Center"
            5 -> "BottomLeft"
            6 -> "BottomCenter"
            7 -> "BottomRight"
            else -> "null"
        }
    }
}
