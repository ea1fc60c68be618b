/*
 * Search-result cell for the SimpleRecyclerView library. Each instance wraps one
 * ProductWithCategoryData item and inflates flower_list_item. onCreateViewHolder looks up the
 * title view once, and binding only writes the product name into it.
 */
package com.quameno.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameno.R;
import com.quameno.model.ProductWithCategoryData;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public class SearchAdapter extends SimpleCell<ProductWithCategoryData, SearchAdapter.ViewHolder> {

    public SearchAdapter(@NonNull ProductWithCategoryData item) {
        super(item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, @NonNull View cellView) {
        return new ViewHolder(cellView);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, int i, @NonNull Context context, Object o) {
        // Reads the cell's own item through getItem() instead of the position argument, since each
        // cell holds exactly one product.
        holder.item.setText(getItem().getProductname());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.flower_list_item;
    }

    static class ViewHolder extends SimpleViewHolder {
        TextView item;
        TextView category;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.title);
        }
    }
}
