/*
 * Room database declaration that exposes the single ContentDao accessor.
 */
package mini.tools.minecrafttextures.data.local

import androidx.room.RoomDatabase
import app.content.ContentDao

abstract class MainDatabase : RoomDatabase() {
    abstract fun contentDao(): ContentDao
}
