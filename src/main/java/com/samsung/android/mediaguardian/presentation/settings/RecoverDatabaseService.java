package com.samsung.android.mediaguardian.presentation.settings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.samsung.android.mediaguardian.R;

import app.util.DebugLog;
import talrevex.MediaRecovery;

/**
 * Runs the media database recovery in the foreground. "StartService" (extra
 * "recovery_work_step") starts MediaRecovery at the step it has persisted, or resumes it there;
 * MediaRecovery goes on from step to step by itself and each status it reports is broadcast
 * within the app. "StopService" ends the service.
 */
public class RecoverDatabaseService extends Service {
    private static final String CHANNEL_ID = "recover_database";
    private static final int NOTIFICATION_ID = 1;

    public MediaRecovery mediaRecovery;

    /** Hands each status of the recovery on to the receivers registered within the app. */
    public final BroadcastReceiver statusForwarder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both steps arrive through startForegroundService, so each must go to the foreground.
        startForeground(NOTIFICATION_ID, buildNotification());
        String step = intent != null ? intent.getStringExtra("recovery_work_step") : null;
        DebugLog.logInfo("RecoverDatabaseService", "recovery_work_step " + step);
        if ("StartService".equals(step)) {
            if (mediaRecovery == null) {
                mediaRecovery = new MediaRecovery(getApplicationContext(), statusForwarder);
                mediaRecovery.runCurrentStep();
            }
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.recover_database_title), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.notification_recovering_database))
                .setOngoing(true)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
