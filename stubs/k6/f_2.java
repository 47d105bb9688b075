package k6;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the analytics SDK's builder of settings keys (see g_2): the preference keys whose
 * values the SDK reports, grouped by the preferences file that holds them.
 */
public class f_2 {
    public final Map<String, Set<String>> keys = new HashMap<>();

    public f_2 b(String preferencesName, String key) {
        Set<String> set = keys.get(preferencesName);
        if (set == null) {
            set = new LinkedHashSet<>();
            keys.put(preferencesName, set);
        }
        set.add(key);
        return this;
    }

    public Map<String, Set<String>> c() {
        return keys;
    }
}
