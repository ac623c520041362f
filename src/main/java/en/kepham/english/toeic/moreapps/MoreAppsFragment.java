/*
 * Lists the other apps from the DAO's more-apps rows, leaving out the row whose package equals the
 * running app's own. A tapped row opens that app's store page. The apps field and the adapter rows
 * are filled in the same loop and order, so a list position indexes both.
 */
package en.kepham.english.toeic.moreapps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.p.MoreAppEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The apps of the MA table, title and description; a tap opens the app's store page.
 */
public class MoreAppsFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Position i in the list must match index i here, which holds because each kept entity is
     * added to both lists together.
     */
    ArrayList<MoreAppEntity> apps = new ArrayList<MoreAppEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_title, container, false);
        // The DAO is read synchronously below, so there is no waiting state to show.
        rootView.findViewById(R.id.prgWait).setVisibility(View.GONE);
        ArrayList<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // Elements come back as Object and are cast, so each one must be a MoreAppEntity or the
        // cast throws.
        for (Object app : new ToeicDao(getActivity()).loadMoreApps()) {
            MoreAppEntity entity = (MoreAppEntity) app;
            // Calls equals on getPkage, so a row with a null package would throw here.
            if (!entity.getPkage().equals(getActivity().getPackageName())) {
                apps.add(entity);
                Map<String, String> row = new HashMap<String, String>();
                row.put("title", entity.getTitle());
                row.put("des", entity.getDes());
                rows.add(row);
            }
        }
        ListView listView = (ListView) rootView.findViewById(R.id.lvData);
        // The keys "title" and "des" map to text1 and text2 of the platform's two-line row.
        listView.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "des"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header is added to the list, so the position indexes apps directly.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + apps.get(position).getPkage())));
    }
}
