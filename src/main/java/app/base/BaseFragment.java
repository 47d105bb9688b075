package app.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import base.BaseActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Base of the app's fragments. Dagger injects a fragment in onAttach, before it goes on, through
 * the injector of the nearest parent fragment of this kind, else of the host activity. Its own
 * injector serves the fragments it hosts.
 */
public abstract class BaseFragment extends Fragment {

    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    public static void injectChildFragmentInjector(BaseFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        findFragmentInjector().inject(this);
        super.onAttach(context);
    }

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }

    private AndroidInjector<Fragment> findFragmentInjector() {
        for (Fragment parent = getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof BaseFragment) {
                return ((BaseFragment) parent).supportFragmentInjector();
            }
        }
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).supportFragmentInjector();
        }
        throw new IllegalArgumentException(
                "No injector was found for " + getClass().getCanonicalName());
    }
}
