/*
 * Lists bouquet products in a RecyclerView and turns a tap on an active product into an Otto bus
 * event or a popup of sub-items. Each row shows a name, an image loaded with Glide, and an
 * out-of-stock overlay for inactive products. On a tap, the product's tab number picks the path.
 * Tab "1" posts the product itself. Tab "3" gathers the entries of Constant.subList whose parent
 * id matches and shows them in a popup, or posts an ADD operation when there are none. Every other
 * tab posts an ADD operation directly. A snapshot of the initial list lets filter() rebuild the
 * shown list by a case-insensitive name search.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.model.CreateBouquetData;
import com.quameno.model.ProductOperationWrapper;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class CreateBouquetAdapter extends RecyclerView.Adapter<CreateBouquetAdapter.ViewHolder> {
    /**
     * The list currently shown. The constructor keeps the caller's own list here, so filter()
     * clears and refills that very list until updateList1 replaces the reference.
     */
    private ArrayList<ProductWithCategoryData> mCreateBouquetDataList;
    /**
     * Snapshot copied at construction. filter() and CountryFilter search it, and updateList1
     * leaves it unchanged, so later filtering works on the initial items.
     */
    private ArrayList<ProductWithCategoryData> mCreateBouquetDataList1;
    private Activity context;
    /**
     * Assigned by the dependency graph during the constructor, through the generated members
     * injector.
     */
    @Inject
    Bus bus;
    private CreateBouquetData createBouquetData;
    private int lastItem = 0;
    /**
     * The most recent popup, kept so that a tab-3 tap with no sub-items can dismiss it.
     */
    PopupWindow popup = null;
    /**
     * Compared case-insensitively with each product's tab number; index 0 ("1") and index 2 ("3")
     * select the special tap paths below.
     */
    String[] tabArray = {"1", "2", "3", "4", "5"};
    private ArrayList<ProductWithCategoryData> flowerSubList;

    public CreateBouquetAdapter(Activity context, ArrayList<ProductWithCategoryData> mCreateBouquetDataList) {
        this.mCreateBouquetDataList = mCreateBouquetDataList;
        this.context = context;
        this.mCreateBouquetDataList1 = new ArrayList<>();
        mCreateBouquetDataList1.addAll(mCreateBouquetDataList);
        // Injection runs after both lists are set, and bus stays null until this call returns.
        MainApplication.getInstance().getMainComponent().inject(this);

    }

    @Override
    public CreateBouquetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_row_boquet_list = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_boquet_list_row,
                parent, false);
        return new CreateBouquetAdapter.ViewHolder(item_row_boquet_list);
    }

    @Override
    public void onBindViewHolder(CreateBouquetAdapter.ViewHolder holder, final int position) {

        // lastItem records the last position bound. Every position gets its name and image, as a
        // reused holder still shows the row it was bound to before.
        lastItem = position;
        holder.item_name.setText(mCreateBouquetDataList.get(position).getProductname());
        Glide.with(context).load(CommonMethods.getFormattedImageUrl(mCreateBouquetDataList.get(position).getDisplayimage())).into(holder.item_image);
        if (!mCreateBouquetDataList.get(position).isIsactive()) {
            holder.rlOutOfStock.setVisibility(View.VISIBLE);
        } else {
            holder.rlOutOfStock.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on every bind and captures this bind's position. It
        // reads the list at tap time, so it relies on the rows having been rebound after any list
        // change.
        holder.rlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flowerSubList = new ArrayList<>();
                // Taps on inactive products do nothing.
                if (mCreateBouquetDataList.get(position).isIsactive()) {
                    if (mCreateBouquetDataList.get(position).getTabnumber().equalsIgnoreCase(tabArray[0])) {
                        bus.post(mCreateBouquetDataList.get(position));
                    } else if (mCreateBouquetDataList.get(position).getTabnumber().equalsIgnoreCase(tabArray[2])) {
                        // For example, a product with id 7 collects every subList entry whose
                        // parentid is 7.
                        for (int j = 0; j < Constant.subList.size(); j++) {
                            if (mCreateBouquetDataList.get(position).getProductid() ==
                                    Constant.subList.get(j).getParentid()) {
                                flowerSubList.add(Constant.subList.get(j));
                            }
                        }
                        if (flowerSubList.size() > 0)
                            displayPopupWindow(v, flowerSubList);
                        else {
                            // Closes any popup left from an earlier tap before posting the add.
                            if (popup != null) {
                                popup.dismiss();

                            }

                            // The row's image view travels with the event, so subscribers receive
                            // the tapped view along with the product.
                            bus.post(new ProductOperationWrapper(mCreateBouquetDataList.get(position),
                                    ProductOperationWrapper.Operation.ADD, holder.item_image));
                        }
                    } else {
                        bus.post(new ProductOperationWrapper(mCreateBouquetDataList.get(position), ProductOperationWrapper.Operation.ADD, holder.item_image));
                    }
                }
            }
        });
    }

    private void displayPopupWindow(View v, ArrayList<ProductWithCategoryData> flowerSubList) {
        // Each call creates a new popup and overwrites the field, so only the latest popup can be
        // dismissed from the tap handler.
        popup = new PopupWindow(context);
        View layout = context.getLayoutInflater().inflate(R.layout.popup_content_flower, null);
        RecyclerView flower_view = (RecyclerView) layout.findViewById(R.id.flower_view);
        popup.setContentView(layout);

        CreateBouquetInitialAdapter flowerAdapter = new CreateBouquetInitialAdapter(context, flowerSubList, popup);
        flower_view.setAdapter(flowerAdapter);
        // Set height and width

        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Closes the popup window when touch outside.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Removes default background.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // v only supplies the window; the popup is placed at x 0 and y Constant.popupY, with no
        // gravity.
        popup.showAtLocation(v, Gravity.NO_GRAVITY, 0, Constant.popupY);
    }


    @Override
    public int getItemCount() {
        return (mCreateBouquetDataList != null && mCreateBouquetDataList.size() > 0) ? mCreateBouquetDataList.size() : 0;
    }

    /**
     * Creates a CreateBouquetData only when the shown list is null; in every other case it returns
     * the field as it stands.
     */
    public CreateBouquetData getFilter() {
        if (mCreateBouquetDataList == null) {
            createBouquetData = new CreateBouquetData();
        }
        return createBouquetData;
    }

    /**
     * Lower-cases the query with the default locale and keeps the snapshot items whose lower-cased
     * product name contains it, while an empty query restores the whole snapshot. For example,
     * "ros" keeps "Red Rose" but drops "Tulip". A null query throws at toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the shown list in place, so the list the caller passed to the constructor changes
        // too.
        mCreateBouquetDataList.clear();
        if (charText.length() == 0) {
            mCreateBouquetDataList.addAll(mCreateBouquetDataList1);
        } else {
            for (ProductWithCategoryData wp : mCreateBouquetDataList1) {
                if (wp.getProductname().toLowerCase(Locale.getDefault()).contains(charText)) {
                    mCreateBouquetDataList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views, filled by ButterKnife.bind through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        @BindView(R.id.rlOutOfStock)
        RelativeLayout rlOutOfStock;

        @BindView(R.id.item_image)
        ImageView item_image;

        @BindView(R.id.item_name)
        TextView item_name;


        ViewHolder(View item_row_boquet_list) {
            super(item_row_boquet_list);
            ButterKnife.bind(this, item_row_boquet_list);
        }
    }

    /**
     * On touch down, starts a drag of the touched view, using the view itself as both the shadow
     * source and the local state, and consumes the event. All other actions are passed on
     * unconsumed.
     */
    private final class MyTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        view);
                view.startDrag(null, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }

    }


    /**
     * Matches snapshot items case-insensitively by each item's toString() rather than by product
     * name. An empty constraint yields the whole snapshot.
     */
    private class CountryFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            constraint = constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (constraint != null && constraint.toString().length() > 0) {
                ArrayList<ProductWithCategoryData> filteredItems = new ArrayList<ProductWithCategoryData>();

                for (int i = 0, l = mCreateBouquetDataList1.size(); i < l; i++) {
                    ProductWithCategoryData wp = mCreateBouquetDataList1.get(i);
                    if (wp.toString().toLowerCase().contains(constraint))
                        filteredItems.add(wp);
                }
                result.count = filteredItems.size();
                result.values = filteredItems;
            } else {
                synchronized (this) {
                    result.values = mCreateBouquetDataList1;
                    result.count = mCreateBouquetDataList1.size();
                }
            }
            return result;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            // For an empty constraint, the shown list becomes the snapshot object itself, shared
            // and not copied.
            mCreateBouquetDataList = (ArrayList<ProductWithCategoryData>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Copies updatedList into a fresh shown list, so the caller's list is no longer shared; the
     * snapshot that filter() searches is left as it was.
     */
    public void updateList1(ArrayList<ProductWithCategoryData> updatedList) {

        mCreateBouquetDataList = new ArrayList<>();
        mCreateBouquetDataList.addAll(updatedList);
        notifyDataSetChanged();
    }
}
