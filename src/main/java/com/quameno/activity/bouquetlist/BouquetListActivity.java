/*
 * Lists the items of a bouquet, one row per product with its count, and shows the total price.
 * onCreate first builds the rows from the bouquet held in AppData, using that bouquet's own price
 * as the total. When the launching intent carries a "data" bundle, the rows and total are then
 * rebuilt from the sub-items and products it holds. Both paths group items by product id and give
 * the first item of each group a display quantity equal to the group size, collecting those rows
 * in the shared userFilteredBouquetItems.
 */
package com.quameno.activity.bouquetlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.adapter.BouquetListAdapter;
import com.quameno.model.BouquetSubItem;
import com.quameno.model.ProductItem;
import com.quameno.model.UserBouquetItem;
import com.quameno.model.UserBouquetItems;
import com.quameno.utill.AppData;
import com.github.underscore.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BouquetListActivity extends BaseActivity {

    BouquetListActivity.ViewHolder viewHolder;
    BouquetListAdapter mBouquetListAdapter;
    UserBouquetItems userBouquetItems = new UserBouquetItems();
    UserBouquetItems userFilteredBouquetItems = new UserBouquetItems();

    ArrayList<BouquetSubItem> mBouquetSubItems;
    ArrayList<ProductItem> mProductItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.bouquet_details));
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(view -> onBackPressed());
        initView();
        getData();
    }


    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void getData() {
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("data")) {
            Bundle bundle = mIntent.getBundleExtra("data");
            if(bundle.containsKey("data")){
                // getSerializable returns Serializable, so these casts are unchecked; "product" is
                // read without its own containsKey check.
                mBouquetSubItems = (ArrayList<BouquetSubItem>) bundle.getSerializable("data");
                mProductItems = (ArrayList<ProductItem>) bundle.getSerializable("product");
            }
            // Runs even when the bundle lacks "data"; the lists are then null, and the resulting
            // exception is caught inside preapareBouquetList, leaving the rows from initView.
            preapareBouquetList();
        }
    }

    private void preapareBouquetList() {
        try {
            // Sub-items and products are paired by index, so mProductItems needs at least as many
            // entries as mBouquetSubItems; a shorter list throws, and the catch below skips the
            // rest, leaving the earlier rows and total shown.
            for (int i = 0; i < mBouquetSubItems.size(); i++) {
                userBouquetItems.addItem(new UserBouquetItem(mBouquetSubItems.get(i).getItemid().intValue(), mBouquetSubItems.get(i).getProductidfk().intValue(),
                        mProductItems.get(i).getPrice().intValue(), mProductItems.get(i).getPrice().intValue(), mProductItems.get(i).getProductname(),
                        mProductItems.get(i).getDisplayimage(), 0, 0, 0));
            }
            mBouquetListAdapter = new BouquetListAdapter(this, userBouquetItems);
            // One row per product, carrying how many times it occurs
            Map<Integer, List<UserBouquetItem>> groups = U.groupBy(userBouquetItems, o -> o.getProductId());
            Random rand = new Random();
            List<Integer> keys = new ArrayList<>(groups.keySet());
            int price = 0;
            userFilteredBouquetItems = new UserBouquetItems();
            for (int i = 0; i < keys.size(); i++) {
                Integer key = keys.get(i);
                // Example: three items of product 7 with unit price 50 and one of product 9 with
                // unit price 20 give two rows with quantities 3 and 1 and a total of 3*50 + 1*20 =
                // 170.
                UserBouquetItem item = groups.get(key).get(0);
                item.setDisplayQuantity(groups.get(key).size());
                price = price + (item.getUnitPrice() * item.getDisplayQuantity());
                // The list starts empty here, so these rows replace those added by
                // prepareHomeGridAdapter, and price counts the same rows.
                userFilteredBouquetItems.add(item);
            }
            mBouquetListAdapter = new BouquetListAdapter(this, userFilteredBouquetItems);
            viewHolder.my_bouquet_list.setAdapter(mBouquetListAdapter);
            viewHolder.total_price.setText("\u20b9 " + price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the product id, the same key the grouping uses.
     */
    private Integer getItemid(UserBouquetItem item) {
        return item.getProductId();
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_bouquet_list, null, false);
        inflateContentView(view);
        viewHolder = new BouquetListActivity.ViewHolder(view);
        // Fills userFilteredBouquetItems from the AppData bouquet before getData may replace it.
        prepareHomeGridAdapter(viewHolder.my_bouquet_list);
        viewHolder.total_price.setText("\u20b9 " + AppData.getInstance().userBouquet.getPrice());
    }

    private void prepareHomeGridAdapter(RecyclerView rvSlider) {
        Map<Integer, List<UserBouquetItem>> groups = U.groupBy(AppData.getInstance().userBouquet.getItems(), o -> o.getProductId());
        Random rand = new Random();
        List<Integer> keys = new ArrayList<>(groups.keySet());
        for (int i = 0; i < keys.size(); i++) {
            Integer key = keys.get(i);
            UserBouquetItem item = groups.get(key).get(0);
            item.setDisplayQuantity(groups.get(key).size());
            // Appends to the field, which starts empty from its initializer; rows are not priced
            // here, since initView takes the total from userBouquet.getPrice().
            userFilteredBouquetItems.add(item);
        }
        mBouquetListAdapter = new BouquetListAdapter(this, userFilteredBouquetItems);
        rvSlider.setAdapter(mBouquetListAdapter);
    }

    private static int getItem(UserBouquetItem item) {
        return item.getProductId();
    }

    static class ViewHolder {
        @BindView(R.id.my_bouquet_list)
        RecyclerView my_bouquet_list;
        @BindView(R.id.total_price)
        TextView total_price;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
