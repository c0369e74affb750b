/*
 * Base fragment whose view callbacks only defer to Fragment, adding applicationComponent to fetch
 * the injection component through the host activity.
 */
package ir.dalmelin.navad.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;

public class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Works only while attached, since getActivity() returns null otherwise.
     */
    public ApplicationComponent applicationComponent() {
        return HattrickApplication.get(getActivity()).getApplicationComponent();
    }
}
