package app.settings;

import android.app.Application;

import g7.c_2;

import h7.a_2;

import domain.RecoverDatabaseUseCase;

/**
 * Each get() builds a new view model and resolves both providers at that moment, not at
 * construction.
 */
public final class RecoverDatabaseViewModel_Factory implements c_2<RecoverDatabaseViewModel> {
	public final a_2<Application> applicationProvider;
	public final a_2<RecoverDatabaseUseCase> recoverDatabaseProvider;

	public RecoverDatabaseViewModel_Factory(a_2<Application> provider, a_2<RecoverDatabaseUseCase> provider2) {
		this.applicationProvider = provider;
		this.recoverDatabaseProvider = provider2;
	}

	public static RecoverDatabaseViewModel_Factory create(a_2<Application> provider, a_2<RecoverDatabaseUseCase> provider2) {
		return new RecoverDatabaseViewModel_Factory(provider, provider2);
	}

	@Override
	public RecoverDatabaseViewModel get() {
		return new RecoverDatabaseViewModel(this.applicationProvider.get(), this.recoverDatabaseProvider.get());
	}
}
