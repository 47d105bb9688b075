/*
 * Shows a preference screen of card switches and two action entries, and keeps the switches in
 * step with stored card state. onCreate loads the XML and binds the listeners. A switch change
 * goes through onPreferenceChange, which saves the new state and logs an analytics event chosen by
 * getEventForKey. The full-sync and recover entries start their activities when clicked. onResume
 * reads the stored states back into the switches, and the recover category stays on screen only
 * while the default shared preference pref_key_clean_database is true.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.media2.MediaUtils;
import app.util.DebugLog;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.settings.ForceFullSyncActivity;
import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import analytics.Analytics;

public class MediaSettingsCardFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
	/**
	 * Set in onAttach and used for intents, shared preferences and card state, so it is null until
	 * the fragment is attached.
	 */
	public Context context;
	public PreferenceCategory recoverDatabaseCategory;

	/**
	 * Click handler for the full-sync entry: logs the enter event, then starts
	 * ForceFullSyncActivity. A missing activity is only logged, and returning true marks the click
	 * as handled in every case.
	 */
	private boolean launchForceFullSync(Preference preference) {
		Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_setting_page, R.string.event_Enter_FullCheckMediaDatabase, -1);
		try {
			if (false) {
				throw (ClassNotFoundException) null;
			}
			Intent intent = new Intent(context, ForceFullSyncActivity.class);
			// NEW_TASK | SINGLE_TOP | CLEAR_TOP
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (ActivityNotFoundException | ClassNotFoundException e) {
			DebugLog.logError("MediaSettingsCardFragment", "Exception. startActivitySafely." + e);
		}
		return true;
	}

	/**
	 * Same flow as launchForceFullSync, but it logs the recover event and starts
	 * RecoverDatabaseActivity; it also returns true whatever happens.
	 */
	private boolean launchRecoverDatabase(Preference preference) {
		Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_setting_page, R.string.event_Enter_RecoverDatabase, -1);
		try {
			if (false) {
				throw (ClassNotFoundException) null;
			}
			Intent intent = new Intent(context, RecoverDatabaseActivity.class);
			// NEW_TASK | SINGLE_TOP | CLEAR_TOP
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (ActivityNotFoundException | ClassNotFoundException e) {
			DebugLog.logError("MediaSettingsCardFragment", "Exception. startActivitySafely." + e);
		}
		return true;
	}

	/**
	 * Maps a card switch key to its analytics event resource id by comparing against the same key
	 * strings that bindPreferenceListeners uses. For example, key_owner_file gives
	 * event_Check_Owner_FileCard, while a null, empty or unknown key gives -1.
	 */
	public final int getEventForKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return -1;
		}

		if (key.equals(getString(R.string.key_junk_card))) {
			return R.string.event_Check_TemporaryCard;
		}
		if (key.equals(getString(R.string.key_none_destructive))) {
			return R.string.event_Check_OriginalFileCard;
		}
		if (key.equals(getString(R.string.key_no_metadata))) {
			return R.string.event_Check_MissingDateCard;
		}
		if (key.equals(getString(R.string.key_owner_file))) {
			return R.string.event_Check_Owner_FileCard;
		}
		return -1;
	}

	/**
	 * Switch cards are refreshed from stored state, with true as the default. Children that are
	 * not switches, or whose isEnabled() is false, are skipped. The recover category is then dropped
	 * unless pref_key_clean_database is true.
	 */
	public final void updateCardPreferences() {
		PreferenceCategory category = findPreference(getString(R.string.key_category_card));
		// A missing category gives a count of 0, so the loop is skipped and the null category is
		// never dereferenced.
		int count = category != null ? category.getPreferenceCount() : 0;
		for (int index = 0; index < count; ++index) {
			Preference cardPreference = category.getPreference(index);
			if (!(cardPreference instanceof SwitchPreferenceCompat)) continue;
			if (!cardPreference.isEnabled()) continue;
			((SwitchPreferenceCompat)cardPreference).setChecked(MediaUtils.getCardState(context, cardPreference.getKey(), true));
		}
		// Repeats the flag check from updateRecoverDatabaseMenu on every resume, so the category
		// is also dropped here when the flag reads false.
		recoverDatabaseCategory = findPreference(getString(R.string.key_category_recover_database));
		boolean enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_clean_database", false);
		DebugLog.logInfo("MediaSettingsCardFragment", " recovery menu is enabled : " + enabled);
		if (recoverDatabaseCategory != null && !enabled) {
			getPreferenceScreen().removePreference(recoverDatabaseCategory);
		}
	}

	/**
	 * When pref_key_clean_database is true (default false), wires the recover entry to
	 * launchRecoverDatabase; otherwise it removes the whole recover category from the screen.
	 */
	public final void updateRecoverDatabaseMenu() {
		recoverDatabaseCategory = findPreference(getString(R.string.key_category_recover_database));
		boolean enabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_key_clean_database", false);
		DebugLog.logInfo("MediaSettingsCardFragment", " recover menu is enabled : " + enabled);
		if (enabled) {
			PreferenceScreen preferenceScreen = findPreference(getString(R.string.key_recover_database));
			if (preferenceScreen != null) {
				preferenceScreen.setOnPreferenceClickListener(preference -> launchRecoverDatabase(preference));
			}
		} else if (recoverDatabaseCategory != null) {
			getPreferenceScreen().removePreference(recoverDatabaseCategory);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Preferences are loaded here, and onCreatePreferences stays empty. Binding has to come
		// after this load, or findPreference finds no entries.
		addPreferencesFromResource(R.xml.preference_media_settings);
		this.bindPreferenceListeners();
	}

	@Override
	public void onCreatePreferences(Bundle bundle, String rootKey) {
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// The cast assumes only boolean switches use this listener, as bindPreferenceListeners
		// arranges.
		boolean enabled = (Boolean)newValue;
		String key = preference.getKey();
		// Returning true lets the switch keep its new value. An empty key returns false, so the
		// change is rejected and nothing is saved.
		if (!TextUtils.isEmpty(key)) {
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("onPreferenceChange: ");
			stringBuilder.append(key);
			stringBuilder.append(" newValue: ");
			stringBuilder.append(enabled);
			DebugLog.logInfo("MediaSettingsCardFragment", stringBuilder.toString());
			MediaUtils.saveCardState(this.context, key, enabled);
			int eventId = this.getEventForKey(key);
			// An unknown key is still logged, with event id -1; the value is 1 for on and 0 for
			// off.
			Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_setting_page, eventId, enabled ? 1 : 0);
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		// Card switches are re-read from stored state each time onResume runs.
		super.onResume();
		this.updateCardPreferences();
	}

	/**
	 * Sets this fragment as the change listener on the four card switches and adds a click handler
	 * to the full-sync entry, skipping any that are absent, then sets up the recover menu.
	 */
	public final void bindPreferenceListeners() {
		// The casts mean that a key bound to a different preference type throws ClassCastException
		// here.
		Preference preference = (SwitchPreferenceCompat)findPreference(getString(R.string.key_junk_card));
		if (preference != null) {
			preference.setOnPreferenceChangeListener(this);
		}
		if ((preference = (SwitchPreferenceCompat)findPreference(getString(R.string.key_none_destructive))) != null) {
			preference.setOnPreferenceChangeListener(this);
		}
		if ((preference = (SwitchPreferenceCompat)findPreference(getString(R.string.key_no_metadata))) != null) {
			preference.setOnPreferenceChangeListener(this);
		}
		if ((preference = (SwitchPreferenceCompat)findPreference(getString(R.string.key_owner_file))) != null) {
			preference.setOnPreferenceChangeListener(this);
		}
		if ((preference = (PreferenceScreen)findPreference(getString(R.string.key_full_sync))) != null) {
			preference.setOnPreferenceClickListener(clickedPreference -> launchForceFullSync(clickedPreference));
		}
		this.updateRecoverDatabaseMenu();
	}
}
