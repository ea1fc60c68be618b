/*
 * Builds the template screen from the static templateModel and productData. The carousel binds one
 * card per template, and the grid starts from an ArrangementAdapter built with both. A tap on a
 * card image calls showTemplate, which sets the header to the template name and refills the
 * adapter with that template's products and id.
 */
package com.quameno.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.adapter.ArrangementAdapter;
import com.quameno.model.ProductData;
import com.quameno.model.TemplateData;
import com.quameno.model.TemplateModel;
import com.quameno.utill.TemplateUtils;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Home's template screen: a carousel of template cards above the arrangements to start from. At
 * first every arrangement is listed; tapping a card's image lists that template's arrangements.
 * Picking an arrangement is reported by ArrangementAdapter on the bus.
 */
public class TemplateFragment extends BaseFragment {

    /**
     * Set by HomeActivity before the fragment is created.
     */
    public static TemplateModel templateModel;
    /**
     * Static like templateModel, so it must be set before onCreateView runs; whatever was stored
     * last is used.
     */
    public static ProductData productData;

    private ArrangementAdapter mArrangementAdapter;
    private TextView tvArrangementHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs at the start of onCreateView, before any view is built.
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        DiscreteScrollView templateCarousel = view.findViewById(R.id.template_carousel);
        RecyclerView arrangementList = view.findViewById(R.id.arrangement_list);
        tvArrangementHeader = view.findViewById(R.id.tv_arrangement_header);

        // The card adapter reads templateModel when it binds, so a null model gives an empty
        // carousel.
        templateCarousel.setAdapter(new TemplateCardAdapter());
        arrangementList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mArrangementAdapter = new ArrangementAdapter((HomeActivity) getActivity(), productData, templateModel);
        arrangementList.setAdapter(mArrangementAdapter);
        return view;
    }

    private void showTemplate(TemplateData templateData) {
        tvArrangementHeader.setText(templateData.getTemplatename());
        // The header and the grid change together on each tap; refreshlist gets the template's
        // product list and its id.
        mArrangementAdapter.refreshlist(templateData.getProductByTemplatetoproduct(), templateData.getTemplateid());
    }

    @Override
    public void onSessionFetched() {
        // Everything shown comes from the static lists, so there is nothing to fetch again.
    }

    /**
     * One template_card_item per template, bound by TemplateUtils.setupItem.
     */
    private class TemplateCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_card_item, parent, false);
            return new RecyclerView.ViewHolder(card) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // position stays below templateModel's size, the count that getItemCount reports.
            final TemplateData templateData = templateModel.get(position);
            TemplateUtils.setupItem(getActivity(), holder.itemView,
                    new TemplateUtils.LibraryObject(templateData.getTemplateimage(), templateData.getTemplatedesc()));
            ((TextView) holder.itemView.findViewById(R.id.tvDescription)).setText(templateData.getTemplatename());
            // Only the image is clickable. The final templateData makes the listener keep the
            // template of this bind, even after the holder is reused.
            holder.itemView.findViewById(R.id.ivTemplate).setOnClickListener(view -> showTemplate(templateData));
        }

        @Override
        public int getItemCount() {
            // A null model counts as zero templates instead of throwing.
            return templateModel == null ? 0 : templateModel.size();
        }
    }
}
