/*
 * Account settings screen with three rows leading to payment options, addresses and saved data.
 * onCreate first builds the content through initView, then sets the title and a back button that
 * calls onBackPressed. initView inflates the layout into the base activity, binds the views
 * through a ViewHolder, adds a rotated arrow to the right of each row and registers this activity
 * as the click listener. A click opens the matching activity with a slide transition once the
 * row's ripple finishes. The base context is wrapped with Calligraphy before the activity starts.
 */
package com.quameno.activity.accountsettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.activity.myaddress.MyAdressListActivity;
import com.quameno.activity.payment.PaymentActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AccountSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reused by all three navigation branches; it holds the Intent of the most recent navigation.
     */
    Intent mIntent;
    ViewHolder viewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getResources().getString(R.string.account_settings));
        // Resolves the back icon's id by name at runtime; getIdentifier returns 0 when no drawable
        // with that name exists.
        int leftIocn = getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName());
        setLeftNav(leftIocn);
        setHeaderOnClick(v -> onBackPressed());
    }

    private void initView() {
        // Inflated without a parent and passed to the base class; the ViewHolder binds against
        // this same view, so the binding must come after inflation and before any field is used.
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_account_settings, null, false);
        inflateContentView(contentView);
        viewHolder = new ViewHolder(contentView);
        // A single rotated drawable instance is shared as the right-hand compound drawable of all
        // three TextViews.
        Drawable drawable = getRotateDrawable(getResources().getDrawable(R.drawable.arrow_up), 90f);
        viewHolder.tv_payment_option.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        viewHolder.tv_address.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        viewHolder.tv_saved_datas.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // The activity is the listener for all three rows, and onClick tells them apart by view
        // id.
        viewHolder.tv_payment_option_ripple.setOnClickListener(this);
        viewHolder.tv_address_ripple.setOnClickListener(this);
        viewHolder.tv_saved_datas_ripple.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Navigation does not happen in onClick itself: it sets a ripple-complete listener on the
        // clicked RippleView, so the next activity starts from that listener.
        switch (v.getId()) {
            case R.id.tv_payment_option_ripple:
                viewHolder.tv_payment_option_ripple.setOnRippleCompleteListener(rippleView -> {
                    mIntent = new Intent(this, PaymentActivity.class);
                    startActivity(mIntent);
                    // Must follow startActivity directly so this slide pair replaces the default
                    // transition.
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                });
                break;
            case R.id.tv_address_ripple:
                viewHolder.tv_address_ripple.setOnRippleCompleteListener(rippleView -> {
                    mIntent = new Intent(this, MyAdressListActivity.class);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                });
                break;
            case R.id.tv_saved_datas_ripple:
                viewHolder.tv_saved_datas_ripple.setOnRippleCompleteListener(rippleView -> {
                    mIntent = new Intent(this, MySavedDatasActivity.class);
                    startActivity(mIntent);
                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                });
                break;
        }
    }

    /**
     * Butter Knife fills these fields through the generated
     * AccountSettingsActivity$ViewHolder_ViewBinding, so they must stay non-private.
     */
    static class ViewHolder {

        @BindView(R.id.tv_payment_option)
        TextView tv_payment_option;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_saved_datas)
        TextView tv_saved_datas;

        @BindView(R.id.tv_payment_option_ripple)
        RippleView tv_payment_option_ripple;

        @BindView(R.id.tv_address_ripple)
        RippleView tv_address_ripple;

        @BindView(R.id.tv_saved_datas_ripple)
        RippleView tv_saved_datas_ripple;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Returns a one-layer LayerDrawable whose draw rotates the canvas by degree around the centre
     * of d's bounds. For 48x48 bounds the pivot is (24, 24); integer division rounds odd sizes
     * down, so a width of 25 gives 12.
     */
    private Drawable getRotateDrawable(final Drawable d, final float degree) {
        final Drawable[] arD = {d};
        return new LayerDrawable(arD) {
            @Override
            public void draw(final Canvas canvas) {
                // The save/restore pair keeps the rotation from affecting later drawing on the
                // same canvas.
                canvas.save();
                canvas.rotate(degree, d.getBounds().width() / 2, d.getBounds().height() / 2);
                super.draw(canvas);
                canvas.restore();
            }
        };
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }
}
