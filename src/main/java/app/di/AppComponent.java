/*
 * Wires the app's object graph: a root component holds application-wide providers, and one nested
 * subcomponent per screen turns those shared providers into use cases and view models. The
 * constructor runs initialize, which assigns every root field in dependency order. inject then
 * stores five dispatching injectors on the application, marks it injected and passes it with
 * freshly built sync dependencies to SyncInitializer. When an activity is injected, the
 * dispatching injector looks up its class in activityInjectors, gets a builder from the matching
 * provider field and creates that screen's subcomponent, which builds its own providers from the
 * root fields. Repositories, data sources, settings, storage access and the scheduler are wrapped
 * in DoubleCheck, so every subcomponent of one root component shares a single instance of each.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.samsung.android.mediaguardian.MediaGuardianApplication;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;
import com.samsung.android.mediaguardian.presentation.nometadata.DetailNoDateFilesActivity;
import com.samsung.android.mediaguardian.presentation.nometadata.NoMetaDataActivity;
import com.samsung.android.mediaguardian.presentation.nondestructiveediting.DetailHiddenFilesActivity;
import com.samsung.android.mediaguardian.presentation.nondestructiveediting.EditedFilesViewModel;
import com.samsung.android.mediaguardian.presentation.nondestructiveediting.HiddenOriginalFilesActivity;
import com.samsung.android.mediaguardian.presentation.ownerfile.DetailOwnerFilesActivity;
import com.samsung.android.mediaguardian.presentation.ownerfile.OwnerFilesActivity;
import com.samsung.android.mediaguardian.presentation.ownerfile.search.SearchActivity;
import com.samsung.android.mediaguardian.presentation.settings.ForceFullSyncActivity;
import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import app.base.BaseFragment;
import base.BaseActivity;
import base.BaseDetailActivity;

import app.settings.ForceFullSyncInjector;
import app.settings.RecoverDatabaseInjector;
import app.settings.RecoverDatabaseViewModel;
import app.files.RecoverViewModelFactory;

import startup.SyncInitializer;

import data.AppContext;
import data.AppContextFactory;
import data.FileDataSource;
import data.FileDataSourceFactory;
import data.FileRepository;
import data.FileRepositoryFactory;
import data.IFileDataSource;
import data.IFileRepository;
import app.media.repo.IMediaFileQuery;
import app.media.repo.INoDateMediaRepository;
import app.media.repo.IOriginalMediaRepository;
import app.media.repo.NoDateMediaRepository;
import app.media.repo.NoDateMediaRepositoryFactory;
import app.media.repo.OriginalMediaRepository;
import app.media.repo.OriginalMediaRepositoryFactory;
import data.OwnerDataSource;
import data.OwnerDataSourceFactory;
import data.Preferences;
import data.PreferencesFactory;
import data.Settings;
import data.StorageAccess;

import usecase.CleanFilesUseCase;
import usecase.CleanFilesUseCaseImpl;
import usecase.CleanHiddenFilesUseCase;
import usecase.CleanHiddenFilesUseCaseImpl;
import usecase.CleanJunkFilesUseCase;
import usecase.CleanJunkFilesUseCaseImpl;
import usecase.GetEditedFilesUseCase;
import usecase.GetEditedFilesUseCaseImpl;
import usecase.GetFileListUseCase;
import usecase.GetFileListUseCaseFactory;
import usecase.GetFileSizeUseCase;
import usecase.GetFileSizeUseCaseFactory;
import usecase.GetFilesWithoutMetadataUseCase;
import usecase.GetFilesWithoutMetadataUseCaseImpl;
import usecase.GetHiddenFilesUseCase;
import usecase.GetHiddenFilesUseCaseImpl;
import usecase.GetJunkFilesUseCase;
import usecase.GetJunkFilesUseCaseImpl;
import usecase.RecoverDatabaseUseCase;
import usecase.RecoverDatabaseUseCaseImpl;
import usecase.RecoverFilesUseCase;
import usecase.RecoverFilesUseCaseFactory;
import usecase.SaveHiddenSourceFileUseCase;
import usecase.SaveHiddenSourceFileUseCaseImpl;
import usecase.ScanDatabase;
import usecase.ScanDatabaseModule;
import usecase.SetMetaDataFilesUseCase;
import usecase.SetMetaDataFilesUseCaseImpl;
import usecase.SyncMedia;
import usecase.SyncMediaModule;

import core.SyncDependencies;
import app.viewmodel.ViewModelFactory;

import base.DetailViewModelInjector;
import base.ViewModelInjector;

import app.files.CheckNowFragment;
import app.files.HomeFragmentInjector;
import app.files.HomeActivityInjector;
import app.files.HomeFragment;
import app.files.ForceSyncViewModel;
import app.files.ForceSyncViewModelFactory;
import app.files.HiddenFilesViewModel;
import app.files.HiddenFilesViewModelFactory;
import app.files.JunkFilesViewModel;
import app.files.JunkFilesViewModelFactory;
import app.files.MainViewModelFactory;
import app.files.NoMetadataViewModel;
import app.settings.RecoverDatabaseViewModel_Factory;
import app.files.OwnerFileViewModel;
import app.files.SyncViewModel;
import app.files.SyncViewModelFactory;
import app.files.CheckNowFragmentInjector;

import app.work.WorkManagerHelper;
import app.work.WorkManagerHelperFactory;

import app.picker.MetadataViewModel;
import app.picker.MetadataViewModelFactory;

import editing.EditedFilesViewModelFactory;

import owner.OwnerViewModelInjector;

/**
 * Root component, reached through AppInjector. Its provider fields are public and are read
 * directly by the nested subcomponent classes through the enclosing instance. Every field is null
 * until initialize runs from the constructor, so no subcomponent may be created before
 * construction finishes.
 */
public final class AppComponent implements AppInjector {

  /**
   * Each of the ten builder-provider fields returns a new builder on every get(). Each is
   * registered under exactly one activity class in activityInjectors, so adding a screen means
   * adding a field, assigning it in initialize and adding a map entry.
   */
  public Provider<HomeComponent.Builder> homeSubcomponentBuilderProvider;

  public Provider<HiddenOriginalFilesComponent.Builder>
      hiddenOriginalFilesSubcomponentBuilderProvider;

  public Provider<DetailHiddenFilesComponent.Builder>
      detailHiddenFilesSubcomponentBuilderProvider;

  public Provider<NoMetaDataComponent.Builder> noMetaDataSubcomponentBuilderProvider;

  public Provider<ForceFullSyncComponent.Builder>
      forceFullSyncSubcomponentBuilderProvider;

  public Provider<DetailNoDateFilesComponent.Builder>
      detailNoDateFilesSubcomponentBuilderProvider;

  public Provider<RecoverDatabaseComponent.Builder>
      recoverDatabaseSubcomponentBuilderProvider;

  public Provider<OwnerFilesComponent.Builder> ownerFilesSubcomponentBuilderProvider;

  public Provider<DetailOwnerFilesComponent.Builder>
      detailOwnerFilesSubcomponentBuilderProvider;

  public Provider<SearchActivityComponent.Builder> searchSubcomponentBuilderProvider;

  /**
   * Wraps the Application given to the constructor. Every other root provider derives from it,
   * directly or through appContextProvider and preferencesProvider.
   */
  public Provider<Application> applicationProvider;

