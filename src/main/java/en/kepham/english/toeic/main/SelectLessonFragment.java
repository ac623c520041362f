/*
 * Lesson list screen: a ListView headed by a slider of other apps from ToeicDao and a Facebook
 * native ad panel. onCreateView starts a background DataLoadRunnable, adds the header, builds the
 * slider and loads the native ad when online with ads not removed. The fragment is itself the
 * native ad's listener: it fills the header views in onAdLoaded and collapses the panel on error
 * or click. hideAdContainer and showAdContainer toggle the panel from outside. Tapping a slide
 * opens the store page of that app.
 */
package en.kepham.english.toeic.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import en.kepham.english.toeic.R;
import en.kepham.english.toeic.common.AppConstants;
import en.kepham.english.toeic.common.AppUtils;
import en.kepham.english.toeic.database.ToeicDao;
import en.kepham.english.toeic.p.MoreAppEntity;
import en.kepham.english.toeic.models.AdVisibilityListener;
import en.kepham.english.toeic.navigation.MenuEntry;
import en.kepham.english.toeic.navigation.PartListAdapter;
import en.kepham.english.toeic.slide_animation.Adapter.SliderLayout;
import en.kepham.english.toeic.slide_animation.Tricks.ViewPagerEx;
import en.kepham.english.toeic.slide_animation.animations.SlideAnimation;
import en.kepham.english.toeic.slide_animation.slides.BaseSlideView;
import en.kepham.english.toeic.slide_animation.slides.SlideView;

import java.util.ArrayList;

