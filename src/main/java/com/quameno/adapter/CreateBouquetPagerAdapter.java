/*
 * Supplies the bouquet builder's pages. Page 0 is a CreateBouquetAllFragment built from the
 * product list and category name. Page 1 is a CreateBouquetSelectionFragment built from the
 * template data. FragmentStatePagerAdapter calls getItem whenever a page needs a fresh fragment,
 * and getCount reports the tab count given to the constructor.
 */
package com.quameno.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.fragments.CreateBouquetAllFragment;
import com.quameno.fragments.CreateBouquetSelectionFragment;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateModel;

import java.util.ArrayList;

public class CreateBouquetPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;
    CreateBouquetActivity context;
    String category_name;
    ArrayList<ProductWithCategoryData> productWithCategoryData;
    TemplateModel mTemplateData;

    public CreateBouquetPagerAdapter(Context context, FragmentManager fm, int NumOfTabs, ArrayList<ProductWithCategoryData> productWithCategoryData,
                                     String category_name, TemplateModel mTemplateData) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        // The cast throws ClassCastException unless the context is a CreateBouquetActivity, which
        // both fragments need.
        this.context = (CreateBouquetActivity) context;
        this.category_name = category_name;
        this.mTemplateData = mTemplateData;
        this.productWithCategoryData = productWithCategoryData;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new CreateBouquetAllFragment(context, productWithCategoryData, category_name);
            case 1:
                return new CreateBouquetSelectionFragment(context, mTemplateData);

            // Only positions 0 and 1 have a fragment; any other position yields null.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // The value passed as NumOfTabs, independent of how many cases getItem handles.
        return mNumOfTabs;
    }
}
