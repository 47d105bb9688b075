package analyticssdk;

/**
 * Stand-in for the analytics SDK's configuration and its builder (see AnalyticsSdk): the tracking
 * id and the version of the app's logging.
 */
public class AnalyticsConfiguration {
    public String trackingId;
    public String version;

    public AnalyticsConfiguration setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public AnalyticsConfiguration setVersion(String version) {
        this.version = version;
        return this;
    }

    /** Ends the building; the configuration is this object. */
    public AnalyticsConfiguration build() {
        return this;
    }
}
