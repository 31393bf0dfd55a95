/*
 * Writes text to an app-private log file and shares that file through a send intent. Each write
 * runs on an IO thread. A shared flag and a first-in-first-out queue make sure only one write runs
 * at a time. When a write ends, it starts the next queued write, and the flag is cleared only once
 * the queue is empty. The global app must be assigned before any of these functions are called.
 */
package com.live.mepl

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.live.mepl.ui.utils.CompletableObserverEx
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

const val networkLogFile = "mepl_error_log_file.txt"

/** Get Mepl log file location as Uri */
fun getLogfile(): Uri {
    // Same file that openFileOutput writes to, since both use filesDir and networkLogFile.
    val logFile = File(
        "${app.filesDir}" + "${File.separator}" + networkLogFile
    )
    // FileProvider throws IllegalArgumentException if no provider with this authority covers the
    // file's directory.
    return FileProvider.getUriForFile(
        app, "${app.packageName}.fileprovider", logFile
    )
}

/** Current date as String */
private val dateStamp
    get() = "------------------------- ${Date()}: -------------------------\n"

/** Write current date to Mepl log file */
fun writeDate() = writeFile(dateStamp)

/** Write data to Mepl log file with the default mode */
fun writeFileJava(fileContents: String) = writeFile(fileContents)

/** Write data to Mepl log file; writes requested while one is running are queued */
fun writeFile(fileContents: String, mode: Int = Context.MODE_APPEND, skipCheck: Boolean = false) {
    // For example, if writes A and B are requested together, A runs and B is queued. When A ends,
    // nextLog removes B and writes it with skipCheck true, which bypasses the still-set flag.
    if (skipCheck || !logOperationRunning) {
        logOperationRunning = true
        fun nextLog() {
            if (logOperationParams.isNotEmpty())
                with(logOperationParams.removeAt(0)) {
                    writeFile(first, second, true)
                }
            else logOperationRunning = false
        }
        Completable.fromCallable {
            // With the default MODE_APPEND the text is appended. A queued write keeps the mode it
            // was requested with.
            app.openFileOutput(networkLogFile, mode)?.use {
                it.write(fileContents.toByteArray())
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CompletableObserverEx().apply {
                onSubscribe {}
                // Advancing on error keeps one failed write from stalling the queued ones.
                onError {
                    it.printStackTrace()
                    nextLog()
                }
                onComplete {
                    nextLog()
                }
            })
    } else logOperationParams.add(Pair(fileContents, mode))
}

fun AppCompatActivity.sendLog() {
    startActivity(Intent.createChooser(
        Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app-support.example"))
            putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.app_name)} 1.30 (12) Mepl Log")
            putExtra(Intent.EXTRA_TEXT, "Mepl Log attached, PFA")
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(getLogfile()))
            // Lets the chosen receiving app open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }, "Share Mepl Log"))
}

/**
 * Accessing it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var app: MeplLiveApp
private var logOperationRunning = false
/**
 * Holds each pending write's text and mode, in the order they were requested.
 */
private var logOperationParams = arrayListOf<Pair<String, Int>>()
