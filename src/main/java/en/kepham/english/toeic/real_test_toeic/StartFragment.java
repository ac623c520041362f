/*
 * Opening page of the test that only inflates the fragment_start layout; it holds no state and
 * reads no arguments.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import en.kepham.english.toeic.R;

public class StartFragment extends Fragment {
    public StartFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to container.
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        return view;
    }
}
