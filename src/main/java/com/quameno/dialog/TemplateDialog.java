/*
 * Hosts a template-selection dialog with two faces that are swapped by a flip animation: a
 * carousel of templates, and panels of recommended and all arrangements. onCreateDialog injects
 * the event bus, binds the views, builds the carousel and both arrangement lists, and wires the
 * close and back icons. While the fragment is started it listens on the bus for an Integer
 * template position. Receiving one refills the recommended list from that template's products and
 * flips the card with the back icon shown. The back icon flips again with the icon hidden, and the
 * close icon only posts a DismissObject.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.adapter.ArrangementAdapter;
import com.quameno.adapter.RecyclerTemplateAdapter;
import com.quameno.model.ProductData;
import com.quameno.model.TemplateModel;
import com.quameno.utill.FlipAnimation;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import javax.inject.Inject;

/**
 * Constructor arguments are held in fields and saved with the fragment's state, so the
 * no-argument constructor that the framework restores it with gets them back.
 */
@SuppressLint("ValidFragment")
public class TemplateDialog extends DialogFragment {
    HomeActivity activity;
    public static int INVALID_POSITION = -1;
    @Inject
    Bus bus;
    @BindView(R.id.discrete_scrollview)
    DiscreteScrollView discrete_scrollview;
    @BindView(R.id.imgvw_cross)
    ImageView imgvw_cross;
    @BindView(R.id.txt_header)
    TextView txt_header;
    @BindView(R.id.imgvw_back)
    ImageView imgvw_back;
    @BindView(R.id.recycler_view_recomended)
    RecyclerView recycler_view_recomended;
    @BindView(R.id.recycler_view_all_arrangement)
    RecyclerView recycler_view_all_arrangement;
    @BindView(R.id.carousel_container)
    RelativeLayout carousel_container;
    @BindView(R.id.rl_arrangement_container)
    RelativeLayout rl_arrangement_container;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    RecyclerTemplateAdapter mTempatePagerAdapter;
    ArrangementAdapter mArrangementAdapter, mAllAdapter;
    TemplateModel mTemplateModel;
    /**
     * mProductData is not assigned in this class, so the recommended list gets its rows later
     * through refreshlist in getPosition.
     */
    ProductData mProductData, allArrangementData;

    public TemplateDialog() {
    }

    @SuppressLint("ValidFragment")
    public TemplateDialog(HomeActivity activity, TemplateModel mTemplateModel, ProductData allArrangementData) {
        this.allArrangementData = allArrangementData;
        this.activity = activity;
        this.mTemplateModel = mTemplateModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null activity means the fragment was recreated through the no-argument constructor.
        // The host is then read from getActivity, and the models are read from the bundle keys
        // written in onSaveInstanceState.
        if (activity == null) {
            activity = (HomeActivity) getActivity();
            mTemplateModel = (TemplateModel) savedInstanceState.getSerializable("templates");
            allArrangementData = (ProductData) savedInstanceState.getSerializable("arrangements");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // This fills bus, which the close listener and onStart both use.
        MainApplication.getInstance().getMainComponent().inject(TemplateDialog.this);
        final View dialogLayout = inflater.inflate(R.layout.dialog_template_selection, null);
        // Binding must happen before the prepare calls, because they set adapters on the bound
        // views.
        ButterKnife.bind(this, dialogLayout);

        prepareAdapter();
        prepareArrangementAdapter();
        prepareAllArrangementAdapter();
        builder.setView(dialogLayout);
        imgvw_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This click does not dismiss the dialog itself; it only posts a DismissObject on
                // the bus.
                bus.post(new DismissObject());
            }
        });
        imgvw_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backvisible is false here, so the back icon is hidden once the delayed update
                // runs.
                flipCard(getResources().getString(R.string.choose_an_arrangements), false);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    private void prepareArrangementAdapter() {
        mArrangementAdapter = new ArrangementAdapter(activity, mProductData, mTemplateModel);
        recycler_view_recomended.setAdapter(mArrangementAdapter);
    }

    private void prepareAllArrangementAdapter() {
        mAllAdapter = new ArrangementAdapter(activity, allArrangementData, mTemplateModel);
        recycler_view_all_arrangement.setAdapter(mAllAdapter);
    }

    private void prepareAdapter() {
        mTempatePagerAdapter = new RecyclerTemplateAdapter(mTemplateModel, activity);
        discrete_scrollview.setAdapter(mTempatePagerAdapter);
        discrete_scrollview.setAdapter(mTempatePagerAdapter);
        // The centred item is drawn at full size and the neighbouring items shrink to 82.5%,
        // scaling about their bottom centre. Three offscreen items are kept laid out.
        discrete_scrollview.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.00f)
                .setMinScale(0.825f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        discrete_scrollview.setOffscreenItems(3);
        discrete_scrollview.setOverScrollEnabled(true);
    }

    private void flipCard(String header, final boolean backvisible) {
        FlipAnimation flipAnimation = new FlipAnimation(carousel_container, rl_arrangement_container);

        // The visibility of carousel_container picks the direction. When it is GONE the animation
        // runs reversed with the grey border background. Otherwise it runs forward with the
        // background cleared.
        if (carousel_container.getVisibility() == View.GONE) {
            root_layout.setBackgroundResource(R.color.grey_border);
            flipAnimation.reverse();
        } else
            root_layout.setBackgroundResource(0);
        root_layout.startAnimation(flipAnimation);
        // The header text and the back icon change 150 ms after the animation starts rather than
        // at once. header is captured from the parameter for that later run.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                txt_header.setText(header);
                if (backvisible)
                    imgvw_back.setVisibility(View.VISIBLE);
                else
                    imgvw_back.setVisibility(View.GONE);

            }
        }, 150);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these two models are saved. On restore, activity comes from getActivity and the
        // adapters are rebuilt in onCreateDialog.
        outState.putSerializable("templates", mTemplateModel);
        outState.putSerializable("arrangements", allArrangementData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so events posted while the
        // fragment is stopped are not delivered here.
        bus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    @Subscribe
    public void getPosition(Integer integer) {
        mArrangementAdapter.refreshlist(mTemplateModel.get(integer).getProductByTemplatetoproduct(), mTemplateModel.get(integer).getTemplateid());
        flipCard(getResources().getString(R.string.choose_bouquets), true);
    }
}
