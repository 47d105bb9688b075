package app.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.RecoverDatabaseUseCase;

/**
 * Each get() builds a new view model and resolves both providers at that moment, not at
 * construction.
 */
public final class RecoverDatabaseViewModel_Factory implements Factory<RecoverDatabaseViewModel> {
	public final Provider<Application> applicationProvider;
	public final Provider<RecoverDatabaseUseCase> recoverDatabaseProvider;

	public RecoverDatabaseViewModel_Factory(Provider<Application> provider, Provider<RecoverDatabaseUseCase> provider2) {
		this.applicationProvider = provider;
		this.recoverDatabaseProvider = provider2;
	}

	public static RecoverDatabaseViewModel_Factory create(Provider<Application> provider, Provider<RecoverDatabaseUseCase> provider2) {
		return new RecoverDatabaseViewModel_Factory(provider, provider2);
	}

	@Override
	public RecoverDatabaseViewModel get() {
		return new RecoverDatabaseViewModel(this.applicationProvider.get(), this.recoverDatabaseProvider.get());
	}
}
