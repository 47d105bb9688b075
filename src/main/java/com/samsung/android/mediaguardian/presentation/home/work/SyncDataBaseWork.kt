/*
 * Syncs media into the database as a background work job and reports whether the sync succeeded as
 * a boolean output, taking at least two seconds in every case. Any exception is caught and turned
 * into a false result, and the job itself always ends in success.
 */
package com.samsung.android.mediaguardian.presentation.home.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import usecase.SyncMedia
import kotlinx.coroutines.delay
import app.util.DebugLog

/**
 * The application context, not the given one, is what the worker base class receives.
 */
class SyncDataBaseWork(context: Context, workerParams: WorkerParameters, private val syncMedia: SyncMedia) : CoroutineWorker(context.applicationContext, workerParams) {

    override suspend fun doWork(): Result {
        DebugLog.logInfo("SyncDataBaseWork", "doWork")
        val st = System.currentTimeMillis()
        val limitTime = 2000L
        return try {
            val result = syncMedia.sync()
            val data = Data.Builder().putBoolean(KEY_DATA_RESULT, result).build()
            val et = System.currentTimeMillis()
            // For example, a sync finishing in 300 ms is held for another 1700 ms before
            // returning.
            if (et - st < limitTime) {
                delay(limitTime - (et - st))
            }
            DebugLog.logInfo("SyncDataBaseWork", "result $result")
            Result.success(data)
        } catch (e: Exception) {
            // A thrown sync is reported as false but still returns success, so it is never
            // retried.
            val data = Data.Builder().putBoolean(KEY_DATA_RESULT, false).build()
            val et = System.currentTimeMillis()
            if (et - st < limitTime) {
                delay(limitTime - (et - st))
            }
            DebugLog.logError("SyncDataBaseWork", "result $e")
            Result.success(data)
        }
    }

    companion object {
        /**
         * Observers read the boolean sync outcome from the output under this key.
         */
        const val KEY_DATA_RESULT = "key-data"
    }
}
