/*
 * Dagger factory that creates a new OriginalMediaRepository on each get call, taking the
 * Application from the injected provider when get runs; create is a static shortcut for the
 * constructor.
 */
package app.media.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalMediaRepositoryFactory implements Factory<OriginalMediaRepository> {
  public final Provider<Application> applicationProvider;

  public OriginalMediaRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OriginalMediaRepository get() {
    return new OriginalMediaRepository(applicationProvider.get());
  }

  public static OriginalMediaRepositoryFactory create(Provider<Application> applicationProvider) {
    return new OriginalMediaRepositoryFactory(applicationProvider);
  }
}
