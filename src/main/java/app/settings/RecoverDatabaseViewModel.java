/*
 * Starts and stops the database recovery foreground service and turns its broadcast status updates
 * into LiveData. startRecovery registers the receiver through the use case, then sends
 * StartService. Each matching broadcast posts its status to progressMutable, and a status of -1 or
 * 8 triggers stopRecovery.
 */
package app.settings;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.DebugLog;

import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseService;

import usecase.RecoverDatabaseUseCase;

public final class RecoverDatabaseViewModel extends AndroidViewModel {
	public final RecoverDatabaseUseCase recoverDatabase;
	public final Context appContext;
	public MutableLiveData<Integer> progressMutable;
	public final BroadcastReceiver recoveryReceiver;

	public RecoverDatabaseViewModel(Application application, RecoverDatabaseUseCase recoverDatabase) {
		super(application);
		this.recoverDatabase = recoverDatabase;
		// The application context is kept so that the receiver can call stopRecovery without
		// holding an Activity.
		this.appContext = getApplication().getApplicationContext();
		this.progressMutable = new MutableLiveData<>();
		this.recoveryReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if ("com.samsung.android.talrevex.RECOVERY".equals(intent.getAction())) {
					Bundle extras = intent.getExtras();
					int status = extras.getInt("status");
					DebugLog.logInfo("Media Guardian", "MP recovery step status : " + status);
					// postValue hands the status to the main thread, so observers of
					// getProgressLiveData get it there; quick successive posts may deliver only
					// the latest value.
					progressMutable.postValue(status);
					// statuses -1 and 8 stop the recovery service
					if (status == -1 || status == 8) {
						stopRecovery(appContext);
					}
				}
			}
		};
	}

	public final int getRecoveryStatus() {
		return this.recoverDatabase.getRecoveryStatus();
	}

	public final LiveData<Integer> getProgressLiveData() {
		return this.progressMutable;
	}

	public final void registerReceiver() {
		this.recoverDatabase.registerRecoveryReceiver(this.recoveryReceiver);
	}

	/**
	 * The receiver is registered before the service starts, so the first status broadcasts are not
	 * missed.
	 */
	public final void startRecovery(Context context) {
		this.registerReceiver();
		Intent intent = new Intent(context, RecoverDatabaseService.class);
		intent.putExtra("recovery_work_step", "StartService");
		context.startForegroundService(intent);
	}

	/**
	 * A stop is requested by sending the service another start intent with StopService as the
	 * step.
	 */
	public final void stopRecovery(Context context) {
		Intent intent = new Intent(context, RecoverDatabaseService.class);
		intent.putExtra("recovery_work_step", "StopService");
		context.startForegroundService(intent);
	}
}
