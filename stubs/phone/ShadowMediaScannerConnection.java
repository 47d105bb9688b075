package phone;

import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's media scanner connection: Robolectric's own shadow of
 * MediaScannerConnection only records the paths. This one, named in robolectric.properties in its
 * place, implements nothing, so that the platform's scanFile runs as on the phone: on a background
 * thread it asks the media store ("scan_file", MediaScanner) for each path and calls the listener.
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {
}
