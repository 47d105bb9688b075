package k6;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's event builder (see g_2): an event's name, its detail and an
 * optional amount, built into the map that g_2.f(..) sends.
 */
public class d_2 {
    public final Map<String, String> log = new HashMap<>();

    public d_2 h(String eventName) {
        log.put("event", eventName);
        return this;
    }

    public d_2 f(String detail) {
        log.put("detail", detail);
        return this;
    }

    public d_2 g(long value) {
        log.put("value", String.valueOf(value));
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(log);
    }
}
