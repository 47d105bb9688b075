/*
 * Runs a media scan as a background job: doWork calls scanMedia on the ScanDatabase given to the
 * constructor and returns the integer it yields as output data under "key-data-scan-media". Any
 * exception is logged and still ends in a success result, with 0 under that key.
 */
package com.samsung.android.mediaguardian.presentation.home.work;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.util.DebugLog;

import kotlin.coroutines.Continuation;

import usecase.ScanDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScanDataBaseWork
        extends CoroutineWorker {
    public static final Companion Companion = new Companion(null);

    public final ScanDatabase scanDB;


    public ScanDataBaseWork(Context context, WorkerParameters workerParameters, ScanDatabase scanDB) {
        super(context, workerParameters);


        this.scanDB = scanDB;
    }


    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {

        DebugLog.logInfo("ScanDataBaseWork", "doWork");

        ListenableWorker.Result workResult;
        try {
            int result = this.scanDB.scanMedia();

            DebugLog.logInfo("ScanDataBaseWork", "result " + result);

            // Readers of the output find the scan count under this key; the catch branch writes
            // the same key with 0, so the value is present on every path.
            Data data = new Data.Builder().putInt("key-data-scan-media", result).build();
            workResult = ListenableWorker.Result.success(data);

        } catch (Exception e) {
            DebugLog.logError("ScanDataBaseWork", "doWork failed " + e);
            Data data = new Data.Builder().putInt("key-data-scan-media", 0).build();
            workResult = ListenableWorker.Result.success(data);

        }
        return workResult;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
