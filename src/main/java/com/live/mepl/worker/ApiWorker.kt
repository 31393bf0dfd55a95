/*
 * Replays queued HTTP requests from the Room table while a network connection is available.
 * initWorkManager schedules a single unique periodic job. Each run reads every pending row, posts
 * it with its stored headers and body, and deletes the row only when the response is successful.
 * Rows whose requests fail stay in the table for the next period.
 */
package com.live.mepl.worker

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.live.mepl.MeplLiveApp
import com.live.mepl.networks.okHttpClient
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

class ApiWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        const val TAG = "ApiWorker"

        /**
         * Content type used for every replayed body, so stored bodies go out as JSON text.
         */
        val JSON: MediaType = "application/json; charset=utf-8".toMediaType();

        /**
         * The job runs only under the CONNECTED constraint, so queued rows are not attempted while
         * offline.
         */
        fun initWorkManager() {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            Log.d("InternetConnectionLost","doWork Manager apis : initWorkManager")
            // 15 minutes, the shortest periodic interval WorkManager accepts.
            val request = PeriodicWorkRequest.Builder(ApiWorker::class.java, PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(TAG)
                .build()

            // REPLACE cancels any job already queued under this unique name and enqueues the new
            // one, so each call restarts the schedule.
            WorkManager.getInstance()
                .enqueueUniquePeriodicWork("backgroundRequest", ExistingPeriodicWorkPolicy.REPLACE,
                    request);

            // see work info
            WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("backgroundRequest")
                .observeForever {
                    // The observer stays attached for the app's lifetime and logs every work-info
                    // change.
                    it?.let {
                        if (it.isNotEmpty()) {
                            for (i in it.indices)
                                Timber.i("workInfo is %s", it.get(i))
                        }
                    }
                }
        }
    }

    /**
     * Runs on WorkManager's background thread, which permits the blocking database read and the
     * synchronous execute calls. If the context is not a MeplLiveApp or there is no database,
     * nothing is sent and the run still reports success.
     */
    override fun doWork(): Result {
        Timber.i("doWork:")
        (applicationContext as? MeplLiveApp)?.let { app ->
            if (!app.isSyncingRunning) {
                // Marks a sync as in progress; the flag is cleared after the loop.
                app.isSyncingRunning = true
            }
            Log.d("InternetConnectionLost","doWork Manager apis : doWork")
            val gson = Gson()
            ApiDatabase.database?.let { database ->
                val apis = ArrayList(database.apiPendingDao().getApis())

                // Works on a snapshot, so rows queued during this run wait for the next one.
                while(!apis.isEmpty()) {
                    val api = apis.removeAt(0)
                    // A null body is sent as an empty string.
                    val body = RequestBody.create(JSON, api.body ?: "")
                    Log.d("InternetConnectionLost","doWork Manager apis : okHttpClient.RequestBody("+body)
                    val request = Request.Builder().url(api.url)

                    // Headers are parsed as a flat JSON object; for example
                    // {"Accept":"application/json"} adds a single Accept header.
                    val headers: HashMap<String, String> = gson.fromJson(api.headers, object : TypeToken<HashMap<String, String>>() {}.type)
                    headers.forEach { header ->
                        request.addHeader(header.key, header.value)
                    }

                    // execute blocks until the response arrives, and use closes the response after
                    // its body is read for the log.
                    request.post(body).build().let { request ->
                        okHttpClient.newCall(request).execute().use { response ->
                            Log.d("InternetConnectionLost","doWork Manager apis : okHttpClient.newCall("+(response.body?.string()?:""))
                            // A row goes only once the server has taken it; the rest wait for a later run.
                            if (response.isSuccessful) database.apiPendingDao().deleteApis(listOf(api))
                        }
                    }
                }

            }
            // Cleared whether or not any row succeeded.
            app.isSyncingRunning = false
        }
        // Reports success whatever each row's outcome; failed rows are retried by later periodic
        // runs, not by a WorkManager retry.
        return Result.success(Data.EMPTY)
    }
}
