/*
 * Queued request row with a url, a method, headers stored as a JSON string map and an optional
 * body; an id of 0 lets Room assign the key.
 */
package com.live.mepl.worker

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "ApiPending")
data class ApiPending (
    @PrimaryKey(autoGenerate=true)
    var id: Long = 0,
    var url: String = "",
    var method: String = "POST",
    var headers: String = "",
    var body: String? = null
) : Parcelable
