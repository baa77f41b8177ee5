/*
 * Stateless static helpers for arithmetic, layout rules, JSON, strings and logging, exposed to
 * Java through @JvmStatic. The object also serves as a track-selector invalidation listener that
 * forwards both of its callbacks. No method depends on another method or on stored state, so they
 * can be called in any order.
 */
package com.applovin.exoplayer2.util

import android.widget.RelativeLayout
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections

object Helpers : TrackSelector.InvalidationListener {
    
    // 1..3 are not terminal, 4 and 5 are; any other value is rejected.
    @JvmStatic
    fun isStateTerminal(i: Int) : Boolean = when (i) {
        1, 2, 3 -> false
        4, 5 -> true
        else -> throw NullPointerException()
    }

    /**
     * Example: (2 * 3) / 4 + 1 = 2.5. A zero f3 gives an infinite or NaN result rather than an
     * exception.
     */
    @JvmStatic
    fun scaleAndOffset(f1 : Float, f2 : Float, f3 : Float, f4 : Float) = ((f1 * f2) / f3) + f4

    /**
     * The division runs first and truncates: (7 / 2) * 3 + 1 = 10, not 11.5. A zero i2 throws
     * ArithmeticException.
     */
    @JvmStatic
    fun scaleAndOffsetInt(i1 : Int, i2 : Int, i3 : Int, i4 : Int) = ((i1 / i2) * i3) + i4

    @JvmStatic
    fun createLayoutParams(width : Int, height : Int, rule : Int) : RelativeLayout.LayoutParams {
        val layoutParams = RelativeLayout.LayoutParams(width, height)
        layoutParams.addRule(rule)
        return layoutParams
    }

    /**
     * Only env is used; the result is its logger whatever the other arguments are.
     */
    @JvmStatic
    fun getErrorLogger(jSONObject : JSONObject, key : String?, env : ParsingEnvironment, typeHelper : String?) : ParsingErrorLogger =
        env.logger

    @JvmStatic
    fun getCheckedListItem(ref1 : zzbl, index1 : Int, list : List<*>, index2 : Int) : Any? {
        zzh.zzh(
            ref1.name,
            index1,
            list
        )
        // An index2 outside the list throws IndexOutOfBoundsException.
        return list[index2]
    }

    @JvmStatic
    fun concatWithLong(_str : String, l : Long) : String {
        return StringBuilder(_str).append(l).toString()
    }

    /**
     * Single calls on the list are synchronized, but iterating it still needs a synchronized block
     * on the list.
     */
    @JvmStatic
    fun newSynchronizedList() = Collections.synchronizedList(ArrayList<Any?>())

    @JvmStatic
    fun createJsonObject(
        str1 : String, int1 : Int,
        str2 : String?, int2: Int) : JSONObject {
        val json = JSONObject()
        json.put(str1, int1)
        // If str2 equals str1, this put replaces the first value.
        json.put(str2, int2)
        return json
    }

    @JvmStatic
    fun addRuleWithSuffixId(str: String?,
                            i: Int,
                            layoutParams : RelativeLayout.LayoutParams,
                            rule: Int) {
        // The anchor id is the hash of the suffix starting at index i. For example, "id/foo" with
        // i = 3 uses "foo".hashCode(). A null str throws NullPointerException.
        layoutParams.addRule(rule,
            str!!.substring(i).hashCode()
        )
    }

    @JvmStatic
    fun logConcatenated(prefix: String,
                        suffix: String,
                        tag: String){
        com.applovin.exoplayer2.l.q_2.h(tag, StringBuilder(prefix)
            .append(suffix)
            .toString())
    }
    override fun onRendererCapabilitiesChanged(renderer: Renderer) {
        com.google.android.exoplayer2.trackselection.q_2.a(this, renderer)
    }
    override fun onTrackSelectionsInvalidated() {
        DownloadHelper.d()
    }
}
