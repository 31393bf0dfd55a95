/*
 * Room database that holds the queue of pending API requests.
 */
package com.live.mepl.worker

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.live.mepl.app

@Database(entities = [ApiPending::class], version = 1, exportSchema = false)
abstract class ApiDatabase : RoomDatabase() {
    companion object {
        /**
         * Built from the app context on the first read; assigning null makes the next read build
         * it again.
         */
        var database:ApiDatabase? = null
            get() {
                if (field == null) {
                    field = Room.databaseBuilder(app, ApiDatabase::class.java, "mepl_api.db").build()
                }
                return field
            }
    }

    abstract fun apiPendingDao(): ApiPendingDao
}
