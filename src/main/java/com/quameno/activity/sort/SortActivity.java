/*
 * Lets the user pick one sort order with radio buttons and keeps the choice in the shared static
 * Constant.SORT. onCreate checks the button whose label matches the current Constant.SORT, then
 * Done copies the checked button's label back. Done then returns RESULT_OK and finishes through
 * the injected navigation helper.
 */
package com.quameno.activity.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.sortfilter.SortFilterActivity;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SortActivity extends BaseActivity {
    ViewHolder viewHolder;

    RadioButton selectedRadioButton;

    String selectedRadioButtonText;
    @Inject
    NavigationHelper navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setTitle(getResources().getString(R.string.sort));
        // navigationHelper is used only inside click lambdas, so injecting after they are set up
        // still fills it before any click.
        MainApplication.getInstance().getMainComponent().inject(this);

        // Resolves the cross drawable by name at runtime; an unknown name would give id 0.
        setLeftNav(getResources().getIdentifier("@drawable/cross", "drawable", getPackageName()));
        setHeaderOnClick(v -> navigationHelper.finish(SortActivity.this));


        // Comparisons ignore case against localized strings, so a SORT of "Popularity" matches
        // "popularity". Any other value, including an empty one, checks relevance.
        if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.popularity)))
            viewHolder.popularity.setChecked(true);
        else if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricehighlow)))
            viewHolder.highToLow.setChecked(true);
        else if (Constant.SORT.equalsIgnoreCase(getResources().getString(R.string.pricelowhigh)))
            viewHolder.lowToHigh.setChecked(true);
        else
            viewHolder.relevance.setChecked(true);
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initView() {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_sort, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.tv_done.setOnClickListener(v -> {

            // onCreate always checks one button, so a button id is expected here; with nothing
            // checked the id would be -1.
            int selectedId = viewHolder.rg_sort.getCheckedRadioButtonId();
            selectedRadioButton = (RadioButton) findViewById(selectedId);
            // The stored value is the button's visible label, which onCreate compares against
            // string resources, so the labels must match those strings.
            selectedRadioButtonText = selectedRadioButton.getText().toString();
            Constant.SORT = selectedRadioButtonText;
            // The intent only carries the result back to the caller; its target class launches
            // nothing.
            setResult(RESULT_OK,new Intent(getApplicationContext(),SortFilterActivity.class));
            navigationHelper.finish(SortActivity.this);
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context with Calligraphy lets its font settings apply to views inflated by
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    static class ViewHolder {
        @BindView(R.id.lowToHigh)
        RadioButton lowToHigh;

        @BindView(R.id.rg_sort)
        RadioGroup rg_sort;
        @BindView(R.id.popularity)
        RadioButton popularity;
        @BindView(R.id.relevance)
        RadioButton relevance;
        @BindView(R.id.highToLow)
        RadioButton highToLow;
        @BindView(R.id.tv_done)
        TextView tv_done;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
