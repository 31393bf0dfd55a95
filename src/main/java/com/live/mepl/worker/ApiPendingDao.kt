/*
 * Room access to the pending-request table. Inserts replace any row with an equal id, and
 * deleteApis removes the rows whose primary keys match the given items.
 */
package com.live.mepl.worker

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ApiPendingDao {
    @Query("SELECT * FROM ApiPending")
    fun getApis(): List<ApiPending>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApi(apiPending: ApiPending): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApis(apiPendingList: List<ApiPending>): List<Long>

    @Delete
    fun deleteApis(apiPending: List<ApiPending>)

    @Query("DELETE FROM ApiPending")
    fun deleteAll()
}
