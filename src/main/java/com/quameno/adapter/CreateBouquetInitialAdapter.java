/*
 * Shows product rows (name, image and an out-of-stock overlay) and turns taps into events on the
 * injected Otto bus. What a tap does depends on the product's tab number. Tab "1" posts the
 * product itself. Tab "3" gathers the products in Constant.subList whose parentid equals its
 * productid. If there are any, it opens a popup that holds a nested instance of this adapter over
 * them; if there are none, it posts an ADD ProductOperationWrapper. Any other tab posts ADD
 * directly. A nested instance receives its popup window, so a leaf tap inside it closes that
 * window before posting.
 */
package com.quameno.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import javax.inject.Inject;

public class CreateBouquetInitialAdapter extends RecyclerView.Adapter<CreateBouquetInitialAdapter.ViewHolder> {
    /**
     * Backing rows; set by the constructor and replaced by refreshList. A null list shows no rows.
     */
    private ArrayList<ProductWithCategoryData> mCreateBouquetDataList;
    private Activity context;
    private CreateBouquetData createBouquetData;
    /**
     * Children of the tapped tab-3 product; rebuilt on every tap, so children from an earlier tap
     * never carry over.
     */
    private ArrayList<ProductWithCategoryData> flowerSubList;

    @Inject
    Bus bus;

    /**
     * The window this instance is shown in when it is nested; dismissed before a childless tab-3
     * product posts ADD.
     */
    PopupWindow popup = null;

    /**
     * Tab numbers are compared as strings, ignoring case; only entries 0 ("1") and 2 ("3") are
     * checked.
     */
    String[] tabArray = {"1", "2", "3", "4", "5"};

    public CreateBouquetInitialAdapter(Activity context,
                                       ArrayList<ProductWithCategoryData> mCreateBouquetDataList, PopupWindow popup) {
        this.mCreateBouquetDataList = mCreateBouquetDataList;
        this.context = context;
        this.popup = popup;
        // Fills bus; the click handlers post on it, so this has to run before any row can be
        // tapped.
        MainApplication.getInstance().getMainComponent().inject(this);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.create_boquet_list_row, parent, false);

        return (new ViewHolder(v));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.item_name.setText(mCreateBouquetDataList.get(position).getProductname());
        String mURL = CommonMethods.getFormattedImageUrl(mCreateBouquetDataList.get(position).getDisplayimage());
        Glide.with(context)
                .load(mURL)
                .into(holder.item_image);

        // The overlay shows when the product is inactive or its category item has no asset image;
        // for example, an active product without an asset image still gets the overlay.
        if (!mCreateBouquetDataList.get(position).isIsactive() || !mCreateBouquetDataList.get(position).getProductCategoryItem().isAssetimageavailable()) {
            holder.rlOutOfStock.setVisibility(View.VISIBLE);
        } else {
            holder.rlOutOfStock.setVisibility(View.GONE);
        }

        // The lambda keeps the position from bind time; refreshList calls notifyDataSetChanged, so
        // rows are rebound with current positions.
        holder.rlMain.setOnClickListener(view -> {
            flowerSubList = new ArrayList<>();
            // Taps on inactive products do nothing in every tab.
            if (mCreateBouquetDataList.get(position).isIsactive()) {
                if (mCreateBouquetDataList.get(position).getTabnumber().equalsIgnoreCase(tabArray[0])) {
                    bus.post(mCreateBouquetDataList.get(position));
                } else if (mCreateBouquetDataList.get(position).getTabnumber().equalsIgnoreCase(tabArray[2])) {

                    // Reads the overlay visibility set during bind, so a tab-3 product without an
                    // asset image is ignored even when it is active.
                    if (holder.rlOutOfStock.getVisibility() == View.VISIBLE) return;
                    for (int index = 0; index < Constant.subList.size(); index++) {
                        // A difference of zero means productid equals parentid. For example,
                        // productid 12 against parentids 12, 7 and 12 collects two children.
                        int cc = mCreateBouquetDataList.get(position).getProductid() - Constant.subList.get(index).getParentid();
                        if (cc == 0) {
                            flowerSubList.add(Constant.subList.get(index));
                        }
                    }
                    // A product with children opens another level; one without children is treated
                    // as a leaf and added.
                    if (flowerSubList.size() > 0)
                        displayPopupWindow(view, flowerSubList);
                    else {
                        if (popup != null) {
                            popup.dismiss();
                        }
                        // The wrapper carries the product, the ADD operation and the row's image
                        // view.
                        bus.post(new ProductOperationWrapper(mCreateBouquetDataList.get(position), ProductOperationWrapper.Operation.ADD,
                                holder.item_image));
                    }

                } else {
                    bus.post(new ProductOperationWrapper(mCreateBouquetDataList.get(position), ProductOperationWrapper.Operation.ADD,
                            holder.item_image));
                }
            }
        });
    }

    private void displayPopupWindow(View anchorView, ArrayList<ProductWithCategoryData> list) {
        // Creates a new window and leaves the popup field as it is. The nested adapter gets this
        // new window, so picking a leaf item inside it closes it.
        PopupWindow popup = new PopupWindow(context);
        // Inflated without a parent because the popup window hosts the layout.
        View layout = context.getLayoutInflater().inflate(R.layout.popup_content_flower, null);

        RecyclerView flowerRecyclerView = (RecyclerView) layout.findViewById(R.id.flower_view);

        popup.setContentView(layout);
        // The nested adapter runs the same tap logic, so a child that has children of its own
        // opens one more popup.
        flowerRecyclerView.setAdapter(new CreateBouquetInitialAdapter(context, list, popup));

        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Set a dummy background. The default background managed through Android is not actually
        // an empty background.
        popup.setBackgroundDrawable(new BitmapDrawable());
        // Gravity 0 with x 0 and y Constant.popupY places the window relative to the screen; the
        // anchor view only supplies the window token.
        popup.showAtLocation(anchorView, 0, 0, Constant.popupY);
    }

    @Override
    public int getItemCount() {

        // Null and empty lists both give zero rows.
        if (mCreateBouquetDataList != null && mCreateBouquetDataList.size() > 0) {
            return mCreateBouquetDataList.size();
        } else
            return 0;
    }


    public void refreshList(ArrayList<ProductWithCategoryData> mCreateBouquetDataList, boolean isreload) {

        // Only the reference is kept, so later changes to the caller's list show up after the next
        // notify.
        this.mCreateBouquetDataList = mCreateBouquetDataList;
        notifyDataSetChanged();
    }

    /**
     * On ACTION_DOWN it starts a drag that uses the touched view as both the shadow and the local
     * state, and consumes the event; other actions are not consumed.
     */
    private final class MyTouchListener implements View.OnTouchListener {


        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(null, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * ButterKnife.bind fills these four fields through
     * CreateBouquetInitialAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_name)
        TextView item_name;

        @BindView(R.id.item_image)
        ImageView item_image;

        @BindView(R.id.rlOutOfStock)
        RelativeLayout rlOutOfStock;

        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
