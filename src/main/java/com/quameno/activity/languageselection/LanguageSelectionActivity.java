/*
 * Screen for choosing the app language between English and Hindi. onCreate injects dependencies,
 * inflates the layout and checks the radio button that matches the stored locale. It then listens
 * for changes. Picking a different language stores it through LocaleManager and in
 * Constant.LANGUAGE_SELECTED, closes this screen and opens HomeActivity through the navigation
 * helper.
 */
package com.quameno.activity.languageselection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.retrofit.LocaleManager;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LanguageSelectionActivity extends BaseActivity {
    @Inject
    NavigationHelper navigationHelper;
    ViewHolder viewHolder;
    /**
     * Starts as "en" and is overwritten only by the two known radio ids, so an unknown id keeps
     * the previous value.
     */
    private String lang = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.language));
        // Injection has to finish before any selection reaches setLanguage, because that method
        // uses navigationHelper.
        MainApplication.getInstance().getMainComponent().inject(this);
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        initView();
        setHeaderOnClick(view -> onBackPressed());
    }

    @Override
    public void onSessionFetched(){
        super.onSessionFetched();
    }

    private void initView(){
        View content = LayoutInflater.from(this).inflate(R.layout.activity_language_selection,null,false);
        inflateContentView(content);
        viewHolder = new ViewHolder(content);
        // If the stored language is neither "en" nor "hi", no button is checked.
        if(LocaleManager.getLanguage(this).equalsIgnoreCase("en")){
            viewHolder.radioGroupLang.check(R.id.radio_english);
        } else if(LocaleManager.getLanguage(this).equalsIgnoreCase("hi")){
            viewHolder.radioGroupLang.check(R.id.radio_hindi);
        }
        // The listener is attached after the initial check() calls, so restoring the saved choice
        // does not itself trigger setLanguage and restart the flow.
        viewHolder.radioGroupLang.setOnCheckedChangeListener(
                (radioGroup,id)-> setLanguage(id));
    }

    private void setLanguage(int checkedId) {
        try{
            if (checkedId == R.id.radio_english) {
                lang = "en";
            } else if (checkedId == R.id.radio_hindi) {
                lang = "hi";
            }
            // The locale is saved before finish and navigation, so HomeActivity opens with the new
            // language. For example, tapping Hindi sets lang to "hi", saves it, then leaves this
            // screen.
            LocaleManager.setNewLocale(this, lang);
            Constant.LANGUAGE_SELECTED = lang;
            finish();
            navigationHelper.navigateWithClearTask(this, HomeActivity.class);
        } catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through Calligraphy before the activity attaches it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    /**
     * Holds the bound radio group; ButterKnife.bind sets radioGroupLang from the given view when
     * the holder is built.
     */
    static class ViewHolder{
        @BindView(R.id.radioGroupLang)
        RadioGroup radioGroupLang;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
