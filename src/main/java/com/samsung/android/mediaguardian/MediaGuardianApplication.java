/*
 * Application root that builds the Dagger AppComponent for injection and gives WorkManager a
 * configuration that uses workerFactory. On each process start it cancels all WorkManager work and
 * installs the analytics event logger before any screen runs.
 */
package com.samsung.android.mediaguardian;

import androidx.work.Configuration;

import analytics.Analytics;

import app.di.AppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import factory.AppWorkerFactory;

import app.logging.AnalyticsEventLogger;

import androidx.work.WorkManager;

public class MediaGuardianApplication extends DaggerApplication implements Configuration.Provider {

  /**
   * Passed as is to the WorkManager configuration, so it must be set before WorkManager first asks
   * for that configuration.
   */
  public AppWorkerFactory workerFactory;

  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder()
      .setWorkerFactory(workerFactory)
      .build();
  }

  @Override
  public AndroidInjector<? extends DaggerApplication> applicationInjector() {
    return AppComponent.builder().application(this).build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Cancels every queued or periodic job, including work scheduled in an earlier process, each
    // time the app starts.
    WorkManager.getInstance(this).cancelAllWork();
    Analytics.setLogger(new AnalyticsEventLogger(this));
  }
}
