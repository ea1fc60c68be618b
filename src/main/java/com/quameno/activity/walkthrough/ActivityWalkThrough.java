/*
 * Runs an onboarding screen: a chained logo animation on stacked images, then a four-page
 * swipeable tutorial with a dot indicator. onCreate binds views and wires the proceed button and
 * page listener. It then builds the adapter with the screen size, fills it with four pages and
 * builds the dots. currentPage is set when a page is selected and isFinalTutorial on scroll-state
 * changes; both are read by the proceed button and the touch handler. Either exit, the button on
 * the fourth page or a leftward swipe on the last page, calls isTutorialShown(true) on mPrefs,
 * opens HomeActivity and finishes.
 */
package com.quameno.activity.walkthrough;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.WalkThroughAdapter;
import com.quameno.model.WalkthroughData;
import com.quameno.utill.LocalPreference;

import java.util.ArrayList;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityWalkThrough extends BaseActivity implements View.OnTouchListener {

    /**
     * Created in prepareAdapter; its page count decides isFinalTutorial in the scroll-state
     * callback.
     */
    WalkThroughAdapter mWalkThroughAdapter;
    @BindView(R.id.walkThroughSlider)
    ViewPager walkThroughSlider;

    @BindView(R.id.dot_lay)
    LinearLayout dot_lay;

    /**
     * dotsCount and dots are always sized together in setUiPageViewController; onPageSelected
     * indexes dots by page position.
     */
    private int dotsCount;
    private ImageView[] dots;
    @BindView(R.id.proceedButton)
    ImageButton proceedButton;
    /**
     * Pixel size of the default display, filled by getScreenHeightWidth and handed to the adapter
     * constructor.
     */
    int screenHeight, screenWidth;
    /**
     * Index of the most recently selected page, written only by onPageSelected; it stays 0 until a
     * page is selected.
     */
    int currentPage;
    @BindView(R.id.section1_img)
    ImageView section1_img;


    @BindView(R.id.section2_img)
    ImageView section2_img;

    @BindView(R.id.section3_img)
    ImageView section3_img;

    @BindView(R.id.splashBackRela)
    RelativeLayout splashBackRela;

    @BindView(R.id.imageHolderRela)
    RelativeLayout imageHolderRela;

    /**
     * Recomputed on every scroll-state change, so it reflects the page that was current when the
     * last drag or settle happened.
     */
    boolean isFinalTutorial = false;

    ArrayList<WalkthroughData> walkthroughDataList = new ArrayList<>();
    WalkthroughData walkthroughData;

    @Inject
    LocalPreference mPrefs;

    /**
     * Touch x positions in pixels at finger down and finger up; a swipe counts only when they
     * differ by more than MIN_DISTANCE.
     */
    private float x1, x2;
    static final int MIN_DISTANCE = 150;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_walk_through);
        ButterKnife.bind(this);

        // The exit paths below use this newly created instance, whatever injection placed in the
        // field before.
        mPrefs = new LocalPreference();
        initClickListeners();
        // Must run before prepareAdapter, which passes screenHeight and screenWidth to the
        // adapter; otherwise both would still be 0.
        getScreenHeightWidth();
        // Must run before generateWalkthroughData, which calls refreshAdapter on
        // mWalkThroughAdapter.
        prepareAdapter();
        viewpagerSwipeHandlingMethod();
        generateWalkthroughData();
        // Lets onTouch see raw down and up events on the slider to detect a leftward swipe off the
        // last page.
        walkThroughSlider.setOnTouchListener(this);
        Animation zoomInImage;
        // First stage of the intro chain: each stage's end callback starts the next, so zoom in,
        // zoom out, normal size, then the rotate and fade sequence play strictly one after
        // another.
        section1_img.setVisibility(View.VISIBLE);
        zoomInImage = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logozoomin);
        section1_img.startAnimation(zoomInImage);
        zoomInImage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playZoomoutAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Second stage, started when the zoom-in ends; its end starts playNormalAnimation.
     */
    private void playZoomoutAnimation() {
        Animation zoomOutImage;
        zoomOutImage = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logozoomout);
        section1_img.startAnimation(zoomOutImage);
        zoomOutImage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playNormalAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Third stage, returning the logo to its resting scale before the rotation stage begins.
     */
    private void playNormalAnimation() {
        Animation normalImage;
        normalImage = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.logonormal);
        section1_img.startAnimation(normalImage);
        normalImage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playRotateAndAlphaAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Fourth stage: section2 turns to 90 degrees while fading in over 1300 ms. When that ends,
     * section3 turns to -90 degrees while fading in. Then the image holder zooms out and is
     * swapped for splashBackRela.
     */
    public void playRotateAndAlphaAnimation() {
        section1_img.setVisibility(View.VISIBLE);
        section2_img.setVisibility(View.VISIBLE);
        // With a single target value the animator starts from the view's current rotation, so a
        // view at 0 turns through 90 degrees.
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(section2_img, View.ROTATION, 90f);
        oa1.setDuration(1300);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(section2_img, "alpha", 0f, 1f);
        oa2.setDuration(1300);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(oa1, oa2);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                section1_img.setVisibility(View.VISIBLE);
                section2_img.setVisibility(View.VISIBLE);
                section3_img.setVisibility(View.VISIBLE);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(section3_img, "rotation", -90f);
                oa3.setDuration(1300);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(section3_img, "alpha", 0f, 1f);
                oa4.setDuration(1300);
                AnimatorSet animSet1 = new AnimatorSet();
                animSet1.playTogether(oa3, oa4);
                animSet1.start();
                animSet1.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                        Animation zoomOutSplash;
                        zoomOutSplash = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out_splash);
                        imageHolderRela.startAnimation(zoomOutSplash);
                        zoomOutSplash.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Removing the holder after its zoom-out leaves splashBackRela as
                                // the visible layer.
                                imageHolderRela.setVisibility(View.GONE);
                                splashBackRela.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    // initializing click listener for walkthrough
    private void initClickListeners() {
        // Example: on page 2, currentPage + 1 is 3, so the slider advances to page 3; pressing
        // again there gives 4, which leaves for HomeActivity.
        proceedButton.setOnClickListener(v -> {
            // 4 is the number of walkthrough pages
            if ((currentPage + 1) == 4) {
                mPrefs.isTutorialShown(true);
                startActivity(new Intent(ActivityWalkThrough.this, HomeActivity.class));
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                finish();

            } else {
                walkThroughSlider.setCurrentItem(currentPage + 1);
            }

        });
    }

    // getting device Screen Width and Height
    private void getScreenHeightWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills the metrics from the default display, so the sizes are in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    // this method used for handling dot indicator for the ViewPagers
    private void viewpagerSwipeHandlingMethod() {
        walkThroughSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Resets every dot first so only the newly selected position keeps the selected
                // drawable.
                for (int i = 0; i < dotsCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.deselected_dot));
                }

                dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));

                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: with four pages the count is 4, so only currentPage 3 sets the flag;
                // any other page clears it.
                if (currentPage == mWalkThroughAdapter.getCount() - 1) {
                    isFinalTutorial = true;
                } else {
                    isFinalTutorial = false;
                }

            }
        });
    }

    // Preparing adapter for walkthrough slider
    private void prepareAdapter() {
        // The list is still empty here; generateWalkthroughData fills it and then refreshes this
        // adapter.
        mWalkThroughAdapter = new WalkThroughAdapter(this, walkthroughDataList, screenHeight, screenWidth);
        walkThroughSlider.setAdapter(mWalkThroughAdapter);
    }

    /**
     * Adds four pages in fixed order, each with an image, header and body text; walkthroughData
     * ends up pointing at the fourth. The adapter refresh and dot setup run only after all four
     * are added.
     */
    private void generateWalkthroughData() {
        // Object to generate walkthrough data
        walkthroughData = new WalkthroughData();

        // setting data
        walkthroughData.setImageResource(R.drawable.slide_1);
        walkthroughData.setHeader(getResources().getString(R.string.walkthroughHeader1));
        walkthroughData.setDetails(getResources().getString(R.string.walkthroughBody1));

        // adding walkthrough data object to list for showing in tutorial
        walkthroughDataList.add(walkthroughData);

        // Object to generate walkthrough data
        walkthroughData = new WalkthroughData();

        // setting data
        walkthroughData.setImageResource(R.drawable.slide_2);
        walkthroughData.setHeader(getResources().getString(R.string.walkthroughHeader2));
        walkthroughData.setDetails(getResources().getString(R.string.walkthroughBody2_part1));

        // adding walkthrough data object to list for showing in tutorial
        walkthroughDataList.add(walkthroughData);

        // Object to generate walkthrough data
        walkthroughData = new WalkthroughData();

        // setting data
        walkthroughData.setImageResource(R.drawable.slide_3);
        walkthroughData.setHeader(getResources().getString(R.string.walkthroughHeader3));
        walkthroughData.setDetails(getResources().getString(R.string.walkthroughBody3));

        // adding walkthrough data object to list for showing in tutorial
        walkthroughDataList.add(walkthroughData);

        // Object to generate walkthrough data
        walkthroughData = new WalkthroughData();

        // setting data
        walkthroughData.setImageResource(R.drawable.slide_4);
        walkthroughData.setHeader(getResources().getString(R.string.walkthroughHeader4));
        walkthroughData.setDetails(getResources().getString(R.string.walkthroughBody4));

        // adding walkthrough data object to list for showing in tutorial
        walkthroughDataList.add(walkthroughData);

        // refreshing adapter for showing new data in viewPager
        mWalkThroughAdapter.refreshAdapter(walkthroughDataList);
        // preparing dot indicator for walkthrough
        setUiPageViewController();
    }

    // setting up dotted indicator for walkthrough slider
    private void setUiPageViewController() {
        // Clears old dots so a repeated call does not append a second row.
        dot_lay.removeAllViews();

        // Example: with four pages 4 + 1 > 1 holds, so dotsCount is 4; an empty list gives 1 > 1,
        // false, so no dots.
        if (walkthroughDataList.size() + 1 > 1) {
            dotsCount = walkthroughDataList.size();
        } else {
            dotsCount = 0;
        }

        dots = new ImageView[dotsCount];

        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.deselected_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // These margins are in pixels, so dot spacing varies with screen density.
            params.setMargins(6, 0, 6, 0);

            dot_lay.addView(dots[i], params);
        }

        // Marks the first dot so the indicator matches the slider's starting page before any
        // selection callback.
        if (dots.length > 0) {
            dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_dot));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                float deltaX = x2 - x1;
                // Example: down at x=600, up at x=400 gives deltaX -200; 200 > 150 and x2 is not
                // greater than x1, so it counts as a leftward swipe.
                if (Math.abs(deltaX) > MIN_DISTANCE) {

                    // leaving the last page with a leftward swipe opens the home screen
                    if (!(x2 > x1)) {
                        // A leftward swipe exits only when the last page was current at the last
                        // scroll-state change; on other pages the ViewPager simply pages.
                        if (isFinalTutorial) {
                            mPrefs.isTutorialShown(true);
                            startActivity(new Intent(ActivityWalkThrough.this, HomeActivity.class));
                            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                            finish();
                        }
                    }

                }
                break;
        }

        // The activity's own onTouchEvent result becomes this listener's consumed flag; when it is
        // false the ViewPager still receives the event and swipes normally.
        return super.onTouchEvent(event);
    }
}
