package analyticssdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics SDK's event builder (see AnalyticsSdk): an event's name, its detail and
 * an optional amount, built into the map that AnalyticsSdk.sendLog(..) sends.
 */
public class EventBuilder {
    public final Map<String, String> log = new HashMap<>();

    public EventBuilder setEventName(String eventName) {
        log.put("event", eventName);
        return this;
    }

    public EventBuilder setDetail(String detail) {
        log.put("detail", detail);
        return this;
    }

    public EventBuilder setValue(long value) {
        log.put("value", String.valueOf(value));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(log);
    }
}
