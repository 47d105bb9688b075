package analyticssdk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the analytics SDK's builder of settings keys (see AnalyticsSdk): the preference keys
 * whose values the SDK reports, grouped by the preferences file that holds them.
 */
public class SettingsKeysBuilder {
    public final Map<String, Set<String>> keys = new HashMap<>();

    public SettingsKeysBuilder addKey(String preferencesName, String key) {
        Set<String> set = keys.get(preferencesName);
        if (set == null) {
            set = new LinkedHashSet<>();
            keys.put(preferencesName, set);
        }
        set.add(key);
        return this;
    }

    public Map<String, Set<String>> build() {
        return keys;
    }
}
