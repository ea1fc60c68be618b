/*
 * Shows a home screen made of a two-column category grid and a banner slider that advances by
 * itself, with page dots under it. Both views start from lists cached on MainApplication and are
 * refreshed through RestApi. onCreate reads the cached lists, onCreateView builds the adapters and
 * starts the slider timer, and onActivityCreated fetches only when no cached categories exist;
 * pull-to-refresh fetches without the dialog. fetchData keeps the active categories and caches
 * them, then calls getBannerData only if no banner list was cached at creation. Banners are
 * filtered by expiry before they are shown.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.AddContainingAdapter;
import com.quameno.adapter.HomeGridAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.AddData;
import com.quameno.model.BannerList;
import com.quameno.model.CategoryModel;
import com.quameno.model.CategoryModels;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Implements the connection listener that onCreate registers with NetworkServiceGenerator, so
 * onInternetUnavailable can swap the host's content for an offline screen.
 */
public class HomeFragment extends BaseFragment implements NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Recreated in each onCreateView; only the initial load shows it, while a pull-to-refresh
     * relies on the SwipeRefreshLayout spinner instead.
     */
    CustomProgressDialog mCustomProgressDialog;
    HomeActivity activity;
    /**
     * Backs the slider adapter. It is cleared and refilled in place, so the adapter keeps the same
     * list instance and only needs a notify.
     */
    BannerList bannerList = new BannerList();
    @BindView(R.id.home_gridview)
    RecyclerView homeGridview;
    @BindView(R.id.home_add_slider)
    ViewPager homeAddSlider;
    @BindView(R.id.dot_lay_add)
    LinearLayout dotLayAdd;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.view_pager_container)
    RelativeLayout viewPagerContainer;
    @BindView(R.id.home_refresh_layout)
    SwipeRefreshLayout homeRefreshLayout;
    @BindView(R.id.bb_banner_visibilty)
    RelativeLayout bb_banner_visibilty;
    @BindView(R.id.banner_pbar)
    ProgressBar banner_pbar;
    @BindView(R.id.banner_placeholder)
    RelativeLayout banner_placeholder;
    Unbinder unbinder;
    @Inject
    RestApi restApi;
    @Inject
    LocalPreference localPreference;

    /**
     * Bound to mHomeGridDataList, which is also mutated in place and followed by
     * notifyDataSetChanged.
     */
    HomeGridAdapter mHomeGridAdapter;
    AddContainingAdapter mAddcontainingAdapter;

    CategoryModels mCategoryModel;

    ArrayList<AddData> mAddDataList = new ArrayList<>();
    List<CategoryModel> mHomeGridDataList = new ArrayList<>();

    AddData mAddData;
    RecyclerView.ViewHolder viewHolder;
    /**
     * Snapshot of the cached categories taken in onCreate; onActivityCreated fetches only when it
     * is null or empty.
     */
    private CategoryModels categoryModels;
    /**
     * Equals bannerList.size() as of the last setUiPageViewController call; onPageSelected loops
     * up to it over the dots array.
     */
    private int dotsCount;
    private ImageView[] dots;
    CategoryModels filteredCategoryModel;
    /**
     * Assigned only in onCreate, so a refresh requests banners only if the cache was empty when
     * this fragment was created.
     */
    private BannerList savedBannerList;

    public HomeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because fetchData and getBannerData use restApi.
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        // Assumes the host is a HomeActivity; any other host throws ClassCastException here.
        activity = (HomeActivity) getActivity();
        categoryModels = MainApplication.getInstance().getCategoryList();
        savedBannerList = MainApplication.getInstance().getBannerList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.home_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        mCustomProgressDialog = new CustomProgressDialog(getActivity());

        // Must run before setUiPageViewController, because it fills bannerList, which sets how
        // many dots are built.
        prepareBannerAdapter();
        // Tests the unfiltered cache, so the placeholder is hidden even when the filter has
        // dropped every cached banner.
        if (savedBannerList != null && savedBannerList.size() != 0) {
            banner_placeholder.setVisibility(View.GONE);
        } else {
            banner_placeholder.setVisibility(View.VISIBLE);
        }
        setUiPageViewController();

        prepareHomeGridAdapter();

        // Registered after the dots exist, because the listener indexes the dots array.
        viewpagerSwipeHandlingMethod();

        // Passes false so the refresh spinner is the only progress indicator.
        homeRefreshLayout.setOnRefreshListener(() -> fetchData(false));

        return rootview;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With cached categories the grid shows them and no request is made; banners then come
        // only from the cache until a pull-to-refresh.
        if (categoryModels == null || categoryModels.size() == 0) {
            fetchData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The returned Disposable is not kept, which is why the callbacks null-check views that may
     * have been unbound.
     */
    @SuppressLint("CheckResult")
    private void fetchData(boolean showProgress) {
        if (showProgress) {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
        }
        restApi.getTableDataFromTable("YOUR_API_KEY", "productcategory")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // Only 200 counts as success; any other code, such as 404, parses the
                            // error body and shows its message.
                            if (response.code() == 200) {
                                try {
                                    ResponseObject<CategoryModels> responseObject = new ResponseObject<>();
                                    responseObject.parseApiData(response.body(), CategoryModels.class);
                                    System.out.println(responseObject.getModel());
                                    mCategoryModel = responseObject.getModel();
                                    // A null or empty model leaves both the grid and the
                                    // application cache unchanged.
                                    if (mCategoryModel != null && mCategoryModel.size() > 0) {
                                        filteredCategoryModel = new CategoryModels();
                                        for (int i = 0; i < mCategoryModel.size(); i++) {
                                            // Keeps only categories whose isIsactive() is true;
                                            // for example, 5 fetched with 2 inactive leaves 3 in
                                            // the grid and in the cache.
                                            if (mCategoryModel.get(i).isIsactive()) {
                                                filteredCategoryModel.add(mCategoryModel.get(i));
                                            }
                                        }
                                        mHomeGridDataList.clear();
                                        mHomeGridDataList.addAll(filteredCategoryModel);
                                        // Updating the cache lets a recreated fragment skip the
                                        // initial fetch in onActivityCreated.
                                        MainApplication.getInstance().setCategoryList(filteredCategoryModel);
                                        mHomeGridAdapter.notifyDataSetChanged();
                                    }

                                    // When banners are fetched, getBannerData closes the dialog
                                    // and the spinner; otherwise they are closed here.
                                    if (savedBannerList == null || savedBannerList.size() == 0) {
                                        getBannerData();
                                    } else {
                                        if (banner_placeholder != null && banner_placeholder.getVisibility() == View.VISIBLE) {
                                            banner_placeholder.setVisibility(View.GONE);
                                        }
                                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                            mCustomProgressDialog.dismiss();
                                        }
                                        if (homeRefreshLayout != null && homeRefreshLayout.isRefreshing()) {
                                            homeRefreshLayout.setRefreshing(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    // A parse or UI exception is only printed; this path does not
                                    // close the dialog or the spinner.
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    // Parses the error body and shows its message in a snackbar; a
                                    // parse failure is only printed.
                                    ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                                    errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                                    activity.showSnack(errorResponseObject.getError().getMessage(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        },
                        this::onLoadFailed,
                        () -> {
                        }
                );

    }

    /** A failed load closes the dialog and the refresh spinner and says so. */
    private void onLoadFailed(Throwable throwable) {
        throwable.printStackTrace();
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        if (homeRefreshLayout != null && homeRefreshLayout.isRefreshing()) {
            homeRefreshLayout.setRefreshing(false);
        }
        // Uses the same string resource as the message of the alert built in createAlertDialog.
        activity.showSnack(activity.getString(R.string.connection_unavailable_txt), true);
    }

    /**
     * Builds a dialog whose positive button opens the system settings screen; it is called only
     * from onInternetUnavailable.
     */
    private void createAlertDialog() {

        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(activity);
        mAlertDialog.setTitle(R.string.connection_unavailable_tilte);
        mAlertDialog.setMessage(R.string.connection_unavailable_txt);
        mAlertDialog.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });
        mAlertDialog.create().show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the @BindView fields are null. The Runnable and network callbacks check
        // for that. The slider's timer ends with the view; a new view starts its own.
        unbinder.unbind();
        timer.cancel();
    }

    /**
     * Seeds bannerList from the filtered cache and then starts a timer that moves the slider one
     * page forward each period.
     */
    private void prepareBannerAdapter() {
        if (savedBannerList != null) {
            bannerList.clear();
            bannerList.addAll(filterBannerList(savedBannerList));
        }
        mAddcontainingAdapter = new AddContainingAdapter((HomeActivity) getActivity(), bannerList);
        homeAddSlider.setAdapter(mAddcontainingAdapter);

        // The Handler is created on the main thread here, so Update runs on the UI thread while
        // the Timer thread only posts it.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (homeAddSlider != null) {
                    // Wraps around the list: with 3 banners the pages go 0, 1, 2, 0. With an empty
                    // list the bound is -1, so it always sets item 0.
                    if (homeAddSlider.getCurrentItem() < (bannerList.size() - 1)) {
                        homeAddSlider.setCurrentItem(homeAddSlider.getCurrentItem() + 1, true);
                    } else {
                        homeAddSlider.setCurrentItem(0, true);
                    }
                }
            }
        };

        // A new timer for each view; the first advance comes after DELAY_MS (20 s) and the next
        // ones every PERIOD_MS (20 s).
        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);
    }


    /**
     * Lays the grid out in 2 columns and turns off nested scrolling, so the grid does not take
     * part in nested scrolls with its parent.
     */
    private void prepareHomeGridAdapter() {
        homeGridview.setHasFixedSize(true);
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        homeGridview.setLayoutManager(lLayout);
        homeGridview.setNestedScrollingEnabled(false);

        // Seeding from the cached categories makes the grid show data before any fetch completes.
        if (categoryModels != null) {
            mHomeGridDataList.clear();
            mHomeGridDataList.addAll(categoryModels);
        }

        mHomeGridAdapter = new HomeGridAdapter(getActivity(), mHomeGridDataList);
        homeGridview.setAdapter(mHomeGridAdapter);

    }

    @SuppressLint("CheckResult")
    private void getBannerData() {
        // The related names are combined by Constant.Related.getRelated and sent with the
        // Constant.isActiveProduct filter on the banner table.
        String[] related = new String[]{Constant.Related.BANNER_PRODUCT_BY_BANNERID};
        restApi.getTableDataWithTableNameAndFilterAndRelated("", "YOUR_API_KEY", "banner",
                Constant.isActiveProduct, Constant.Related.getRelated(related))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.code() == 200) {
                                // On 200 the placeholder and the dialog go away before parsing, so
                                // a parse exception still clears them.
                                if (banner_placeholder != null && banner_placeholder.getVisibility() == View.VISIBLE) {
                                    banner_placeholder.setVisibility(View.GONE);
                                }
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                    mCustomProgressDialog.dismiss();
                                }
                                try {
                                    ResponseObject<BannerList> responseObject = new ResponseObject<>();
                                    responseObject.parseApiData(response.body(), BannerList.class);
                                    System.out.println(responseObject.getModel());
                                    // The unfiltered list is cached, and expiry is checked again
                                    // each time it is read.
                                    MainApplication.getInstance().setBannerList(responseObject.getModel());
                                    bannerList.clear();
                                    bannerList.addAll(filterBannerList(responseObject.getModel()));
                                    mAddcontainingAdapter.notifyDataSetChanged();
                                    // Rebuilds the dots so their number matches the refreshed
                                    // bannerList.
                                    setUiPageViewController();
                                    // Shows the bb_banner_visibilty layout when no unexpired
                                    // banner is left, and hides it otherwise.
                                    if (bannerList.size() == 0) {
                                        bb_banner_visibilty.setVisibility(View.VISIBLE);
                                    } else {
                                        bb_banner_visibilty.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                                    errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                                    activity.showSnack(errorResponseObject.getError().getMessage(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                            // The refresh spinner stops after both success and error responses,
                            // and in onError when the stream fails.
                            if (homeRefreshLayout != null && homeRefreshLayout.isRefreshing()) {
                                homeRefreshLayout.setRefreshing(false);
                            }
                        },
                        this::onLoadFailed,
                        () -> {
                            // Returns early when the fragment is detached; otherwise it posts a
                            // Runnable that does nothing.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                );
    }

    /**
     * Reassigned by each prepareBannerAdapter call and cancelled in onDestroyView.
     */
    Timer timer;
    final long DELAY_MS = 20000;
    final long PERIOD_MS = 20000;
    int currentPage = 0;

    /**
     * Returns a new list holding every banner whose expireon is non-null and not yet past; banners
     * with null expireon are dropped. Input null or empty gives an empty list.
     */
    private BannerList filterBannerList(BannerList mbannerList) {
        BannerList filteredbannerList = new BannerList();
        try {
            if (mbannerList != null && mbannerList.size() > 0) {
                // Read once, so every banner is compared against the same instant.
                long current_time = System.currentTimeMillis();
                for (int i = 0; i < mbannerList.size(); i++) {
                    if (mbannerList.get(i).getExpireon() != null) {
                        String oldTime = mbannerList.get(i).getExpireon();
                        // Parses in the device's default time zone; for example, "2030-01-01
                        // 00:00:00" is read as local midnight.
                        SimpleDateFormat format =
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            date = format.parse(oldTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long expire_time = date.getTime();
                        // The test is inclusive: a banner whose expiry equals the current
                        // millisecond is kept.
                        if (current_time <= expire_time) {
                            System.out.println("current time " + current_time + " and " + expire_time);
                            filteredbannerList.add(mbannerList.get(i));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is reported, and the banners added before it are still returned.
            BaseActivity.reportException(e);
        }

        return filteredbannerList;
    }


    /**
     * total > 1 holds exactly when bannerList is not empty, so dotsCount is the banner count: 3
     * banners give 3 dots and an empty list gives none.
     */
    private void setUiPageViewController() {
        try {
            dotLayAdd.removeAllViews();
            int total = bannerList.size() + 1;
            if (total > 1) {
                dotsCount = bannerList.size();
            } else {
                dotsCount = 0;
            }

            dots = new ImageView[dotsCount];

            for (int i = 0; i < dotsCount; i++) {
                dots[i] = new ImageView(getActivity());
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixels, not dp.
                params.setMargins(8, 0, 8, 0);

                dotLayAdd.addView(dots[i], params);
            }
            if (!(dots.length <= 0)) {
                // The first dot gets the deselected_dot drawable to mark page 0, matching the page
                // that onPageSelected marks.
                dots[0].setImageDrawable(getResources().getDrawable(R.drawable.deselected_dot));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces whatever is in main_layout with the given fragment; null does nothing, and the
     * fragment must be attached for getActivity() to be non-null.
     */
    protected void pushFragment(HomeFragment fragment) {
        if (fragment == null)
            return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                ft.replace(R.id.main_layout, fragment);
                ft.commit();
            }
        }

    }


    private void viewpagerSwipeHandlingMethod() {
        // update the dot indicators when the selected page changes
        homeAddSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
                }
                dots[position].setImageDrawable(getResources().getDrawable(R.drawable.deselected_dot));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * No action is taken when a session is fetched.
     */
    @Override
    public void onSessionFetched() {

    }

    @Override
    public void onInternetUnavailable() {
        // Closes the dialog directly, then builds the offline screen inside runOnUiThread.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideToolBar();
                View contentView = LayoutInflater.from(activity).inflate(R.layout.no_internet_layout, null, false);
                // Replaces the activity's content with the no-internet layout, after hiding the
                // toolbar.
                activity.inflateContentView(contentView);
                TextView retry_btn = (TextView) contentView.findViewById(R.id.retry_btn);
                retry_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts the activity with its own intent, with transition
                        // animations turned off.
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        startActivity(activity.getIntent());
                        activity.overridePendingTransition(0, 0);
                    }
                });
                // Skips the dialog when the activity is already finishing.
                if (!activity.isFinishing())
                    createAlertDialog();

            }
        });

    }
}
