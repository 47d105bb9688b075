/*
 * Hands a ViewModelFactory to a ForceFullSyncActivity by assigning the activity's public
 * viewModelFactory field directly, with no checks.
 */
package app.settings;

import com.samsung.android.mediaguardian.presentation.settings.ForceFullSyncActivity;

import app.viewmodel.ViewModelFactory;

public final class ForceFullSyncInjector {
	public static void injectSyncDependency(ForceFullSyncActivity activity, ViewModelFactory factory) {
		activity.viewModelFactory = factory;
	}
}
