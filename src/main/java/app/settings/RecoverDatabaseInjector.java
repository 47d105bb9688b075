package app.settings;

import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import app.viewmodel.ViewModelFactory;

public final class RecoverDatabaseInjector {
	/**
	 * Overwrites any factory already set on the activity.
	 */
	public static void injectRecoverDependency(RecoverDatabaseActivity activity, ViewModelFactory factory) {
		activity.viewModelFactory = factory;
	}
}
