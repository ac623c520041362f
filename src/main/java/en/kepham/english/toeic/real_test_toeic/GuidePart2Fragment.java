/*
 * Fixed guide page for part 2 that only inflates its layout; unlike GuideFragment it takes no part
 * number or text.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import en.kepham.english.toeic.R;

public class GuidePart2Fragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_guide_part2, container, false);
    }
}
