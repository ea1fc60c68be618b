/*
 * Shows products as tappable text rows in a RecyclerView and opens a detail screen for the tapped
 * product. Every row uses one layout and is bound to the product at its position: the name goes
 * into the text view, and a click builds an Intent from that product's fields. refreshList swaps
 * in a new ProductData and redraws all rows. getItemCount reads its size, so productData must not
 * be null. The constructor fills its @Inject helpers from the application component and creates a
 * progress dialog for the given activity.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.ProductData;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.ViewHolder> {
    private ProductData productData;
    private Activity context;
    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    LocalPreference localPreference;
    CustomProgressDialog mCustomProgressDialog;

    public HashTagAdapter(Activity context, ProductData productData) {
        this.productData = productData;
        this.context = context;

        // Fills the four @Inject fields, so it must run before any of them is read.
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog= new CustomProgressDialog(context);
    }

    @Override
    public HashTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_hasg_tag_list, parent, false);
        return new HashTagAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HashTagAdapter.ViewHolder holder, final int position) {

        // Holders are recycled, so visibility is set in both branches. Row 0 hides the line view,
        // and rows 1, 2 and so on show it again even if the holder last served row 0.
        if(position==0)
        {
            holder.line.setVisibility(View.GONE);
        }
        else
        {
            holder.line.setVisibility(View.VISIBLE);
        }
        holder.hash_text.setText(productData.get(position).getProductname());
        holder.viewForeground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the item details screen for this one product. The category name goes under
                // both ITEM_TYPE and CATEGORY_NAME, the numeric product id goes as a String under
                // CATEGORY_ID, and single_item carries the string "true".
                Intent intent = new Intent(context, ItemDetailsActivity.class);
                intent.putExtra(Constant.ITEM_TYPE, productData.get(position).getCategoryName());
                intent.putExtra(Constant.CATEGORY_ID, String.valueOf(productData.get(position).getProductid()));
                intent.putExtra("single_item", "true");
                intent.putExtra(Constant.CATEGORY_NAME, productData.get(position).getCategoryName());

                context.startActivity(intent);
                // Called right after startActivity so the slide-left animations replace the
                // default transition.
                context.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.hash_text)
        TextView hash_text;
        @BindView(R.id.hashh)
        public RelativeLayout viewForeground;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return productData.size();
    }


    /**
     * Keeps the passed object itself rather than a copy, then rebinds every visible row.
     */
    public void refreshList(ProductData productData) {
        this.productData = productData;
        notifyDataSetChanged();
    }
}
