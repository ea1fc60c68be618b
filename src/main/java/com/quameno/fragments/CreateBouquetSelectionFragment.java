/*
 * Shows a bouquet template's items in a four-column grid for a CreateBouquetActivity host. The
 * template and the host come through the constructor, or after a restore from the host activity
 * and the state bundle written in onSaveInstanceState. onCreateView resolves those, binds the grid
 * and builds the adapter from the template and the host.
 */
package com.quameno.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.adapter.CreateBouquetTemplateAdapter;
import com.quameno.model.TemplateModel;

@SuppressLint("ValidFragment")
public class CreateBouquetSelectionFragment extends Fragment {

    @BindView(R.id.drag_list)
    RecyclerView dragList;


    CreateBouquetTemplateAdapter mCreateBouquetAdapter;
    TemplateModel mTemplateData;
    Unbinder unbinder;
    /**
     * Held as the concrete activity type; the constructor casts the given Context, so any other
     * host fails with ClassCastException.
     */
    CreateBouquetActivity mContext;

    /** The framework's constructor on a restore; onCreateView takes the saved template back. */
    public CreateBouquetSelectionFragment() {
    }

    @SuppressLint("ValidFragment")
    public CreateBouquetSelectionFragment(Context mContext, TemplateModel mTemplateData) {
        this.mContext = (CreateBouquetActivity) mContext;
        this.mTemplateData = mTemplateData;
    }

    private void prepareCreateBoquetAdapter() {
        dragList.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        dragList.setLayoutManager(gridLayoutManager);


        mCreateBouquetAdapter = new CreateBouquetTemplateAdapter(mTemplateData, mContext);
        dragList.setAdapter(mCreateBouquetAdapter);
        mCreateBouquetAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_create_bouquet_selection, container, false);
        // A null host marks the no-argument construction path, and the template is read back under
        // the same "template" key that onSaveInstanceState writes.
        if (mContext == null) {
            mContext = (CreateBouquetActivity) getActivity();
            mTemplateData = (TemplateModel) savedInstanceState.getSerializable("template");
        }
        // Adapter set-up comes after binding because it reads dragList and uses the mTemplateData
        // resolved above.
        unbinder = ButterKnife.bind(this, view);
        prepareCreateBoquetAdapter();


        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the template so a later re-creation can restore it; putSerializable requires
        // TemplateModel to be Serializable.
        outState.putSerializable("template", mTemplateData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
