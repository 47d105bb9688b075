/*
 * Logs events and saves preferences, both addressed by string resource ids.
 */
package app.logging;

public interface EventLogger {
    void logPreference(int keyStringId, long num, String value);
    void logEvent(int nameStringId, int valueStringId, int num);
}
