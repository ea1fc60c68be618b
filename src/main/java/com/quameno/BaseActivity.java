package com.quameno;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.activity.cart.CartListActivity;
import com.quameno.api.ErrorResponseObject;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.retrofit.LocaleManager;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the app's screens: a header (left icon, title, right icon or text, search icon,
 * notification dot, cart button with count, underline) over the content area
 * R.id.base_contentview, and a snack bar over the content. Subclasses call super.onCreate, then
 * their own inject, then inflateContentView with their layout.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    private static final int DEFAULT_SNACK_SECONDS = 3;

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    public SessionController sessionController;

    @Inject
    Bus bus;

    @Inject
    public LocalPreference localPreference;

    @Inject
    public CartHelper cartHelper;

    private ViewHolder baseViewHolder;
    private final Handler snackHandler = new Handler();
    private final Runnable hideSnack = () -> findViewById(R.id.base_snack).setVisibility(View.GONE);

    @Override
    protected void attachBaseContext(Context newBase) {
        // Most screens wrap with Calligraphy themselves before calling this; wrap only once.
        Context context = LocaleManager.setLocale(newBase);
        super.attachBaseContext(context instanceof CalligraphyContextWrapper
                ? context : CalligraphyContextWrapper.wrap(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        setContentView(R.layout.activity_base);
        baseViewHolder = new ViewHolder(getWindow().getDecorView());
        baseViewHolder.cartButton.setOnClickListener(v -> navigationHelper.navigateOnly(this, CartListActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionController.onActivityResumed(this);
    }

    @Override
    protected void onDestroy() {
        snackHandler.removeCallbacks(hideSnack);
        super.onDestroy();
    }

    /**
     * Runs after a login that sessionController.getSession(null) started from this screen has
     * finished. Subclasses redo the step that needed the session.
     */
    public void onSessionFetched() {
    }

    // region Content and snacks

    /** Replaces the content area's views with view. */
    public void inflateContentView(View view) {
        ViewGroup content = findViewById(R.id.base_contentview);
        content.removeAllViews();
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideToolBar() {
        baseViewHolder.header.setVisibility(View.GONE);
        baseViewHolder.underline.setVisibility(View.GONE);
    }

    public void showSnack(String message, boolean isError) {
        showSnack(message, isError, DEFAULT_SNACK_SECONDS);
    }

    public void showSnack(int message, boolean isError) {
        showSnack(getString(message), isError);
    }

    /** Shows message over the content for the given number of seconds, red for an error. */
    public void showSnack(String message, boolean isError, int duration) {
        // Looked up each time: a screen that sets its own layout brings its own snack view.
        TextView snack = findViewById(R.id.base_snack);
        snack.setText(message);
        snack.setBackgroundColor(ContextCompat.getColor(this,
                isError ? R.color.core_snack_error : R.color.core_snack_success));
        snack.setVisibility(View.VISIBLE);
        snackHandler.removeCallbacks(hideSnack);
        snackHandler.postDelayed(hideSnack, duration * 1000L);
    }

    /** Shows the backend's error message of response, or went_wrong when its body has none. */
    public void showError(Response<ResponseBody> response) {
        try {
            showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
        } catch (Exception e) {
            showSnack(R.string.went_wrong, true);
        }
    }

    /** Records a caught exception in the log. */
    public static void reportException(Throwable throwable) {
        Log.e(TAG, "Caught exception", throwable);
    }

    // endregion

    // region Header

    public void setTitle(String title) {
        baseViewHolder.title.setText(title);
        baseViewHolder.title.setVisibility(View.VISIBLE);
    }

    /** A drawable for the left icon; 0 hides it. */
    public void setLeftNav(int drawable) {
        setIcon(baseViewHolder.leftNav, drawable);
    }

    /** Click on the left icon. */
    public void setHeaderOnClick(View.OnClickListener listener) {
        baseViewHolder.leftNav.setOnClickListener(listener);
    }

    /**
     * The large left-aligned title of the home tabs: shown with title when isShown, else hidden
     * and the plain title shows again.
     */
    public void setProfileTitile(String title, boolean isShown) {
        baseViewHolder.profileTitle.setText(title);
        baseViewHolder.profileTitle.setVisibility(isShown ? View.VISIBLE : View.GONE);
        baseViewHolder.title.setVisibility(isShown ? View.GONE : View.VISIBLE);
    }

    /** A drawable for the right icon; 0 hides it. */
    public void setRightNav(int drawable) {
        setIcon(baseViewHolder.rightNav, drawable);
    }

    public void setHeaderrightNavOnClick(View.OnClickListener listener) {
        baseViewHolder.rightNav.setOnClickListener(listener);
    }

    /** A text button on the right of the header. */
    public void setRightNavText(String text) {
        baseViewHolder.rightText.setText(text);
        baseViewHolder.rightText.setVisibility(View.VISIBLE);
    }

    public void setHeaderrightTextOnClick(View.OnClickListener listener) {
        baseViewHolder.rightText.setOnClickListener(listener);
    }

    /** color is a colour resource. */
    public void setRightNavTextColor(int color) {
        baseViewHolder.rightText.setTextColor(ContextCompat.getColor(this, color));
    }

    /** A drawable for the search icon; 0 hides it. */
    public void setSearchIcon(int drawable) {
        setIcon(baseViewHolder.searchIcon, drawable);
    }

    public void setSearchOnClick(View.OnClickListener listener) {
        baseViewHolder.searchIcon.setOnClickListener(listener);
    }

    public void hideSearchView() {
        baseViewHolder.searchIcon.setVisibility(View.GONE);
    }

    public void hideUnderline() {
        baseViewHolder.underline.setVisibility(View.GONE);
    }

    /** The dot shows while show is true and a notification is waiting (LocalPreference). */
    public void showNotificationDot(boolean show) {
        boolean visible = show && localPreference.hasNotification();
        baseViewHolder.notificationDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the cart button with count, or hides it for an empty cart. isAdded (an item was just
     * added) makes the button pulse once.
     */
    public void openCartButton(boolean isAdded, int count) {
        baseViewHolder.cartCount.setText(String.valueOf(count));
        baseViewHolder.cartButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (isAdded && count > 0) {
            baseViewHolder.cartButton.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150)
                    .withEndAction(() -> baseViewHolder.cartButton.animate().scaleX(1f).scaleY(1f).setDuration(150));
        }
    }

    private static void setIcon(ImageView view, int drawable) {
        view.setImageResource(drawable);
        view.setVisibility(drawable == 0 ? View.GONE : View.VISIBLE);
    }

    // endregion

    // region Screen ratios

    /**
     * Scales a value given on the standard design height (Constant.KStandardHeight) to this
     * screen's height in pixels.
     */
    public int getVerticalRatio(int value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round(value * metrics.heightPixels / Constant.KStandardHeight);
    }

    /**
     * Scales a value given on the standard design width (Constant.KStandardWidth) to this
     * screen's width in pixels.
     */
    public int getHorizontalRatio(int value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round(value * metrics.widthPixels / Constant.KStandardWidth);
    }

    // endregion

    /** Only records the event in the log: the app has no analytics library. */
    public void setGoogleActionAnalytics(String action) {
        Log.i(TAG, "analytics action: " + action);
    }

    /** The header, content area and snack of activity_base. */
    public static class ViewHolder {
        @BindView(R.id.base_header)
        RelativeLayout header;
        @BindView(R.id.base_left_nav)
        ImageView leftNav;
        @BindView(R.id.base_title)
        TextView title;
        @BindView(R.id.base_profile_title)
        TextView profileTitle;
        @BindView(R.id.base_search_icon)
        ImageView searchIcon;
        @BindView(R.id.base_cart_button)
        FrameLayout cartButton;
        @BindView(R.id.base_cart_count)
        TextView cartCount;
        @BindView(R.id.base_right_nav)
        ImageView rightNav;
        @BindView(R.id.base_notification_dot)
        View notificationDot;
        @BindView(R.id.base_right_text)
        TextView rightText;
        @BindView(R.id.base_underline)
        View underline;
        @BindView(R.id.base_contentview)
        FrameLayout contentView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
