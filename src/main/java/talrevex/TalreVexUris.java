/*
 * Builds the content URIs that MediaRecovery queries: paths under the secmedia authority for
 * media, local changes, nondestruction data, location and user tags, plus the external files
 * table. Every derived URI is built from baseUri, which is set first in the static block.
 */
package talrevex;

import android.net.Uri;
import android.provider.MediaStore;

public class TalreVexUris {
    public static final Uri baseUri;
    public static final Uri externalFilesUri;
    public static final Uri mediaUri;
    public static final Uri locationUri;
    public static final Uri userTagUri;
    public static final Uri localUri;
    public static final Uri nondestructionUri;

    static {
        baseUri = Uri.parse("content://secmedia");
        externalFilesUri = MediaStore.Files.getContentUri("external");
        mediaUri = baseUri.buildUpon().appendPath("media").build();
        localUri = baseUri.buildUpon().appendPath("local").build();
        nondestructionUri = baseUri.buildUpon().appendPath("nondestruction").build();
        // The distinct=true query parameter goes on the location URI used for both the backup
        // query and the bulk insert.
        locationUri = TalreVexUris.baseUri.buildUpon().appendPath("cmh").appendPath("location").appendQueryParameter("distinct", "true").build();
        userTagUri = TalreVexUris.baseUri.buildUpon().appendPath("cmh").appendPath("usertag").build();
    }
}
