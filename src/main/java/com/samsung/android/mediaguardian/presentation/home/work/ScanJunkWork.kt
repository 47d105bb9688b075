/*
 * Runs a junk scan as a background work job and reports the scan's integer result as output data,
 * taking at least two seconds in every case. Success and failure share the same timing pad and
 * both end in a successful result, with failures reported as 0.
 */
package com.samsung.android.mediaguardian.presentation.home.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import usecase.ScanDatabase
import kotlinx.coroutines.delay
import app.util.DebugLog

internal class ScanJunkWork(
    context: Context,
    workerParameters: WorkerParameters,
    private val scanDB: ScanDatabase
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        DebugLog.logInfo("ScanJunkWork", "doWork")
        // The start time is taken before the scan so the pad below counts the whole job.
        val st = System.currentTimeMillis()
        val limitTime = 2000L
        return try {
            val scan = scanDB.scanJunk()
            val data = Data.Builder().putInt(KEY_DATA_RESULT, scan).build()
            val et = System.currentTimeMillis()
            // For example, a scan taking 500 ms waits another 1500 ms, while one taking 2500 ms
            // returns at once.
            if (et - st < limitTime) {
                delay(limitTime - (et - st))
            }
            DebugLog.logInfo("ScanJunkWork", "result $scan")
            Result.success(data)
        } catch (e: Exception) {
            // A thrown scan still returns success with 0, so the job is neither retried nor marked
            // failed.
            val data = Data.Builder().putInt(KEY_DATA_RESULT, 0).build()
            val et = System.currentTimeMillis()
            if (et - st < limitTime) {
                delay(limitTime - (et - st))
            }
            DebugLog.logError("ScanJunkWork", "doWork fail $e")
            Result.success(data)
        }
    }

    companion object {
        /**
         * Observers read the scan result from the job's output under this key.
         */
        const val KEY_DATA_RESULT = "key-data-scan-junk"
    }
}
