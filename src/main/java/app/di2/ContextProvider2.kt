/*
 * Returns the single captured Context on every call and ignores both scope and parameters.
 */
package app.di2

import android.content.Context

class ContextProvider2(private val context: Context) : (pl.h_2, ml.a_2) -> Context {
    override fun invoke(scope: pl.h_2, parameters: ml.a_2): Context = context
}
