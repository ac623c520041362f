/*
 * Builds the navigation drawer. onCreateView inflates the layout, fills the list with six menu
 * entries and wires taps to DrawerItemClickListener and the remove-ads button to
 * RemoveAdsClickListener. The host then calls setUp, which stores the exam listener and drawer
 * layout those helpers read, attaches a DrawerToggle and opens the drawer on a first visit.
 * Whether the drawer has been seen is kept as a string in a private shared-preferences file, read
 * in onCreate and written by DrawerToggle on the first open.
 */
package en.kepham.english.toeic.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.adapter.NavigationAdapter;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.models.ExamListener;

import java.util.ArrayList;

public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Preference key whose value is the string "true" or "false", parsed with Boolean.valueOf.
     */
    final static String IS_USER_LEARN_DRAWER = "user_learned_drawer";
    public ListView listView;
    public NavigationAdapter menuAdapter;
    private ToeicDao dao;
    private View drawerContainer;
    ExamListener examListener;

    ActionBarDrawerToggle drawerToggle;
    DrawerLayout drawerLayout;

    /**
     * Loaded in onCreate and set to true by DrawerToggle on the first open. While true, setUp does
     * not open the drawer by itself.
     */
    boolean drawerLearned;
    /**
     * True when the fragment is recreated from a saved bundle, for example after a rotation, so
     * setUp does not reopen the drawer then.
     */
    private boolean restoredState;

    private int selectedPosition;
    View footerView;
    TextView removeAdsButton;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Boolean.valueOf yields true only for a case-insensitive "true", so the "false" default
        // and any other stored text give false.
        drawerLearned = Boolean.valueOf(NavigationDrawerFragment.loadPreference(getActivity(), IS_USER_LEARN_DRAWER, "false"));
        dao = new ToeicDao(getActivity());
        if(bundle != null){
            restoredState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_navigation_drawer, viewGroup, false);

        // Any exception in this window and footer setup is printed and swallowed, so the list
        // below is still built.
        try {
            if (Build.VERSION.SDK_INT < 19) {
                // Collapse the title frame on older versions
                FrameLayout titleFrame = (FrameLayout) rootView.findViewById(R.id.frmTitle);
                titleFrame.getLayoutParams().height = 0;
            }

            if (android.os.Build.VERSION.SDK_INT >= 21) {
                Window window = getActivity().getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }

            footerView = rootView.findViewById(R.id.vFooter);
            footerView.setBackgroundResource(R.color.black);
            Point size = AppUtils.getNavigationBarSize(getActivity());
            if(footerView!=null && size!=null){
                // A size of (0, 0) hides the footer, while any nonzero width or height, such as
                // (0, 126), shows it. A null size leaves the visibility as inflated.
                if(size.x == 0 && size.y == 0){
                    footerView.setVisibility(View.GONE);
                }else{
                    footerView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        removeAdsButton = (TextView) rootView.findViewById(R.id.btnRemoveAds);
        listView = (ListView) rootView.findViewById(R.id.lvData);
        menuAdapter = new NavigationAdapter(getActivity(), createMenuItems());
        listView.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
        // -1 means no entry is selected; it is reset each time the view is created.
        selectedPosition = -1;
        listView.setOnItemClickListener(new DrawerItemClickListener(this));
        removeAdsButton.setOnClickListener(removeAdsListener);
        return rootView;
    }

    /**
     * This order fixes the positions DrawerItemClickListener switches on. Entries 0 to 2 select
     * exams 0 to 2, 3 opens the store listing, 4 shares on Facebook and 5 sends feedback.
     */
    private ArrayList<MenuEntry> createMenuItems(){
        ArrayList<MenuEntry> items = new ArrayList<>();
        items.add(new MenuEntry(R.drawable.home, getActivity().getString(R.string.trainning)));
        items.add(new MenuEntry(R.drawable.tranning, getActivity().getString(R.string.action)));
        items.add(new MenuEntry(R.drawable.more_app, getActivity().getString(R.string.more_app)));
        items.add(new MenuEntry(R.drawable.rate_app, getActivity().getString(R.string.rate)));
        items.add(new MenuEntry(R.drawable.facebook, getActivity().getString(R.string.share_facebook)));
        items.add(new MenuEntry(R.drawable.send, getActivity().getString(R.string.feed_back)));
        return items;
    }

    /**
     * Call after onCreateView and before any drawer tap, because it sets examListener and
     * drawerLayout, which the click listeners dereference. containerId is looked up in the
     * activity, not in this fragment's view.
     */
    public void setUp(int containerId, DrawerLayout drawerLayout, Toolbar toolbar, ExamListener listener) {
        drawerContainer = getActivity().findViewById(containerId);
        examListener = listener;
        this.drawerLayout = drawerLayout;
        drawerToggle = new DrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // The drawer opens by itself only on a fresh start, for a user who has never opened it.
        if (drawerLearned == false && restoredState == false) {
            this.drawerLayout.openDrawer(drawerContainer);
        }
        this.drawerLayout.isDrawerOpen(drawerContainer);
        this.drawerLayout.setDrawerListener(drawerToggle);
        // syncState runs from the posted runnable, after this method returns, rather than inline.
        this.drawerLayout.post(new DrawerSyncRunnable(this));
    }

    /**
     * Writes asynchronously with apply into the same private "testpref" file that loadPreference
     * reads.
     */
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences("testpref", Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String loadPreference(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("testpref", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Does nothing; taps on the list go to the DrawerItemClickListener set in onCreateView.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        return;
    }

    /**
     * Created with the fragment instance, so it exists before onCreateView attaches it to the
     * button.
     */
    View.OnClickListener removeAdsListener = new RemoveAdsClickListener(this);
}
