/*
 * Shows the instructions for one test part. The caller sets the part number and guide text before
 * the view is created, and onCreateView copies them into two text views as "PART n" and the guide.
 * Values set after that do not change a view that already exists.
 */
package en.kepham.english.toeic.real_test_toeic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import en.kepham.english.toeic.R;

public class GuideFragment extends Fragment {

    TextView partTextView;

    public void setPart(int part) {
        this.part = part;
    }

    int part;

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

    String guideText;
    TextView guideTextView;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        guideTextView = (TextView) view.findViewById(R.id.txtGuide);
        guideTextView.setText(guideText);
        partTextView = (TextView) view.findViewById(R.id.txtPart);
        // Without a setPart call, part stays 0 and this shows "PART 0".
        partTextView.setText("PART " + part);
        return view;
    }
}
