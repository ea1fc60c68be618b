/*
 * Shows a payment-choice screen hosted by CompleteProfileActivity and lets the user either save a
 * choice or skip it. onCreateView inflates the layout, binds the views, casts the host activity
 * and fills navigationHelper and localPreference through the main component. Both click paths then
 * run the same check on the activity's user_full_name. Depending on the stored user, they show a
 * snack message, call updateUserName on the activity, or finish the activity through
 * navigationHelper. The save path first stores the checked radio button's label under "upay".
 * onDestroyView releases the view bindings.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class PaymentFragment extends Fragment {

    @BindView(R.id.pay_save_continue_ripple)
    RippleView pay_save_continue_ripple;

    @BindView(R.id.pay_save_continue_ripple_txt)
    TextView pay_save_continue_ripple_txt;

    @BindView(R.id.rg_sort1)
    RadioGroup rg_sort1;

    @BindView(R.id.bb_credit_radio)
    RadioButton bb_credit_radio;

    @BindView(R.id.pay_online_radio)
    RadioButton pay_online_radio;

    @BindView(R.id.billed_radio)
    RadioButton billed_radio;

    @BindView(R.id.skip_for_now_txt_payment)
    TextView skip_for_now_txt_payment;


    @Inject
    NavigationHelper navigationHelper;

    Unbinder unbinder;
    RadioButton selectedRadioButton;
    private ViewPager viewPager;

    @Inject
    LocalPreference localPreference;

    /**
     * Set in onCreateView by casting getActivity(); the cast throws ClassCastException when the
     * host is any other activity.
     */
    CompleteProfileActivity completeProfileActivity;

    public PaymentFragment() {
    }

    /**
     * Android recreates fragments with the no-argument constructor, which leaves viewPager null;
     * the lint suppression covers this extra constructor.
     */
    @SuppressLint("ValidFragment")
    public PaymentFragment(ViewPager viewPager) {

        this.viewPager = viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_fragment, container, false);
        // Binding has to come before the listeners below are attached, since the view fields stay
        // null until bind runs.
        unbinder = ButterKnife.bind(this, v);

        completeProfileActivity = (CompleteProfileActivity) getActivity();
        // Injection has to run before any click arrives, because both handlers read
        // navigationHelper and the save handler writes to localPreference.
        MainApplication.getInstance().getMainComponent().inject(this);


        pay_save_continue_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {

                // The ripple-complete listener is attached inside onClick, so the save work runs
                // in onComplete after the ripple finishes rather than at the moment of the click.
                pay_save_continue_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {

                        // look up the checked option in the fragment's root view
                        int selectedId = rg_sort1.getCheckedRadioButtonId();
                        // The checked id is resolved against the root view v captured from
                        // onCreateView, not against rg_sort1 itself.
                        selectedRadioButton = (RadioButton) v.findViewById(selectedId);

                        // The button's visible text, not its id, is what gets stored under "upay",
                        // so the stored value follows the label string resources.
                        localPreference.putString("upay", selectedRadioButton.getText().toString());

                        // With a null or empty user_full_name, a snack with name_validation_msg is
                        // shown and the method stops; the "upay" value has already been written by
                        // this point.
                        if (TextUtils.isEmpty(completeProfileActivity.user_full_name)) {
                            completeProfileActivity.showSnack(R.string.name_validation_msg, true);
                            return;
                        }

                        String user_first_name = ((CompleteProfileActivity) completeProfileActivity).localPreference.user.getFirstName();


                        // A null or empty first name on the stored user leads to updateUserName
                        // instead of finishing the activity; any other value finishes it through
                        // navigationHelper.
                        if (user_first_name == null || user_first_name.isEmpty()) {
                            completeProfileActivity.updateUserName();
                        } else {

                            navigationHelper.finish(completeProfileActivity);
                        }

                    }
                });

            }
        });

        // Skipping runs the same name check and the same two outcomes as saving, but nothing is
        // stored under "upay".
        skip_for_now_txt_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(completeProfileActivity.user_full_name)) {
                    completeProfileActivity.showSnack(R.string.name_validation_msg, true);
                    return;
                }

                String user_first_name = ((CompleteProfileActivity) completeProfileActivity).localPreference.user.getFirstName();


                if (user_first_name == null || user_first_name.isEmpty()) {
                    completeProfileActivity.updateUserName();
                } else {

                    navigationHelper.finish(completeProfileActivity);
                }
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every field that bind set, so these views must not be used after this
        // point.
        unbinder.unbind();
    }


}
