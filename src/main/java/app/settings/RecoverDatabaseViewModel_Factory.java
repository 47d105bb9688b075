/*
 * Builds a RecoverDatabaseViewModel for Dagger from an Application and a RecoverDatabaseUseCase
 * taken from its two providers. create only wraps the constructor.
 */
package app.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.RecoverDatabaseUseCase;

public final class RecoverDatabaseViewModel_Factory implements Factory<RecoverDatabaseViewModel> {
	public final Provider<Application> applicationProvider;
	public final Provider<RecoverDatabaseUseCase> recoverDatabaseProvider;

	public RecoverDatabaseViewModel_Factory(Provider<Application> applicationProvider, Provider<RecoverDatabaseUseCase> recoverDatabaseProvider) {
		this.applicationProvider = applicationProvider;
		this.recoverDatabaseProvider = recoverDatabaseProvider;
	}

	public static RecoverDatabaseViewModel_Factory create(Provider<Application> applicationProvider, Provider<RecoverDatabaseUseCase> recoverDatabaseProvider) {
		return new RecoverDatabaseViewModel_Factory(applicationProvider, recoverDatabaseProvider);
	}

	@Override
	public RecoverDatabaseViewModel get() {
		// Each call makes a new view model and takes fresh values from both providers; nothing is
		// cached here.
		return new RecoverDatabaseViewModel(this.applicationProvider.get(), this.recoverDatabaseProvider.get());
	}
}
