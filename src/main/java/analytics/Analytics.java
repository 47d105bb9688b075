package analytics;

import app.logging.EventLogger;

/**
 * The one analytics instance that the screens log through. Each call is handed on, with its string
 * resource ids, to the EventLogger that the Application sets; calls made before that are dropped.
 */
public final class Analytics {
    private static final Analytics instance = new Analytics();
    private static volatile EventLogger logger;

    public static Analytics getInstance() {
        return instance;
    }

    public static void setLogger(EventLogger eventLogger) {
        logger = eventLogger;
    }

    /**
     * An event on a screen, with a count, or -1 for none.
     */
    public void sendEvent(int screenStringId, int eventStringId, int num) {
        logEvent(screenStringId, eventStringId, num);
    }

    public void logEvent(int screenStringId, int eventStringId, long num) {
        EventLogger current = logger;
        if (current != null) {
            current.logEvent(screenStringId, eventStringId, (int) num);
        }
    }

    /**
     * A status kept as a preference: a number, or a string when num is -1.
     */
    public void sendStatus(int keyStringId, long num, String value) {
        EventLogger current = logger;
        if (current != null) {
            current.logPreference(keyStringId, num, value);
        }
    }
}
