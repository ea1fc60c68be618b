/*
 * Shows selection items in a grid, naming and picturing each cell from its product or else its
 * bouquet, and adds one progress cell at the end while a next page loads. The host swaps lists in
 * through refreshList and marks a page request with setLoading. getItemCount, getItemViewType and
 * onCreateViewHolder share one rule: a position at or past the list size is the progress cell.
 * Image taps go out on the Otto bus and delete taps go to the host's listener, and both find their
 * row by the holder's current position.
 */
package com.quameno.adapter;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.helper.CartHelper;
import com.quameno.listners.DisplayNoItemListener;
import com.quameno.model.MySelectionItem;
import com.quameno.model.MySelectionItems;
import com.quameno.model.SelectionIdWrapper;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Grid of My selections: a product or a bouquet per cell. Tapping a product selection posts a
 * SelectionIdWrapper, from which HomeActivity starts a bouquet with it; the delete icon hands the
 * position to the fragment. While a next page loads, a progress cell closes the grid.
 */
public class SelectionGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    LocalPreference localPreference;
    @Inject
    CartHelper cartHelper;

    private final AppCompatActivity context;
    private MySelectionItems mySelectionItems;
    private final DisplayNoItemListener displayNoItemListener;
    private final OnItemDeleteListener onItemDeleteListener;
    private boolean isLoading;
    /** List size when the page load started; the progress cell goes once the list has grown. */
    private int sizeWhenLoading;

    public interface OnItemDeleteListener {
        void onItemDetete(int position);
    }

    public SelectionGridAdapter(AppCompatActivity context, MySelectionItems mySelectionItems,
                                DisplayNoItemListener displayNoItemListener, OnItemDeleteListener onItemDeleteListener) {
        // Injection runs first, so bus is set before any cell can be tapped.
        MainApplication.getInstance().getMainComponent().inject(this);
        this.context = context;
        this.mySelectionItems = mySelectionItems;
        this.displayNoItemListener = displayNoItemListener;
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Call this while the list still holds the old page, because showsLoading compares against the
     * size saved here.
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        sizeWhenLoading = mySelectionItems.size();
    }

    /**
     * Shows a new list; an empty one lets the host show its "no item" message.
     */
    public void refreshList(MySelectionItems mySelectionItems) {
        this.mySelectionItems = mySelectionItems;
        notifyDataSetChanged();
        if (mySelectionItems.isEmpty()) {
            displayNoItemListener.onShowItem();
        }
    }

    /**
     * Example: setLoading(true) at 10 items saves 10, so the count becomes 11. When refreshList
     * brings 20 items the cell goes, even though isLoading is still true. A new list of the same
     * size keeps the cell.
     */
    private boolean showsLoading() {
        return isLoading && mySelectionItems.size() == sizeWhenLoading;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount allows at most one position past the items, so only that position gets the
        // progress layout.
        return position < mySelectionItems.size() ? TYPE_ITEM : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // nothing is bound into it.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.selection_loading_row, parent, false)) {
            };
        }
        return new ViewHolder(inflater.inflate(R.layout.selection_grid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The progress cell is not a ViewHolder, so it stays as inflated.
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        MySelectionItem item = mySelectionItems.get(position);
        String image;
        // The product wins when both are set. With neither, the name is blanked and null goes to
        // the URL helper, so a recycled cell does not keep the previous row's name.
        if (item.getProduct_by_productid() != null) {
            holder.tvName.setText(item.getProduct_by_productid().getProductname());
            image = item.getProduct_by_productid().getDisplayimage();
        } else if (item.getBouquet_by_bouquetidfk() != null) {
            holder.tvName.setText(item.getBouquet_by_bouquetidfk().getName());
            image = item.getBouquet_by_bouquetidfk().getDisplayimage();
        } else {
            holder.tvName.setText("");
            image = null;
        }
        Glide.with(context).load(CommonMethods.getFormattedImageUrl(image)).into(holder.ivImage);
        holder.ivImage.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so the tap follows
            // its row after rows above it are removed. NO_POSITION means the holder is no longer
            // tied to a row.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            MySelectionItem current = mySelectionItems.get(pos);
            // Only product selections post; a bouquet cell ignores the tap.
            if (current.getProduct_by_productid() != null) {
                bus.post(new SelectionIdWrapper(current.getProduct_by_productid()));
            }
        });
        holder.ivDelete.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                // The adapter's list is left as is here; removing the row is up to the listener.
                onItemDeleteListener.onItemDetete(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 6 items while loading gives 7 cells, with the progress cell at position 6.
        return mySelectionItems.size() + (showsLoading() ? 1 : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_selection_image);
            tvName = itemView.findViewById(R.id.tv_selection_name);
            ivDelete = itemView.findViewById(R.id.iv_selection_delete);
        }
    }
}
