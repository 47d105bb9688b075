package com.samsung.android.mediaguardian;

import androidx.work.Configuration;

import analytics.Analytics;

import di.DaggerAppComponent;

import e7.b_2;
import e7.c_2;

import factory.AppWorkerFactory;

import app.logging.EventLogger;

import n2.u_2;

public class MediaGuardianApplication extends c_2 implements Configuration.Provider {

  public AppWorkerFactory workerFactory;

  @Override
  public Configuration getWorkManagerConfiguration() {
    // workerFactory is read each time the configuration is requested, so it must already be
    // assigned by then.
    return new Configuration.Builder()
      .b(workerFactory)
      .build();
  }

  @Override
  public b_2<? extends c_2> d() {
    return DaggerAppComponent.builder().application(this).build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Runs after super.onCreate, and the analytics logger is set only after this call.
    u_2.f(this).c();
    Analytics.setLogger(new EventLogger(this));
  }
}