  /**
   * Not wrapped in DoubleCheck. Its only consumer is StorageModule.provide, when
   * storageAccessProvider is built.
   */
  public Provider<AppContext> appContextProvider;

  /**
   * Memoized, so createSyncMedia passes the same StorageAccess object on every call.
   */
  public Provider<StorageAccess> storageAccessProvider;

  /**
   * Read only when settingsProvider is built. It is not wrapped, but settingsProvider is, so
   * Settings is still created once.
   */
  public Provider<Preferences> preferencesProvider;

  /**
   * Memoized, so each ScanDatabase built by createScanDatabase receives the same Settings
   * instance.
   */
  public Provider<Settings> settingsProvider;

  /**
   * Holds a WorkManagerHelper despite the field name. Because of the memoizing wrapper, the helper
   * given to the sync view models is one object across all subcomponents.
   */
  public Provider<WorkManagerHelper> schedulerProvider;

  /**
   * Concrete provider used only as input to mediaRepositoryProvider. No subcomponent reads it
   * directly.
   */
  public Provider<OriginalMediaRepository> getOriginalMediaRepositoryProvider;

  /**
   * Interface-typed and memoized. The hidden-files use cases and the edited-files use cases in the
   * subcomponents all read it, so they share one repository.
   */
  public Provider<IOriginalMediaRepository> mediaRepositoryProvider;

  /**
   * Feeds only fileRepositoryProvider; subcomponents never read this concrete form.
   */
  public Provider<FileRepository> getFileRepositoryProvider;

  /**
   * Read by the junk-file get and clean use cases in the Home, HiddenOriginalFiles and NoMetaData
   * subcomponents.
   */
  public Provider<IFileRepository> fileRepositoryProvider;

  /**
   * Feeds only fileDataSourceProvider.
   */
  public Provider<FileDataSource> getFileDataSourceProvider;

  /**
   * Read by RecoverDatabaseUseCaseImpl in four subcomponents: Home, HiddenOriginalFiles,
   * NoMetaData and RecoverDatabase.
   */
  public Provider<IFileDataSource> fileDataSourceProvider;

  /**
   * Feeds only noDateMediaRepositoryProvider.
   */
  public Provider<NoDateMediaRepository> getNoDateMediaRepositoryProvider;

  /**
   * Read by the get-without-metadata and set-metadata use cases in the Home, HiddenOriginalFiles,
   * NoMetaData and DetailNoDateFiles subcomponents.
   */
  public Provider<INoDateMediaRepository> noDateMediaRepositoryProvider;

  /**
   * Feeds only ownerDataSourceProvider through OwnerDataSourceModule.
   */
  public Provider<OwnerDataSource> getOwnerDataSourceProvider;

  /**
   * Typed as IMediaFileQuery. The four owner-file use cases (list, size, recover, clean) read it
   * wherever an OwnerFileViewModel is built.
   */
  public Provider<IMediaFileQuery> ownerDataSourceProvider;

  /**
   * Takes the Application directly. builder() is the checked path and rejects a missing
   * application before reaching here. Passing null to this constructor fails inside
   * InstanceFactory.create, which rejects null.
   */
  public AppComponent(Application application) {

    // All field assignment happens in this one call, so the component is fully wired before any
    // inject call can reach a subcomponent.
    initialize(application);
  }

  /**
   * Returns a new AppComponentBuilder each time. Its build() only succeeds after application(...)
   * has been given a non-null value.
   */
  public static AppInjector.Builder builder() {
    return new AppComponentBuilder();
  }

