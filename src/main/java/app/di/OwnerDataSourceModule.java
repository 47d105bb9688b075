package app.di;

import app.media.repo.IMediaFileQuery;
import data.OwnerDataSource;

import javax.inject.Provider;

/**
 * Binds the owner-file data source to the media file query.
 */
public final class OwnerDataSourceModule {
    public static Provider<IMediaFileQuery> provide(Provider<OwnerDataSource> provider) {
        return provider::get;
    }
}
