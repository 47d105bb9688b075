/*
 * Dagger factory that builds a new NoDateMediaRepository on every get call, taking the Application
 * from the injected provider at that moment; create is a static shorthand for the constructor.
 */
package app.media.repo;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoDateMediaRepositoryFactory implements Factory<NoDateMediaRepository> {
  public final Provider<Application> applicationProvider;

  public NoDateMediaRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoDateMediaRepository get() {
    return new NoDateMediaRepository(applicationProvider.get());
  }

  public static NoDateMediaRepositoryFactory create(Provider<Application> applicationProvider) {
    return new NoDateMediaRepositoryFactory(applicationProvider);
  }
}
