/*
 * Splits a page's start into three steps, always in this order: inflating its layout, finding its
 * views and loading its data.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's pages. The fragments look their views up through getActivity(), so initview
 * runs only once the inflated layout stands in the activity's view tree; loadData follows it.
 */
public abstract class BaseFragMent extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initlayout(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs each time the fragment's view is created again, so both steps repeat whenever a
        // page's view is rebuilt.
        initview();
        loadData();
    }

    protected abstract int initlayout();

    protected abstract void initview();

    protected abstract void loadData();
}
