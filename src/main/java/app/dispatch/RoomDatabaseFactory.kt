/*
 * Returns a RoomDatabase.Builder for a named database, but first rejects any name that fails the
 * lf.n_2.m check.
 */
package app.dispatch

import android.content.Context

fun <T : RoomDatabase> databaseBuilder(
    context: Context,
    klass: Class<T>,
    name: String?
): RoomDatabase.Builder<T> {
    // require throws IllegalArgumentException with this message, so no builder is made for a
    // rejected name.
    require(!lf.n_2.m(name)) {
        "Cannot build a database with null or empty name." +
                " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
    }
    return RoomDatabase.Builder(context, klass, name)
}
