/*
 * Passes the recovery status and receiver registration straight to IFileDataSource. Unlike the
 * other use cases, nothing is posted to the main thread, so both status calls return on the
 * caller's thread.
 */
package usecase;

import javax.inject.Provider;

import android.content.BroadcastReceiver;

import data.IFileDataSource;

public class RecoverDatabaseUseCaseImpl implements RecoverDatabaseUseCase {
    public final IFileDataSource repository;

    public RecoverDatabaseUseCaseImpl(IFileDataSource repository) {
        this.repository = repository;
    }

    public static Provider<RecoverDatabaseUseCase> create(Provider<IFileDataSource> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new RecoverDatabaseUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public int execute() {
        // execute adds nothing beyond reading the status through getRecoveryStatus.
        return getRecoveryStatus();
    }

    @Override
    public int getRecoveryStatus() {
        return repository.getRecoveryStatus();
    }

    @Override
    public void registerRecoveryReceiver(BroadcastReceiver receiver) {
        repository.registerRecoveryReceiver(receiver);
    }
}
