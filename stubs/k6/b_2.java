package k6;

/**
 * Stand-in for the analytics SDK's configuration and its builder (see g_2): the tracking id and
 * the version of the app's logging.
 */
public class b_2 {
    public String trackingId;
    public String version;

    public b_2 n(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public b_2 p(String version) {
        this.version = version;
        return this;
    }

    /** Ends the building; the configuration is this object. */
    public b_2 a() {
        return this;
    }
}
