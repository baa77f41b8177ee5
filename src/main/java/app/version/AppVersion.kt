package app.version

import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * Version of the installed game (package com.mojang.minecraftpe).
 */
object AppVersion {
    private const val GAME_PACKAGE = "com.mojang.minecraftpe"

    /** The game's version name, "0.0" when it is not installed. */
    fun getVersionName(): String = versionName(GlobalContext.get().get<Context>()) ?: "0.0"

    /** "major.minor" as major * 1000 + minor; 0 when the game is not installed or the name is unreadable. */
    fun getCurrentVersion(context: Context): Int = try {
        versionName(context)!!.split(".").let { it[0].toInt() * 1000 + it[1].toInt() }
    } catch (e: Exception) {
        0
    }

    private fun versionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(GAME_PACKAGE, 0).versionName
    } catch (e: Exception) {
        null
    }
}
