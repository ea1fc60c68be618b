package com.quameno.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.helper.MediaManager;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.TemplateData;
import com.quameno.model.TemplateModel;
import com.quameno.model.TemplateWrapper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Arrangements (base products) to start a bouquet from. Tapping one posts a TemplateWrapper with
 * the product and its template on the bus; HomeActivity then opens the builder.
 */
public class ArrangementAdapter extends RecyclerView.Adapter<ArrangementAdapter.ViewHolder> {

    @Inject
    Bus bus;
    @Inject
    MediaManager mediaManager;
    private HomeActivity mActivity;
    private ProductData mProductData;
    private TemplateModel mTemplateModel;
    /**
     * The template the shown products belong to, or null while the list holds products of any
     * template; each product's template is then looked up when it is tapped.
     */
    private Integer mTemplateId;

    public ArrangementAdapter(HomeActivity activity, ProductData mProductData, TemplateModel mTemplateModel) {
        this.mActivity = activity;
        this.mProductData = mProductData;
        this.mTemplateModel = mTemplateModel;
        MainApplication.getInstance().getMainComponent().inject(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arrangement_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductItem item = mProductData.get(position);
        mediaManager.loadImageIntoView(item.getDisplayimage(), holder.arrangementImage);
        holder.arrangementName.setText(item.getProductname());
        holder.arrangementPrice.setText("\u20b9 " + item.getPrice());
        holder.itemView.setOnClickListener(view -> bus.post(new TemplateWrapper(mProductData, item,
                getTemplate(item), CreateBouquetActivity.Functions.CREATE)));
    }

    /**
     * The template set by refreshlist, else the first template listing the product, else the
     * first template.
     */
    private TemplateData getTemplate(ProductItem item) {
        for (TemplateData templateData : mTemplateModel) {
            if (mTemplateId != null) {
                if (mTemplateId.equals(templateData.getTemplateid())) return templateData;
            } else if (templateData.getProductByTemplatetoproduct() != null) {
                for (ProductItem product : templateData.getProductByTemplatetoproduct()) {
                    if (product.getProductid().equals(item.getProductid())) return templateData;
                }
            }
        }
        return mTemplateModel.isEmpty() ? null : mTemplateModel.get(0);
    }

    @Override
    public int getItemCount() {
        return mProductData == null ? 0 : mProductData.size();
    }

    /**
     * Shows the products of the template with templateId.
     */
    public void refreshlist(ProductData mProductData, Integer templateId) {
        this.mProductData = mProductData;
        this.mTemplateId = templateId;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView arrangementImage;
        TextView arrangementName;
        TextView arrangementPrice;

        ViewHolder(View itemView) {
            super(itemView);
            arrangementImage = itemView.findViewById(R.id.arrangement_image);
            arrangementName = itemView.findViewById(R.id.arrangement_name);
            arrangementPrice = itemView.findViewById(R.id.arrangement_price);
        }
    }
}
