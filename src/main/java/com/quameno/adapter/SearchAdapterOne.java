/*
 * Lists products grouped by category in search results, with each row drawn from flower_list_item.
 * Each row is compared with its neighbours in ProductData to decide whether it shows a category
 * header and a divider, so a category's products must sit next to each other to get one header per
 * group. Tapping a row saves recent searches on the hosting activity and opens ItemDetailsActivity
 * for that product. refreshList swaps the whole list and redraws.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.activity.filter.FlowerFilterActivity;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.model.ProductData;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

public class SearchAdapterOne extends RecyclerView.Adapter<SearchAdapterOne.ViewHolder> {

    /**
     * Must be a FlowerFilterActivity, because the click handler casts it to call
     * saveRecentSearches; it also starts the next screen.
     */
    private Activity mContext;
    private ProductData productData;

    @Inject
    NavigationHelper navigationHelper;


    public SearchAdapterOne(ProductData productData, Activity mContext) {
        this.productData = productData;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flower_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The category header shows only on the first item of each category,
        // the divider only between items of the same category.
        if (position==0) {
            holder.category_title.setVisibility(View.VISIBLE);

        } else {
            // For categories A, A, B, row 1 hides its header because it matches row 0, and row 2
            // shows it because B differs from A.
            if (productData.get(position).getProductCategoryItem().getCategoryid().equals(productData.get(position-1).getProductCategoryItem().getCategoryid())){
                holder.category_title.setVisibility(View.GONE);
            }else {
                holder.category_title.setVisibility(View.VISIBLE);
            }

        }
        // The last row has no next item, so this guard keeps the lookup inside the list and hides
        // its divider; for A, A, B only row 0 gets a divider.
        if (position!=productData.size()-1) {
            if (productData.get(position).getProductCategoryItem().getCategoryid().equals(productData.get(position + 1).getProductCategoryItem().getCategoryid())) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
        }else {
            holder.line.setVisibility(View.GONE);
        }
        holder.name.setText(productData.get(position).getProductname());
        System.out.println(productData.get(position).getProductname() + "and " + productData.get(position).getProductCategoryItem().getCategoryname());
        holder.category_title.setText(productData.get(position).getProductCategoryItem().getCategoryname());
        // The listener captures this bind's position and reads productData at that index only when
        // the row is tapped.
        holder.lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FlowerFilterActivity) mContext).saveRecentSearches();

                Intent intent = new Intent(mContext, ItemDetailsActivity.class);

                // ITEM_TYPE and CATEGORY_NAME both carry the category name, while CATEGORY_ID
                // carries the product id as a string.
                intent.putExtra(Constant.ITEM_TYPE, productData.get(position).getProductCategoryItem().getCategoryname());
                intent.putExtra(Constant.CATEGORY_ID, String.valueOf(productData.get(position).getProductid()));
                intent.putExtra("single_item", "true");
                intent.putExtra(Constant.CATEGORY_NAME, productData.get(position).getProductCategoryItem().getCategoryname());
                mContext.startActivity(intent);
                // Called right after startActivity so the slide-left animation applies to this
                // transition.
                mContext.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productData.size();
    }

    /**
     * Replaces the list reference and rebinds every visible row, because headers and dividers
     * depend on neighbouring items.
     */
    public void refreshList(ProductData productData) {
        this.productData = productData;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name,category_title;
        LinearLayout lin;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.title);
            lin = (LinearLayout) itemView.findViewById(R.id.lin);
            line = itemView.findViewById(R.id.title_view);
            category_title = (TextView) itemView.findViewById(R.id.category_title);
        }
    }
}
