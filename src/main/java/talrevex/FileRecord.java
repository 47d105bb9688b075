/*
 * Carries one media row from the queries to the use cases, which turn it into a FileItem2. The
 * Builder fills a single FileRecord in place, and build() returns that same instance. A Builder
 * therefore serves one row only: setting values after build() changes the record already handed
 * out. Fields stay public and mutable, and setUri and setPath can change a record after it is
 * built.
 */
package talrevex;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * One row read from the media providers. A record built with an id gets the Files content uri of
 * that id on the "external" volume; a record built from a path alone has no uri.
 */
public class FileRecord {
    public long id;
    public Uri uri;
    public String path;
    public String mimeType;
    /**
     * In seconds; GetFileListUseCase.toFileItem multiplies it by 1000 to get milliseconds.
     */
    public long dateAdded;
    public String ownerPackageName;
    /**
     * Null unless set; for owner groups, GetFileListUseCase reads the file count from its "count"
     * key.
     */
    public Bundle extras;

    public static Builder builder() {
        return new Builder();
    }

    public long getId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public String getOwnerPackageName() {
        return ownerPackageName;
    }

    public Bundle getExtras() {
        return extras;
    }

    public static class Builder {
        private final FileRecord record = new FileRecord();

        public Builder setId(long id) {
            record.id = id;
            // Each setId recomputes the uri from the id, so the uri matches the last id set.
            record.uri = MediaStore.Files.getContentUri("external", id);
            return this;
        }

        public Builder setPath(String path) {
            record.path = path;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            record.mimeType = mimeType;
            return this;
        }

        public Builder setDateAdded(long dateAdded) {
            record.dateAdded = dateAdded;
            return this;
        }

        public Builder setOwnerPackageName(String ownerPackageName) {
            record.ownerPackageName = ownerPackageName;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            record.extras = extras;
            return this;
        }

        public FileRecord build() {
            return record;
        }
    }
}