public class SelectLessonFragment extends Fragment implements AdListener, ViewPagerEx.OnPageChangeListener,
        BaseSlideView.OnSlideClickListener {

    PartListAdapter partAdapter;
    ImageView closeAdButton;
    ArrayList<MenuEntry> menuItems;
    AdVisibilityListener listener;
    ListView listView;
    long duration = 15000L;

    ToeicDao dao;
    /**
     * Background loader, started in onCreateView and interrupted in onDestroy.
     */
    Thread dataThread;
    SliderLayout slider;
    /**
     * Raw list from dao.loadMoreApps whose elements are cast to MoreAppEntity; each slide keeps
     * its index into this list in its bundle.
     */
    ArrayList moreApps;
    LinearLayout adContainer;
    SlideView sliderItem;

    /**
     * Replaced on every loadNativeAd call; onAdLoaded ignores callbacks for any other ad by
     * comparing against this reference.
     */
    NativeAd nativeAd;
    /**
     * Added to the panel once, at index 0, on the first loaded ad; later loads keep the same view.
     */
    com.facebook.ads.AdChoicesView adChoicesView;

    AdapterView.OnItemClickListener itemClickListener = new PartItemClickListener(this);
    View.OnClickListener closeClickListener = new PanelCloseClickListener(this);

    /**
     * A null-safe hide, whereas showAdContainer needs onCreateView to have set its views first.
     */
    public void hideAdContainer() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public void setListener(AdVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_select_lesson, container,
                false);

        // Any failure in setup is logged, and the partly built view is still returned.
        try {
            dao = new ToeicDao(getActivity());
            listView = (ListView) rootView.findViewById(R.id.lvData);
            listView.setOnItemClickListener(itemClickListener);
            dataThread = new Thread(new DataLoadRunnable(SelectLessonFragment.this));
            dataThread.start();

            //Setup List View Header
            View header = inflater.inflate(R.layout.header_main_layout, null);
            adContainer = (LinearLayout) header.findViewById(R.id.ad_unit);
            listView.addHeaderView(header);
            //Setup slider
            slider = (SliderLayout) listView.findViewById(R.id.slider);
            setupSlider();

            closeAdButton = (ImageView) listView.findViewById(R.id.imgCloseAds);
            // The panel and close button show only when online with ads not removed; otherwise
            // both are GONE and no ad is requested.
            if (AppUtils.isNetworkConnected() && !AppConstants.getPrefs().getBoolean(AppConstants.PREF_ADS_REMOVED, false)) {
                loadNativeAd();
                closeAdButton.setVisibility(View.VISIBLE);
            } else {
                adContainer.setVisibility(View.GONE);
                closeAdButton.setVisibility(View.GONE);
            }

            // The close listener is attached in both cases, so the button works once
            // showAdContainer reveals it.
            closeAdButton.setOnClickListener(closeClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Fixed menu of nine entries with ids 0 to 8: 0 and 5 are the listening and reading headings,
     * 1-4 are parts 1-4 and 6-8 are parts 5-7; getString needs an attached activity.
     */
    final ArrayList<MenuEntry> createMenuItems() {
        ArrayList<MenuEntry> items = new ArrayList<>();
        items.add(new MenuEntry(0, getActivity().getString(R.string.listen)));
        items.add(new MenuEntry(1, getActivity().getString(R.string.part1_name)));
        items.add(new MenuEntry(2, getActivity().getString(R.string.part2_name)));
        items.add(new MenuEntry(3, getActivity().getString(R.string.part3_name)));
        items.add(new MenuEntry(4, getActivity().getString(R.string.part4_name)));
        items.add(new MenuEntry(5, getActivity().getString(R.string.reading)));
        items.add(new MenuEntry(6, getActivity().getString(R.string.part5_name)));
        items.add(new MenuEntry(7, getActivity().getString(R.string.part6_name)));
        items.add(new MenuEntry(8, getActivity().getString(R.string.part7_name)));
        return items;
    }

    /**
     * Adds one slide per app, skipping the running app's own package.
     */
    private void setupSlider() {
        try {
            moreApps = dao.loadMoreApps();
            for (int i = 0; i < moreApps.size(); i++) {
                MoreAppEntity entity = (MoreAppEntity) moreApps.get(i);
                if (!entity.getPkage().equals(getActivity().getPackageName())) {
                    sliderItem = new SlideView(getActivity());
                    // configure the slide for this app
                    sliderItem.description(i + "")
                            .image(entity.getIcon())
                            .setScaleType(BaseSlideView.ScaleType.Fit)
                            .setOnSlideClickListener(this);

                    //add your extra information
                    sliderItem.setData(entity);
                    sliderItem.setBundle(new Bundle());
                    // The index i is stored rather than the slide's position: if the app's own
                    // package sits at index 0 and is skipped, the first slide still carries "1".
                    sliderItem.getBundle().putString("extra", i + "");
                    slider.addSlider(sliderItem);
                }
                slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
                slider.setPresetIndicator(SliderLayout.PresetIndicator.Center_Bottom);
                slider.setCustomAnimation(new SlideAnimation());
                slider.setDuration(duration);
                slider.addOnPageChangeListener(this);
                slider.setPresetTransformer("AccordionTransformer");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the store page of the tapped app; the slide's "extra" is its index in moreApps.
     */
    @Override
    public void onSliderClick(BaseSlideView slider) {
        MoreAppEntity entity = (MoreAppEntity) moreApps.get(Integer.parseInt(slider.getBundle().getString("extra")));
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entity.getPkage())));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * interrupt only sets the thread's flag, so stopping early depends on DataLoadRunnable;
     * clearing the reference makes a repeat call do nothing.
     */
    @Override
    public void onDestroy() {
        if (dataThread != null) {
            dataThread.interrupt();
            dataThread = null;
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh NativeAd from the decrypted ENC_NATIVE_AD_ID with this fragment as its
     * listener, so results arrive through onError, onAdClicked and onAdLoaded.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(getActivity(), AppUtils.decryptString(AppConstants.ENC_NATIVE_AD_ID));

        // Set an adListener
        nativeAd.setAdListener(this);

        ArrayList<String> testDevices = new ArrayList<String>();
        testDevices.add("c996461e3503e5e91d1c7e92906ce79b");
        testDevices.add("e026fde885a307256ef3b12712030910");
        testDevices.add("fa019f3dae0c1048add58c6cb46d6b11");
        testDevices.add("ead152346306c1efca5be23cb883fbf5");
        testDevices.add("6628384c465ca7c43af408246931a452");
        testDevices.add("a2cebae24a66a8a9ecba2e05dba8cae4");
        testDevices.add("f865ee63381c97f798611b5a5a249c81");
        testDevices.add("4bf00382b4279a3737d34db44231f611");
        testDevices.add("81c08f8b489f9f100514bfeb8cc646f5");
        testDevices.add("ed2bd63ee956c951f47d4e3b6aeac00a");
        if (AppConstants.TEST_MODE) {
            AdSettings.addTestDevices(testDevices);
        }
        nativeAd.loadAd(NativeAd.MediaCacheFlag.¥);
    }

    /**
     * Both this callback and onAdClicked collapse the ad panel.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Fills the header panel from the ad (texts, downloaded icon, media view), then
     * registerViewForInteraction makes the whole adContainer the ad's interactive view.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks from an ad that a later loadNativeAd call has already replaced.
        if (ad == nativeAd) {
            ImageView adIcon = (ImageView) adContainer.findViewById(R.id.native_ad_icon);
            TextView adTitle = (TextView) adContainer.findViewById(R.id.native_ad_title);
            TextView adBody = (TextView) adContainer.findViewById(R.id.native_ad_body);
            MediaView nativeAdMedia = (MediaView) adContainer.findViewById(R.id.native_ad_media);
            TextView adSocialContext = (TextView) adContainer.findViewById(R.id.native_ad_social_context);
            Button adCallToAction = (Button) adContainer.findViewById(R.id.native_ad_call_to_action);
            adSocialContext.setText(nativeAd.getAdSocialContext());
            adCallToAction.setText(nativeAd.getAdCallToAction());
            adTitle.setText(nativeAd.getAdTitle());
            adBody.setText(nativeAd.getAdBody());
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
            nativeAdMedia.setNativeAd(nativeAd);

            if (adChoicesView == null) {
                adChoicesView = new com.facebook.ads.AdChoicesView(getActivity(), nativeAd, true);
                adContainer.addView(adChoicesView, 0);
            }

            nativeAd.registerViewForInteraction(adContainer);
        }
    }

    /**
     * Reopens the panel and requests a new ad; the panel is visible before the ad arrives, and
     * onError hides it again if loading fails.
     */
    public void showAdContainer(){
        adContainer.setVisibility(View.VISIBLE);
        closeAdButton.setVisibility(View.VISIBLE);
        loadNativeAd();
    }
}
