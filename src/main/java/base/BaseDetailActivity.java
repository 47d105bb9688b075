package base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.File;

import app.media2.MediaUtils;
import app.viewmodel.ViewModelFactory;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import listener.ClickHandler;
import model.EditedFile;

/**
 * Base of the screens that show one file. Dagger injects it before onCreate goes on; onCreate then
 * reads the file from the intent through the screen's hook (named getDataFromIntent or
 * loadFileFromIntent), which hands it to loadFileInfo: path, name, media type (1 video, 0 other)
 * and a thumbnail as wide as the screen.
 */
public abstract class BaseDetailActivity extends AppCompatActivity
        implements HasFragmentInjector, View.OnClickListener, ClickHandler {

    public final String TAG = getClass().getSimpleName();

    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    public DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;
    public ViewModelFactory viewModelFactory;

    public Context context;
    public String filePath;
    public String fileTitle;
    public int fileType = -1;
    public int mediaType = -1;
    public Bitmap thumbnail;
    public Bitmap thumbnailBitmap;

    public static void injectSupportFragmentInjector(BaseDetailActivity instance,
            DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectFrameworkFragmentInjector(BaseDetailActivity instance,
            DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        instance.frameworkFragmentInjector = frameworkFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        context = this;
        Intent intent = getIntent();
        if (getDataFromIntent(intent)) {
            loadFileFromIntent(intent);
        }
    }

    /** The injector of the AndroidX fragments this activity hosts. */
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }

    /** Reads the file from the intent; false when there is none and the screen closes. */
    public boolean getDataFromIntent(Intent intent) {
        return true;
    }

    public boolean loadFileFromIntent(Intent intent) {
        return true;
    }

    public void loadFileInfo(EditedFile file) {
        filePath = file.getPath();
        fileTitle = file.getName();
        int type = file.getMediaType();
        if (type == -1) {
            type = MediaUtils.isVideoFile(filePath) ? 1 : 0;
        }
        fileType = type;
        mediaType = type;
        thumbnail = MediaUtils.getThumbnail(new File(filePath), type,
                getResources().getDisplayMetrics().widthPixels);
        thumbnailBitmap = thumbnail;
    }

    public void setFile(EditedFile file) {
        loadFileInfo(file);
    }

    /** A dialog's button. */
    @Override
    public void onClick(int action) {
        onPositiveButtonClick(action);
    }

    @Override
    public void onClick(View view) {
    }

    public void onPositiveButtonClick(int action) {
    }
}