  // Subcomponent factories keyed by the activity class they inject.
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
    // The 10 passed to newMapBuilder equals the number of put entries that follow. The raw (Provider) casts are
    // needed because generics are invariant: a provider of a concrete builder type does not fit
    // the declared value type without them. That is why the method suppresses unchecked warnings.
    // The map is rebuilt on every call.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
        .put(
            HomeActivity.class,
            (Provider) homeSubcomponentBuilderProvider)
        .put(
            HiddenOriginalFilesActivity.class,
            (Provider) hiddenOriginalFilesSubcomponentBuilderProvider)
        .put(
            DetailHiddenFilesActivity.class,
            (Provider) detailHiddenFilesSubcomponentBuilderProvider)
        .put(
            NoMetaDataActivity.class,
            (Provider) noMetaDataSubcomponentBuilderProvider)
        .put(
            ForceFullSyncActivity.class,
            (Provider) forceFullSyncSubcomponentBuilderProvider)
        .put(
            DetailNoDateFilesActivity.class,
            (Provider) detailNoDateFilesSubcomponentBuilderProvider)
        .put(
            RecoverDatabaseActivity.class,
            (Provider) recoverDatabaseSubcomponentBuilderProvider)
        .put(
            OwnerFilesActivity.class,
            (Provider) ownerFilesSubcomponentBuilderProvider)
        .put(
            DetailOwnerFilesActivity.class,
            (Provider) detailOwnerFilesSubcomponentBuilderProvider)
        .put(
            SearchActivity.class,
            (Provider) searchSubcomponentBuilderProvider)
        .build();
  }

  /**
   * Builds the pair passed to SyncInitializer, with SyncMedia as the first argument and
   * ScanDatabase as the second. The storage access and settings inside them come from memoized
   * providers, so repeated calls see the same underlying instances.
   */
  public final SyncDependencies createSyncDependencies() {
    return new SyncDependencies(
        createSyncMedia(),
        createScanDatabase());
  }

  /**
   * A ScanDatabase, built from the value of settingsProvider.
   */
  public final ScanDatabase createScanDatabase() {
    // settingsProvider is a DoubleCheck, so the first call here creates Settings from
    // preferencesProvider and later calls reuse it.
    return ScanDatabaseModule.provide(settingsProvider.get());
  }

  /**
   * A SyncMedia, built from the value of storageAccessProvider.
   */
  public final SyncMedia createSyncMedia() {
    // storageAccessProvider is a DoubleCheck, so the StorageAccess built from appContextProvider
    // is created once and reused by every call.
    return SyncMediaModule.provide(storageAccessProvider.get());
  }

  /**
   * Order matters throughout this method. Each factory call reads the field values it is given at
   * that moment. A field passed before its own assignment would hand a null provider to the
   * factory. For example, moving the settingsProvider line above preferencesProvider would give
   * SettingsModule.provide a null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final Application applicationParam) {
    // The ten builder providers depend on nothing, so they can go first. Each get() returns a new
    // builder, so no builder state is shared between two injections.
    this.homeSubcomponentBuilderProvider =
        new Provider<HomeComponent.Builder>() {
          @Override
          public HomeComponent.Builder get() {
            // The builder is an inner class, so it captures this root component as its enclosing
            // instance. That is how the subcomponent it creates reaches the root fields.
            return new HomeSubcomponentBuilder();
          }
        };
    this.hiddenOriginalFilesSubcomponentBuilderProvider =
        new Provider<HiddenOriginalFilesComponent.Builder>() {
          @Override
          public HiddenOriginalFilesComponent.Builder get() {
            return new HiddenOriginalFilesSubcomponentBuilder();
          }
        };
    this.detailHiddenFilesSubcomponentBuilderProvider =
        new Provider<DetailHiddenFilesComponent.Builder>() {
          @Override
          public DetailHiddenFilesComponent.Builder get() {
            return new DetailHiddenFilesSubcomponentBuilder();
          }
        };
    this.noMetaDataSubcomponentBuilderProvider =
        new Provider<NoMetaDataComponent.Builder>() {
          @Override
          public NoMetaDataComponent.Builder get() {
            return new NoMetaDataSubcomponentBuilder();
          }
        };
    this.forceFullSyncSubcomponentBuilderProvider =
        new Provider<ForceFullSyncComponent.Builder>() {
          @Override
          public ForceFullSyncComponent.Builder get() {
            return new ForceFullSyncSubcomponentBuilder();
          }
        };
    this.detailNoDateFilesSubcomponentBuilderProvider =
        new Provider<DetailNoDateFilesComponent.Builder>() {
          @Override
          public DetailNoDateFilesComponent.Builder get() {
            return new DetailNoDateFilesSubcomponentBuilder();
          }
        };
    this.recoverDatabaseSubcomponentBuilderProvider =
        new Provider<RecoverDatabaseComponent.Builder>() {
          @Override
          public RecoverDatabaseComponent.Builder get() {
            return new RecoverDatabaseSubcomponentBuilder();
          }
        };
    this.ownerFilesSubcomponentBuilderProvider =
        new Provider<OwnerFilesComponent.Builder>() {
          @Override
          public OwnerFilesComponent.Builder get() {
            return new OwnerFilesSubcomponentBuilder();
          }
        };
    this.detailOwnerFilesSubcomponentBuilderProvider =
        new Provider<DetailOwnerFilesComponent.Builder>() {
          @Override
          public DetailOwnerFilesComponent.Builder get() {
            return new DetailOwnerFilesSubcomponentBuilder();
          }
        };
    this.searchSubcomponentBuilderProvider =
        new Provider<SearchActivityComponent.Builder>() {
          @Override
          public SearchActivityComponent.Builder get() {
            return new SearchActivitySubcomponentBuilder();
          }
        };
    // InstanceFactory keeps the given object and returns that same object from every get(),
    // forming the root of the graph.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Must follow applicationProvider and precede storageAccessProvider, which is built from it.
    this.appContextProvider = AppContextFactory.create(applicationProvider);
    // DoubleCheck computes the StorageAccess on the first get() and returns that same object
    // afterwards.
    this.storageAccessProvider =
        DoubleCheck.provider(StorageModule.provide(appContextProvider));
    // Must come before settingsProvider, which wraps it on the next statement.
    this.preferencesProvider = PreferencesFactory.create(applicationProvider);
    this.settingsProvider =
        DoubleCheck.provider(SettingsModule.provide(preferencesProvider));
    // Wrapped with DoubleCheck.provider, like the storage, settings and interface-typed providers.
    // appContextProvider, preferencesProvider and the get* providers are used exactly as their
    // factories return them. SyncViewModel and ForceSyncViewModel in the subcomponents both read
    // this field.
    this.schedulerProvider = DoubleCheck.provider(WorkManagerHelperFactory.create(applicationProvider));
    // Not memoized by itself. Memoization is applied only to the interface-typed wrapper built
    // from it.
    this.getOriginalMediaRepositoryProvider = OriginalMediaRepositoryFactory.create(applicationProvider);
    // Each repository or data source follows the same two steps. First a get* provider is built
    // from applicationProvider. Then it is passed through a module and DoubleCheck.provider into the
    // interface-typed field that the subcomponents read. Adding one means keeping both steps and
    // their order.
    this.mediaRepositoryProvider =
        DoubleCheck.provider(
            MediaRepositoryModule.provide(
                getOriginalMediaRepositoryProvider));
    // File repository pair: concrete provider first, then the memoized interface wrapper that the
    // junk-file use cases read.
    this.getFileRepositoryProvider = FileRepositoryFactory.create(applicationProvider);
    this.fileRepositoryProvider =
        DoubleCheck.provider(FileRepositoryModule.provide(getFileRepositoryProvider));
    // File data source pair. The memoized wrapper is the one the database recovery use case reads
    // in four subcomponents.
    this.getFileDataSourceProvider = FileDataSourceFactory.create(applicationProvider);
    this.fileDataSourceProvider =
        DoubleCheck.provider(
            FileDataSourceModule.provide(getFileDataSourceProvider));
    // No-date media pair, read through its interface field by the metadata use cases.
    this.getNoDateMediaRepositoryProvider = NoDateMediaRepositoryFactory.create(applicationProvider);
    this.noDateMediaRepositoryProvider =
        DoubleCheck.provider(
            NoDateMediaRepositoryModule.provide(
                getNoDateMediaRepositoryProvider));
    // The owner pair is assigned last. Nothing else in this method depends on it, so it only has
    // to follow applicationProvider.
    this.getOwnerDataSourceProvider = OwnerDataSourceFactory.create(applicationProvider);
    this.ownerDataSourceProvider =
        DoubleCheck.provider(OwnerDataSourceModule.provide(getOwnerDataSourceProvider));
  }

  /**
   * Interface entry point for the application class. It delegates so that the same steps are also
   * reachable as injectApplication, which returns the instance.
   */
  @Override
  public void inject(MediaGuardianApplication application) {
    injectApplication(application);
  }

  /**
   * The five injectors are stored on the application first, then injectSetInjected, and SyncInitializer
   * runs last. createSyncDependencies calls get() on providers that initialize assigned in the
   * constructor.
   */
  public final MediaGuardianApplication injectApplication(MediaGuardianApplication instance) {
    // Each injector passed here is a new DispatchingAndroidInjector over a freshly built
    // activityInjectors() map. The library's members injector stores it on the application.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, contentProviderInjector());
    // A library call that records on the application instance that its members have been injected.
    // It sits after all five injector assignments.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // createSyncDependencies is evaluated here, so SyncMedia and ScanDatabase are built from the
    // memoized storage and settings providers at application injection time.
    SyncInitializer.initialize(instance, createSyncDependencies());
    return instance;
  }

  /**
   * Dispatches activity injection. It finds the activity's class in activityInjectors(), gets a
   * builder from the matched provider, and that builder creates and injects the screen's
   * subcomponent. The second map holds class-name string keys and is empty, so lookup uses Class
   * keys only.
   */
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * Built over the same activityInjectors() map as the other four injectors. That map holds only
   * the ten activity class keys.
   */
  public final DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * A fresh map and a fresh dispatching injector on each call; nothing is cached between calls.
   */
  public final DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * Root framework-fragment injector. Every subcomponent except Home passes this one to its
   * activity through AppComponent.this.
   */
  public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * Same construction as the other four: the ten activity keys and an empty string-keyed map.
   */
  public final DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        activityInjectors(), Collections.emptyMap());
  }

  /**
   * Builder for HomeActivity. checkNotNull throws NullPointerException on a null activity before
   * any subcomponent provider is built.
   */
  public final class HomeSubcomponentBuilder implements HomeComponent.Builder {
    @Override
    public HomeComponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeSubcomponent(activity);
    }
  }

  /**
   * Per-activity graph for HomeActivity. It holds six view model providers with their use cases,
   * plus builder providers for HomeFragment and CheckNowFragment. Only this subcomponent offers
   * those fragment builders.
   */
  public final class HomeSubcomponent implements HomeComponent {

    /**
     * Registered under HomeFragment.class in this subcomponent's own activityInjectors map. Each
     * get() returns a new child builder.
     */
    public Provider<HomeFragmentComponent.Builder> homeFragmentSubcomponentBuilderProvider;

    /**
     * Registered under CheckNowFragment.class in the same twelve-entry map.
     */
    public Provider<CheckNowFragmentComponent.Builder> checkNowFragmentSubcomponentBuilderProvider;

    /**
     * Built from the root schedulerProvider. The same memoized helper also backs
     * forceSyncViewModelProvider.
     */
    public Provider<SyncViewModel> syncViewModelProvider;

    /**
     * Both hidden-file use cases in this subcomponent wrap the root mediaRepositoryProvider and
     * feed HiddenFilesViewModel.
     */
    public Provider<GetHiddenFilesUseCase> getHiddenFilesUseCaseImplProvider;

    public Provider<CleanHiddenFilesUseCase> cleanHiddenFilesUseCaseImplProvider;

    public Provider<HiddenFilesViewModel> hiddenFilesViewModelProvider;

    /**
     * The junk get and clean use cases wrap fileRepositoryProvider.
     */
    public Provider<GetJunkFilesUseCase> getJunkFilesUseCaseImplProvider;

    public Provider<CleanJunkFilesUseCase> cleanJunkFilesUseCaseImplProvider;

    /**
     * Reads fileDataSourceProvider rather than fileRepositoryProvider. It is the third input to
     * JunkFilesViewModel.
     */
    public Provider<RecoverDatabaseUseCase> recoverDatabaseUseCaseImplProvider;

    public Provider<JunkFilesViewModel> junkFilesViewModelProvider;

    public Provider<GetFilesWithoutMetadataUseCase> getFilesWithoutMetadataUseCaseImplProvider;

    public Provider<SetMetaDataFilesUseCase> setMetaDataFilesUseCaseImplProvider;

    /**
     * Filled by RecoverViewModelFactory from the two no-date use cases.
     */
    public Provider<NoMetadataViewModel> noMetadataViewModelProvider;

    /**
     * The four owner use cases that follow all wrap ownerDataSourceProvider.
     */
    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    /**
     * Filled by MainViewModelFactory from the four owner use cases: list, size, recover, clean.
     */
    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public Provider<ForceSyncViewModel> forceSyncViewModelProvider;

    /**
     * The activity is forwarded to initialize, which ignores it. Every provider here comes from
     * root fields.
     */
    public HomeSubcomponent(HomeActivity activity) {

      initialize(activity);
    }

    /**
     * activityInjectors() here resolves to this class's own twelve-entry map. That makes
     * HomeFragment and CheckNowFragment injectable through this injector.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    /**
     * Same twelve-entry map, typed for framework fragments. injectHomeActivity passes this one,
     * not the root's fragmentInjector.
     */
    public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    // Activity factories plus the factories of the fragments hosted by the home screen.
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
      // Reuses the root's ten builder-provider fields through the enclosing instance, then adds
      // the two fragment builders. Twelve is the total number of entries.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(12)
          .put(
              HomeActivity.class,
              (Provider) homeSubcomponentBuilderProvider)
          .put(
              HiddenOriginalFilesActivity.class,
              (Provider) hiddenOriginalFilesSubcomponentBuilderProvider)
          .put(
              DetailHiddenFilesActivity.class,
              (Provider) detailHiddenFilesSubcomponentBuilderProvider)
          .put(
              NoMetaDataActivity.class,
              (Provider) noMetaDataSubcomponentBuilderProvider)
          .put(
              ForceFullSyncActivity.class,
              (Provider) forceFullSyncSubcomponentBuilderProvider)
          .put(
              DetailNoDateFilesActivity.class,
              (Provider) detailNoDateFilesSubcomponentBuilderProvider)
          .put(
              RecoverDatabaseActivity.class,
              (Provider) recoverDatabaseSubcomponentBuilderProvider)
          .put(
              OwnerFilesActivity.class,
              (Provider) ownerFilesSubcomponentBuilderProvider)
          .put(
              DetailOwnerFilesActivity.class,
              (Provider) detailOwnerFilesSubcomponentBuilderProvider)
          .put(
              SearchActivity.class,
              (Provider) searchSubcomponentBuilderProvider)
          .put(
              HomeFragment.class,
              (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(
              CheckNowFragment.class,
              (Provider) checkNowFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Keys are view model classes. The ViewModelFactory built below receives only this map.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      // 6 equals the number of view model entries below. The raw casts let a provider of a
      // concrete view model fit the Provider<ViewModel> value type.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
          .put(
              SyncViewModel.class,
              (Provider) syncViewModelProvider)
          .put(
              HiddenFilesViewModel.class,
              (Provider) hiddenFilesViewModelProvider)
          .put(
              JunkFilesViewModel.class,
              (Provider) junkFilesViewModelProvider)
          .put(
              NoMetadataViewModel.class,
              (Provider) noMetadataViewModelProvider)
          .put(
              OwnerFileViewModel.class,
              (Provider) ownerFileViewModelProvider)
          .put(
              ForceSyncViewModel.class,
              (Provider) forceSyncViewModelProvider)
          .build();
    }

    /**
     * Returns a new factory over a new map on every call. The activity and each fragment get their
     * own factory instance, all backed by the same provider fields.
     */
    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Providers are created in dependency order. Each view model factory receives use case
     * providers assigned in earlier statements. Moving a view model line above its use cases would
     * pass null providers.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final HomeActivity activity) {
      // Fragment builder providers need no inputs, so they are assigned first.
      this.homeFragmentSubcomponentBuilderProvider =
          new Provider<HomeFragmentComponent.Builder>() {
            @Override
            public HomeFragmentComponent.Builder get() {
              return new HomeFragmentSubcomponentBuilder();
            }
          };
      this.checkNowFragmentSubcomponentBuilderProvider =
          new Provider<CheckNowFragmentComponent.Builder>() {
            @Override
            public CheckNowFragmentComponent.Builder get() {
              return new CheckNowFragmentSubcomponentBuilder();
            }
          };
      // SyncViewModel needs only the scheduler from the root.
      this.syncViewModelProvider =
          SyncViewModelFactory.create(
              schedulerProvider);
      this.getHiddenFilesUseCaseImplProvider =
          GetHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.cleanHiddenFilesUseCaseImplProvider =
          CleanHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      // Takes the two hidden-file use cases assigned in the two statements above.
      this.hiddenFilesViewModelProvider =
          HiddenFilesViewModelFactory.create(
              getHiddenFilesUseCaseImplProvider,
              cleanHiddenFilesUseCaseImplProvider);
      this.getJunkFilesUseCaseImplProvider =
          GetJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      this.cleanJunkFilesUseCaseImplProvider =
          CleanJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      // Must be assigned before junkFilesViewModelProvider, which takes it as the third argument.
      this.recoverDatabaseUseCaseImplProvider =
          RecoverDatabaseUseCaseImpl.create(
              fileDataSourceProvider);
      this.junkFilesViewModelProvider =
          JunkFilesViewModelFactory.create(
              getJunkFilesUseCaseImplProvider,
              cleanJunkFilesUseCaseImplProvider,
              recoverDatabaseUseCaseImplProvider);
      this.getFilesWithoutMetadataUseCaseImplProvider =
          GetFilesWithoutMetadataUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.setMetaDataFilesUseCaseImplProvider =
          SetMetaDataFilesUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      // Both use cases wrap noDateMediaRepositoryProvider; they must be assigned before this line.
      this.noMetadataViewModelProvider =
          RecoverViewModelFactory.create(
              getFilesWithoutMetadataUseCaseImplProvider,
              setMetaDataFilesUseCaseImplProvider);
      // All four owner use cases must exist before MainViewModelFactory.create reads them.
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
      // Shares the memoized scheduler with syncViewModelProvider, so both view models receive the
      // same helper.
      this.forceSyncViewModelProvider =
          ForceSyncViewModelFactory.create(
              schedulerProvider);
    }

    /**
     * Delegates so that injection can also be called through injectHomeActivity, which returns the
     * instance.
     */
    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Runs three steps: support fragment injector, framework fragment injector, then the view
     * model factory through HomeActivityInjector.injectField. Both fragment injectors come from
     * this subcomponent, so fragments under HomeActivity dispatch through the twelve-entry map.
     */
    public final HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(
          instance, fragmentInjector());
      HomeActivityInjector.injectField(instance, viewModelFactory());
      return instance;
    }

    /**
     * Builds the subcomponent for HomeFragment, reached through
     * homeFragmentSubcomponentBuilderProvider.
     */
    public final class HomeFragmentSubcomponentBuilder
        implements HomeFragmentComponent.Builder {
      /**
       * A null fragment raises NullPointerException. Otherwise a new child subcomponent is
       * returned, and it keeps no state of its own.
       */
      @Override
      public HomeFragmentComponent create(HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeFragmentSubcomponent(fragment);
      }
    }

    /**
     * Builds the subcomponent for CheckNowFragment, reached through
     * checkNowFragmentSubcomponentBuilderProvider.
     */
    public final class CheckNowFragmentSubcomponentBuilder
        implements CheckNowFragmentComponent.Builder {
      /**
       * Same null check as the home fragment builder. The child it creates reads everything from
       * the enclosing HomeSubcomponent.
       */
      @Override
      public CheckNowFragmentComponent create(CheckNowFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CheckNowFragmentSubcomponent(fragment);
      }
    }

    /**
     * Child graph for HomeFragment. It declares no fields and relies entirely on the enclosing
     * HomeSubcomponent.
     */
    public final class HomeFragmentSubcomponent implements HomeFragmentComponent {
      /**
       * The fragment argument is neither stored nor used; injection happens later through inject.
       */
      public HomeFragmentSubcomponent(HomeFragment fragment) {

      }

      @Override
      public void inject(HomeFragment fragment) {
        injectHomeFragment(fragment);
      }

      /**
       * The child injector comes explicitly from HomeSubcomponent.this, and viewModelFactory()
       * resolves to the home subcomponent's method. The fragment's factory therefore covers the
       * same six view models as the activity's.
       */
      public final HomeFragment injectHomeFragment(HomeFragment instance) {
        BaseFragment.injectChildFragmentInjector(
            instance, HomeSubcomponent.this.supportFragmentInjector());
        HomeFragmentInjector.injectMember(instance, viewModelFactory());
        return instance;
      }
    }

    /**
     * Child graph for CheckNowFragment, shaped like the home fragment's: no fields, everything
     * read from the enclosing subcomponent.
     */
    public final class CheckNowFragmentSubcomponent implements CheckNowFragmentComponent {
      /**
       * Discards the fragment argument; nothing is kept between creation and inject.
       */
      public CheckNowFragmentSubcomponent(CheckNowFragment fragment) {

      }

      @Override
      public void inject(CheckNowFragment fragment) {
        injectCheckNowFragment(fragment);
      }

      /**
       * Gives CheckNowFragment the twelve-entry child fragment injector and a new factory over the
       * home subcomponent's six view model providers.
       */
      public final CheckNowFragment injectCheckNowFragment(CheckNowFragment instance) {
        BaseFragment.injectChildFragmentInjector(
            instance, HomeSubcomponent.this.supportFragmentInjector());
        CheckNowFragmentInjector.injectMember(instance, viewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Builder for HiddenOriginalFilesActivity. It rejects a null activity before constructing the
   * subcomponent.
   */
  public final class HiddenOriginalFilesSubcomponentBuilder
      implements HiddenOriginalFilesComponent.Builder {
    @Override
    public HiddenOriginalFilesComponent create(HiddenOriginalFilesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HiddenOriginalFilesSubcomponent(activity);
    }
  }

  /**
   * Per-activity graph with the same six view model providers as the home subcomponent, rebuilt
   * here from the same root fields. It has no fragment builders.
   */
  public final class HiddenOriginalFilesSubcomponent
      implements HiddenOriginalFilesComponent {

    public Provider<SyncViewModel> syncViewModelProvider;

    public Provider<GetHiddenFilesUseCase> getHiddenFilesUseCaseImplProvider;

    public Provider<CleanHiddenFilesUseCase> cleanHiddenFilesUseCaseImplProvider;

    public Provider<HiddenFilesViewModel> hiddenFilesViewModelProvider;

    public Provider<GetJunkFilesUseCase> getJunkFilesUseCaseImplProvider;

    public Provider<CleanJunkFilesUseCase> cleanJunkFilesUseCaseImplProvider;

    public Provider<RecoverDatabaseUseCase> recoverDatabaseUseCaseImplProvider;

    public Provider<JunkFilesViewModel> junkFilesViewModelProvider;

    public Provider<GetFilesWithoutMetadataUseCase> getFilesWithoutMetadataUseCaseImplProvider;

    public Provider<SetMetaDataFilesUseCase> setMetaDataFilesUseCaseImplProvider;

    public Provider<NoMetadataViewModel> noMetadataViewModelProvider;

    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public Provider<ForceSyncViewModel> forceSyncViewModelProvider;

    /**
     * The activity is passed on, but initialize does not use it.
     */
    public HiddenOriginalFilesSubcomponent(HiddenOriginalFilesActivity hiddenOriginalFilesActivity) {

      initialize(hiddenOriginalFilesActivity);
    }

    /**
     * This class declares no activityInjectors, so the call resolves to the root's ten-entry
     * activity map.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    /**
     * Six entries with the same keys as the home subcomponent's map.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
          .put(
              SyncViewModel.class,
              (Provider) syncViewModelProvider)
          .put(
              HiddenFilesViewModel.class,
              (Provider) hiddenFilesViewModelProvider)
          .put(
              JunkFilesViewModel.class,
              (Provider) junkFilesViewModelProvider)
          .put(
              NoMetadataViewModel.class,
              (Provider) noMetadataViewModelProvider)
          .put(
              OwnerFileViewModel.class,
              (Provider) ownerFileViewModelProvider)
          .put(
              ForceSyncViewModel.class,
              (Provider) forceSyncViewModelProvider)
          .build();
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Same statements and order as the home subcomponent's initialize, without the fragment
     * builders. Each use case precedes the view model that takes it.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final HiddenOriginalFilesActivity hiddenOriginalFilesActivity) {
      this.syncViewModelProvider =
          SyncViewModelFactory.create(
              schedulerProvider);
      this.getHiddenFilesUseCaseImplProvider =
          GetHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.cleanHiddenFilesUseCaseImplProvider =
          CleanHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.hiddenFilesViewModelProvider =
          HiddenFilesViewModelFactory.create(
              getHiddenFilesUseCaseImplProvider,
              cleanHiddenFilesUseCaseImplProvider);
      this.getJunkFilesUseCaseImplProvider =
          GetJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      this.cleanJunkFilesUseCaseImplProvider =
          CleanJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      this.recoverDatabaseUseCaseImplProvider =
          RecoverDatabaseUseCaseImpl.create(
              fileDataSourceProvider);
      // The third argument is the database recovery use case built from fileDataSourceProvider two
      // statements above.
      this.junkFilesViewModelProvider =
          JunkFilesViewModelFactory.create(
              getJunkFilesUseCaseImplProvider,
              cleanJunkFilesUseCaseImplProvider,
              recoverDatabaseUseCaseImplProvider);
      this.getFilesWithoutMetadataUseCaseImplProvider =
          GetFilesWithoutMetadataUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.setMetaDataFilesUseCaseImplProvider =
          SetMetaDataFilesUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.noMetadataViewModelProvider =
          RecoverViewModelFactory.create(
              getFilesWithoutMetadataUseCaseImplProvider,
              setMetaDataFilesUseCaseImplProvider);
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
      this.forceSyncViewModelProvider =
          ForceSyncViewModelFactory.create(
              schedulerProvider);
    }

    @Override
    public void inject(HiddenOriginalFilesActivity hiddenOriginalFilesActivity) {
      injectHiddenOriginalFilesActivity(hiddenOriginalFilesActivity);
    }

    /**
     * Unlike the home screen, the framework fragment injector comes from the root through
     * AppComponent.this. The view model factory is delivered through ViewModelInjector.
     */
    public final HiddenOriginalFilesActivity injectHiddenOriginalFilesActivity(
        HiddenOriginalFilesActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(
          instance, AppComponent.this.fragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for DetailHiddenFilesActivity; a null activity is rejected.
   */
  public final class DetailHiddenFilesSubcomponentBuilder
      implements DetailHiddenFilesComponent.Builder {
    @Override
    public DetailHiddenFilesComponent create(DetailHiddenFilesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailHiddenFilesSubcomponent(activity);
    }
  }

  /**
   * Graph for DetailHiddenFilesActivity. Two use cases over the root mediaRepositoryProvider feed
   * a single EditedFilesViewModel.
   */
  public final class DetailHiddenFilesSubcomponent implements DetailHiddenFilesComponent {

    /**
     * Reads the edited files through the shared memoized media repository.
     */
    public Provider<GetEditedFilesUseCase> getEditedFilesUseCaseImplProvider;

    /**
     * Second use case on the same repository; it is the second argument to
     * EditedFilesViewModelFactory.create.
     */
    public Provider<SaveHiddenSourceFileUseCase> saveHiddenSourceFileUseCaseImplProvider;

    public Provider<EditedFilesViewModel> editedFilesViewModelProvider;

    public DetailHiddenFilesSubcomponent(DetailHiddenFilesActivity activity) {

      initialize(activity);
    }

    /**
     * Resolves to the root activityInjectors() map with its ten activity keys.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    /**
     * With only one view model, Collections.singletonMap replaces MapBuilder. The returned map is
     * immutable.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          EditedFilesViewModel.class,
          (Provider) editedFilesViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Both use cases must be assigned before EditedFilesViewModelFactory.create reads them.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final DetailHiddenFilesActivity activity) {
      this.getEditedFilesUseCaseImplProvider =
          GetEditedFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.saveHiddenSourceFileUseCaseImplProvider =
          SaveHiddenSourceFileUseCaseImpl.create(
              mediaRepositoryProvider);
      this.editedFilesViewModelProvider =
          EditedFilesViewModelFactory.create(
              getEditedFilesUseCaseImplProvider,
              saveHiddenSourceFileUseCaseImplProvider);
    }

    @Override
    public void inject(DetailHiddenFilesActivity activity) {
      injectDetailHiddenFilesActivity(activity);
    }

    /**
     * This screen uses BaseDetailActivity and DetailViewModelInjector in place of BaseActivity and
     * ViewModelInjector. The order is still support fragments, framework fragments, then factory.
     */
    public final DetailHiddenFilesActivity injectDetailHiddenFilesActivity(DetailHiddenFilesActivity instance) {
      BaseDetailActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseDetailActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      DetailViewModelInjector.injectViewModelFactory(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for NoMetaDataActivity; a null activity is rejected.
   */
  public final class NoMetaDataSubcomponentBuilder
      implements NoMetaDataComponent.Builder {
    @Override
    public NoMetaDataComponent create(NoMetaDataActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NoMetaDataSubcomponent(activity);
    }
  }

  /**
   * Graph for NoMetaDataActivity, with the same six view model providers and use cases as the
   * HiddenOriginalFiles subcomponent.
   */
  public final class NoMetaDataSubcomponent implements NoMetaDataComponent {

    public Provider<SyncViewModel> syncViewModelProvider;

    public Provider<GetHiddenFilesUseCase> getHiddenFilesUseCaseImplProvider;

    public Provider<CleanHiddenFilesUseCase> cleanHiddenFilesUseCaseImplProvider;

    public Provider<HiddenFilesViewModel> hiddenFilesViewModelProvider;

    public Provider<GetJunkFilesUseCase> getJunkFilesUseCaseImplProvider;

    public Provider<CleanJunkFilesUseCase> cleanJunkFilesUseCaseImplProvider;

    public Provider<RecoverDatabaseUseCase> recoverDatabaseUseCaseImplProvider;

    public Provider<JunkFilesViewModel> junkFilesViewModelProvider;

    public Provider<GetFilesWithoutMetadataUseCase> getFilesWithoutMetadataUseCaseImplProvider;

    public Provider<SetMetaDataFilesUseCase> setMetaDataFilesUseCaseImplProvider;

    public Provider<NoMetadataViewModel> noMetadataViewModelProvider;

    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public Provider<ForceSyncViewModel> forceSyncViewModelProvider;

    /**
     * Keeps nothing from the activity; initialize ignores its argument.
     */
    public NoMetaDataSubcomponent(NoMetaDataActivity noMetadataActivity) {

      initialize(noMetadataActivity);
    }

    /**
     * Resolves to the root's ten-entry activity map, because this class declares no
     * activityInjectors.
     */
    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
          .put(
              SyncViewModel.class,
              (Provider) syncViewModelProvider)
          .put(
              HiddenFilesViewModel.class,
              (Provider) hiddenFilesViewModelProvider)
          .put(
              JunkFilesViewModel.class,
              (Provider) junkFilesViewModelProvider)
          .put(
              NoMetadataViewModel.class,
              (Provider) noMetadataViewModelProvider)
          .put(
              OwnerFileViewModel.class,
              (Provider) ownerFileViewModelProvider)
          .put(
              ForceSyncViewModel.class,
              (Provider) forceSyncViewModelProvider)
          .build();
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Matches HiddenOriginalFilesSubcomponent.initialize statement for statement. A change to one
     * view model's dependencies has to be repeated in each subcomponent that builds that view
     * model.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final NoMetaDataActivity noMetadataActivity) {
      this.syncViewModelProvider =
          SyncViewModelFactory.create(
              schedulerProvider);
      this.getHiddenFilesUseCaseImplProvider =
          GetHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.cleanHiddenFilesUseCaseImplProvider =
          CleanHiddenFilesUseCaseImpl.create(
              mediaRepositoryProvider);
      this.hiddenFilesViewModelProvider =
          HiddenFilesViewModelFactory.create(
              getHiddenFilesUseCaseImplProvider,
              cleanHiddenFilesUseCaseImplProvider);
      this.getJunkFilesUseCaseImplProvider =
          GetJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      this.cleanJunkFilesUseCaseImplProvider =
          CleanJunkFilesUseCaseImpl.create(
              fileRepositoryProvider);
      this.recoverDatabaseUseCaseImplProvider =
          RecoverDatabaseUseCaseImpl.create(
              fileDataSourceProvider);
      this.junkFilesViewModelProvider =
          JunkFilesViewModelFactory.create(
              getJunkFilesUseCaseImplProvider,
              cleanJunkFilesUseCaseImplProvider,
              recoverDatabaseUseCaseImplProvider);
      this.getFilesWithoutMetadataUseCaseImplProvider =
          GetFilesWithoutMetadataUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.setMetaDataFilesUseCaseImplProvider =
          SetMetaDataFilesUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.noMetadataViewModelProvider =
          RecoverViewModelFactory.create(
              getFilesWithoutMetadataUseCaseImplProvider,
              setMetaDataFilesUseCaseImplProvider);
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
      this.forceSyncViewModelProvider =
          ForceSyncViewModelFactory.create(
              schedulerProvider);
    }

    @Override
    public void inject(NoMetaDataActivity noMetadataActivity) {
      injectNoMetaDataActivity(noMetadataActivity);
    }

    /**
     * Injects the support fragment injector, the root framework fragment injector, then the
     * factory through ViewModelInjector.
     */
    public final NoMetaDataActivity injectNoMetaDataActivity(NoMetaDataActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for ForceFullSyncActivity; a null activity is rejected.
   */
  public final class ForceFullSyncSubcomponentBuilder
      implements ForceFullSyncComponent.Builder {
    @Override
    public ForceFullSyncComponent create(ForceFullSyncActivity forceFullSyncActivity) {
      Preconditions.checkNotNull(forceFullSyncActivity);
      return new ForceFullSyncSubcomponent(forceFullSyncActivity);
    }
  }

  /**
   * Smallest graph: one view model built straight from the root schedulerProvider, with no use
   * cases.
   */
  public final class ForceFullSyncSubcomponent implements ForceFullSyncComponent {

    public Provider<ForceSyncViewModel> forceSyncViewModelProvider;

    public ForceFullSyncSubcomponent(ForceFullSyncActivity forceFullSyncActivity) {

      initialize(forceFullSyncActivity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    /**
     * One entry, so a singleton map keyed by ForceSyncViewModel.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          ForceSyncViewModel.class,
          (Provider) forceSyncViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ForceFullSyncActivity forceFullSyncActivity) {
      // Receives the memoized scheduler, the same helper the other sync view models get.
      this.forceSyncViewModelProvider =
          ForceSyncViewModelFactory.create(
              schedulerProvider);
    }

    @Override
    public void inject(ForceFullSyncActivity forceFullSyncActivity) {
      injectForceFullSyncActivity(forceFullSyncActivity);
    }

    /**
     * The factory is handed over through ForceFullSyncInjector.injectSyncDependency rather than
     * ViewModelInjector.
     */
    public final ForceFullSyncActivity injectForceFullSyncActivity(ForceFullSyncActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      ForceFullSyncInjector.injectSyncDependency(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for DetailNoDateFilesActivity; a null activity is rejected.
   */
  public final class DetailNoDateFilesSubcomponentBuilder
      implements DetailNoDateFilesComponent.Builder {
    @Override
    public DetailNoDateFilesComponent create(DetailNoDateFilesActivity detailNoDateFilesActivity) {
      Preconditions.checkNotNull(detailNoDateFilesActivity);
      return new DetailNoDateFilesSubcomponent(detailNoDateFilesActivity);
    }
  }

  /**
   * Graph for DetailNoDateFilesActivity. The no-metadata use case pair feeds NoMetadataViewModel,
   * and the set-metadata use case alone feeds MetadataViewModel.
   */
  public final class DetailNoDateFilesSubcomponent implements DetailNoDateFilesComponent {

    public Provider<GetFilesWithoutMetadataUseCase> getFilesWithoutMetadataUseCaseImplProvider;

    public Provider<SetMetaDataFilesUseCase> setMetaDataFilesUseCaseImplProvider;

    public Provider<NoMetadataViewModel> noMetadataViewModelProvider;

    /**
     * Built from setMetaDataFilesUseCaseImplProvider only.
     */
    public Provider<MetadataViewModel> metadataViewModelProvider;

    public DetailNoDateFilesSubcomponent(DetailNoDateFilesActivity detailNoDateFilesActivity) {

      initialize(detailNoDateFilesActivity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      // Two entries, matching the two put calls.
      return MapBuilder
          .<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(
              NoMetadataViewModel.class,
              (Provider) noMetadataViewModelProvider)
          .put(
              MetadataViewModel.class,
              (Provider) metadataViewModelProvider)
          .build();
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * setMetaDataFilesUseCaseImplProvider is passed to two view model factories, so it must be
     * assigned before both.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final DetailNoDateFilesActivity detailNoDateFilesActivity) {
      this.getFilesWithoutMetadataUseCaseImplProvider =
          GetFilesWithoutMetadataUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.setMetaDataFilesUseCaseImplProvider =
          SetMetaDataFilesUseCaseImpl.create(
              noDateMediaRepositoryProvider);
      this.noMetadataViewModelProvider =
          RecoverViewModelFactory.create(
              getFilesWithoutMetadataUseCaseImplProvider,
              setMetaDataFilesUseCaseImplProvider);
      // Reuses the same set-metadata provider field that the line above passed to
      // RecoverViewModelFactory.
      this.metadataViewModelProvider =
          MetadataViewModelFactory.create(setMetaDataFilesUseCaseImplProvider);
    }

    @Override
    public void inject(DetailNoDateFilesActivity detailNoDateFilesActivity) {
      injectDetailNoDateFilesActivity(detailNoDateFilesActivity);
    }

    /**
     * Like the hidden-files detail screen, this one injects through BaseDetailActivity and
     * DetailViewModelInjector.
     */
    public final DetailNoDateFilesActivity injectDetailNoDateFilesActivity(
        DetailNoDateFilesActivity instance) {
      BaseDetailActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseDetailActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      DetailViewModelInjector.injectViewModelFactory(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for RecoverDatabaseActivity; a null activity is rejected.
   */
  public final class RecoverDatabaseSubcomponentBuilder
      implements RecoverDatabaseComponent.Builder {
    @Override
    public RecoverDatabaseComponent create(RecoverDatabaseActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecoverDatabaseSubcomponent(activity);
    }
  }

  /**
   * Graph for RecoverDatabaseActivity. One use case over the root fileDataSourceProvider, together
   * with the application, feeds RecoverDatabaseViewModel.
   */
  public final class RecoverDatabaseSubcomponent implements RecoverDatabaseComponent {

    public Provider<RecoverDatabaseUseCase> recoverDatabaseUseCaseImplProvider;

    public Provider<RecoverDatabaseViewModel> recoverDatabaseViewModelProvider;

    public RecoverDatabaseSubcomponent(RecoverDatabaseActivity activity) {

      initialize(activity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          RecoverDatabaseViewModel.class,
          (Provider) recoverDatabaseViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final RecoverDatabaseActivity activity) {
      // Must precede the view model provider, which takes it as its second argument.
      this.recoverDatabaseUseCaseImplProvider =
          RecoverDatabaseUseCaseImpl.create(
              fileDataSourceProvider);
      // The only view model here that also takes applicationProvider. The application comes first
      // and the use case second.
      this.recoverDatabaseViewModelProvider =
          RecoverDatabaseViewModel_Factory.create(
              applicationProvider,
              recoverDatabaseUseCaseImplProvider);
    }

    @Override
    public void inject(RecoverDatabaseActivity activity) {
      injectRecoverDatabaseActivity(activity);
    }

    /**
     * The factory is delivered through RecoverDatabaseInjector.injectRecoverDependency.
     */
    public final RecoverDatabaseActivity injectRecoverDatabaseActivity(RecoverDatabaseActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      RecoverDatabaseInjector.injectRecoverDependency(
          instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for OwnerFilesActivity; a null activity is rejected.
   */
  public final class OwnerFilesSubcomponentBuilder
      implements OwnerFilesComponent.Builder {
    @Override
    public OwnerFilesComponent create(OwnerFilesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OwnerFilesSubcomponent(activity);
    }
  }

  /**
   * Graph for OwnerFilesActivity: four owner use cases and one view model. The DetailOwnerFiles
   * and Search subcomponents build the same set.
   */
  public final class OwnerFilesSubcomponent implements OwnerFilesComponent {

    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public OwnerFilesSubcomponent(OwnerFilesActivity ownedFilesActivity) {

      initialize(ownedFilesActivity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          OwnerFileViewModel.class,
          (Provider) ownerFileViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * All four use cases read ownerDataSourceProvider and must precede
     * MainViewModelFactory.create.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final OwnerFilesActivity ownedFilesActivity) {
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
    }

    @Override
    public void inject(OwnerFilesActivity ownedFilesActivity) {
      injectOwnerFilesActivity(ownedFilesActivity);
    }

    /**
     * The factory is delivered through OwnerViewModelInjector rather than ViewModelInjector.
     */
    public final OwnerFilesActivity injectOwnerFilesActivity(OwnerFilesActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      OwnerViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder for DetailOwnerFilesActivity; a null activity is rejected.
   */
  public final class DetailOwnerFilesSubcomponentBuilder
      implements DetailOwnerFilesComponent.Builder {
    @Override
    public DetailOwnerFilesComponent create(DetailOwnerFilesActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailOwnerFilesSubcomponent(activity);
    }
  }

  /**
   * Builder for SearchActivity. Its position ahead of the DetailOwnerFiles subcomponent class has
   * no effect in Java.
   */
  public final class SearchActivitySubcomponentBuilder
      implements SearchActivityComponent.Builder {
    @Override
    public SearchActivityComponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponent(activity);
    }
  }

  /**
   * Same providers as OwnerFilesSubcomponent. Injection goes through BaseActivity and
   * ViewModelInjector, not the detail variants.
   */
  public final class DetailOwnerFilesSubcomponent implements DetailOwnerFilesComponent {

    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public DetailOwnerFilesSubcomponent(DetailOwnerFilesActivity activity) {

      initialize(activity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          OwnerFileViewModel.class,
          (Provider) ownerFileViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Same four use cases and view model in the same order as the owner files subcomponent.
     */
    public final void initialize(final DetailOwnerFilesActivity activity) {
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
    }

    @Override
    public void inject(DetailOwnerFilesActivity activity) {
      injectDetailOwnerFilesActivity(activity);
    }

    /**
     * Support fragment injector, root framework fragment injector, then ViewModelInjector.
     */
    public final DetailOwnerFilesActivity injectDetailOwnerFilesActivity(DetailOwnerFilesActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Graph for SearchActivity, again with the four owner use cases feeding one OwnerFileViewModel.
   */
  public final class SearchActivitySubcomponent implements SearchActivityComponent {

    public Provider<GetFileListUseCase> getFileListUseCaseProvider;

    public Provider<GetFileSizeUseCase> getFileSizeUseCaseProvider;

    public Provider<RecoverFilesUseCase> recoverFilesUseCaseProvider;

    public Provider<CleanFilesUseCase> cleanFilesUseCaseImplProvider;

    public Provider<OwnerFileViewModel> ownerFileViewModelProvider;

    public SearchActivitySubcomponent(SearchActivity activity) {

      initialize(activity);
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          activityInjectors(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
          OwnerFileViewModel.class,
          (Provider) ownerFileViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Identical construction to the owner files subcomponent; the activity argument is not used.
     */
    public final void initialize(final SearchActivity activity) {
      this.getFileListUseCaseProvider =
          GetFileListUseCaseFactory.create(
              ownerDataSourceProvider);
      this.getFileSizeUseCaseProvider =
          GetFileSizeUseCaseFactory.create(
              ownerDataSourceProvider);
      this.recoverFilesUseCaseProvider =
          RecoverFilesUseCaseFactory.create(
              ownerDataSourceProvider);
      this.cleanFilesUseCaseImplProvider =
          CleanFilesUseCaseImpl.create(
              ownerDataSourceProvider);
      this.ownerFileViewModelProvider =
          MainViewModelFactory.create(
              getFileListUseCaseProvider,
              getFileSizeUseCaseProvider,
              recoverFilesUseCaseProvider,
              cleanFilesUseCaseImplProvider);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Same three injection steps as DetailOwnerFilesActivity.
     */
    public final SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity.injectSupportFragmentInjector(
          instance, supportFragmentInjector());
      BaseActivity.injectFrameworkFragmentInjector(instance, AppComponent.this.fragmentInjector());
      ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }
  }

  /**
   * Builder returned by builder(). It collects the Application, then build() checks that one was
   * set and constructs the component.
   */
  public static final class AppComponentBuilder implements AppInjector.Builder {
    /**
     * Null until application(...) is called; build() rejects that state.
     */
    public Application application;

    public AppComponentBuilder() {}

    /**
     * checkBuilderRequirement throws IllegalStateException when the field is still null, naming
     * the required class in its message.
     */
    @Override
    public AppInjector build() {
      // The stored field and the expected class are passed to checkBuilderRequirement before the component is
      // built.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates a new AppComponent, so calling build twice gives two independent
      // graphs, each with its own memoized singletons.
      return new AppComponent(application);
    }

    /**
     * A null argument throws NullPointerException here, before build is reached. Calling it again
     * replaces the stored application.
     */
    @Override
    public AppComponentBuilder application(Application application) {
      // Stores what checkNotNull returns and returns this so calls can be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
