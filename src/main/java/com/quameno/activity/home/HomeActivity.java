/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap fragments into one container,
 * plus a create button that leads to the bouquet editor. selectFragment maps a tab to a fragment,
 * and pushFragment replaces the container and records the fragment in currentFragment, which back
 * handling and onResume read. When a guest starts certain actions, a flag is set and a session is
 * requested; onResume consumes the flag afterwards. Template and product data come from chained
 * REST calls and are cached in fields and in static members of Constant and TemplateFragment.
 * Every editor launch uses request code 101, and its OK result opens the second tab.
 */
package com.quameno.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.MenuView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.arrangement.ArrangementActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.filter.FlowerFilterActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.activity.utills.BottomNavigationViewHelper;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.DialogBouquetCreate;
import com.quameno.dialog.DialogContact;
import com.quameno.dialog.SuccessErrorDialog;
import com.quameno.dialog.TemplateDialog;
import com.quameno.fragments.BaseFragment;
import com.quameno.fragments.CreationFragment;
import com.quameno.fragments.DesignFragment;
import com.quameno.fragments.HomeFragment;
import com.quameno.fragments.SettingsFragment;
import com.quameno.fragments.TemplateFragment;
import com.quameno.listners.OnSaveListener;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.ProductToTemplateDatas;
import com.quameno.model.SelectionIdWrapper;
import com.quameno.model.TemplateModel;
import com.quameno.model.TemplateWrapper;
import com.quameno.push.NotificationReceivedHandler;
import com.quameno.retrofit.LocaleManager;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The three implemented interfaces deliver callbacks that each end by selecting a tab: home for
 * performHomeActivity and performHomeActivityOne, and the second tab for onSave.
 */
public class HomeActivity extends BaseActivity implements SettingsFragment.onSessionFragmentListener,
    CreateBouquetActivity.BaseInterface, OnSaveListener {

  /**
   * Used as Bundle argument keys, not as fragment-manager tags: TAG_CREATION is always put as
   * true, and TAG_DESIGN carries the flag computed in selectFragment.
   */
  public static final String TAG_CREATION = "creation_fragment";
  public static final String TAG_DESIGN = "design_fragment";

  /**
   * Keys of dataBundle, the extras handed to CreateBouquetActivity; this class writes
   * HAS_TEMPLATE, IS_SELECTION_BASE, HAS_DATA, TO_CREATE_GIF, SELECTION_ITEM and FROM_SELECTION.
   */
  public static final String HAS_TEMPLATE = "has_template";
  public static final String IS_SELECTION_BASE = "is_selection_base";
  public static final String DO_NOT_EDIT_TEMPLATE = "do_not_edit_template";
  public static final String HAS_DATA = "has_data";
  public static final String TO_CREATE_GIF = "to_create_gif";
  public static final String SELECTION_ITEM = "selection_item";
  public static final String FROM_SELECTION = "from_selection";
  public static final String FROM_CREATION = "from_creation";
  public static final String SELECTION_ADMIN_BOUQUET = "selection_admin_bouquet";
  public static final String CREATED_BOUQUET = "created_bouquet";

  /**
   * Each instance holds its own menu. It is assigned in onCreate before
   * any selectFragment(menu.getItem(n)) call, and those calls depend on it.
   */
  Menu menu;
  /**
   * Cached template list; together with productData it lets the template flow skip the network
   * once both are non-empty.
   */
  TemplateModel mTemplateModel = new TemplateModel();
  ProductData productData;
  /**
   * Template links for the last selected product, replaced by each successful response in
   * getTemplateDataRespectedToProduct.
   */
  ProductToTemplateDatas mTemplateItems = new ProductToTemplateDatas();
  /**
   * Last selection event received from the bus.
   */
  SelectionIdWrapper mSelectionIdWrapper;
  TemplateDialog mTemplateDialog;
  /**
   * Shown before each request and dismissed on its result paths; onResume and onBackPressed also
   * dismiss it.
   */
  CustomProgressDialog mCustomProgressDialog;
  CreateBouquetActivity.BaseInterface baseInterface;
  ArrangementActivity.BaseInterfaceOne baseInterfaceOne;
  ImageView ivCreateButton;
  /**
   * These three are filled by the injection at the top of onCreate and are null before it.
   */
  @Inject NavigationHelper navigationHelper;
  @Inject RestApi restApi;
  @Inject Bus bus;
  RippleView createMenuRippleView;
  ViewHolder viewHolder;
  /**
   * Each of the next three booleans marks an action a guest started before logging in. onResume
   * clears the first one that is set and repeats the action if the user is now logged in.
   */
  private boolean isCreationTab = false;
  private boolean isDesignTab = false;
  private boolean isCreateButton = false;
  /**
   * Set when the screen opens from a save or cart flow, and cleared when a tab switch throws.
   */
  private boolean isNeedResresh = false;
  /**
   * First menu item; its check is restored when a guest comes back still logged out.
   */
  private MenuItem menuHome;
  /**
   * The fragment last handed to pushFragment; instanceof checks on it decide whether a tab switch
   * is needed and how back behaves.
   */
  private BaseFragment currentFragment;
  /**
   * Stays true for two seconds after a first back press on the home tab.
   */
  boolean doubleBackToExitPressedOnce = false;
  /**
   * Extras being assembled for the next CreateBouquetActivity launch. A selection event starts the
   * bundle, and each launch method adds flags, passes it and resets it to null so it is used only
   * once.
   */
  Bundle dataBundle = null;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first, because navigationHelper, restApi and bus are used by the
    // listeners wired below.
    MainApplication.getInstance().getMainComponent().inject(this);
    // Hands this activity to CreateBouquetActivity as its callback listener.
    CreateBouquetActivity.setListener(this);
    mCustomProgressDialog = new CustomProgressDialog(HomeActivity.this);
    // Only the en and hi locales update the shared language constant; any other value leaves it as
    // it was.
    if (LocaleManager.getLanguage(this).equalsIgnoreCase("en")) {
      Constant.LANGUAGE_SELECTED = "en";
    } else if (LocaleManager.getLanguage(this).equalsIgnoreCase("hi")) {
      Constant.LANGUAGE_SELECTED = "hi";
    }
    initView();
    // getIdentifier resolves each drawable by name at run time and returns 0 if no such resource
    // exists.
    setLeftNav(getResources().getIdentifier("@drawable/logo_side", "drawable", getPackageName()));
    setRightNav(
        getResources().getIdentifier("@drawable/ic_contact", "drawable", getPackageName()));
    setSearchIcon(getResources().getIdentifier("@drawable/search", "drawable", getPackageName()));
    // The menu can be read only after initView has bound the navigation view, and it must be read
    // before any menu.getItem call below.
    menu = viewHolder.bottomNavigationView.getMenu();
    menuHome = menu.getItem(0);
    // The home item is selected before the listener is attached, so this call does not reach
    // selectFragment; the starting fragment is chosen explicitly further down.
    viewHolder.bottomNavigationView.setSelectedItemId(R.id.action_home);
    viewHolder.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
      selectFragment(item, null);
      return true;
    });
    // The header acts as a back button: it restores the logo and clears the title before
    // delegating to onBackPressed.
    setHeaderOnClick(view -> {
      setLeftNav(
          getResources().getIdentifier("@drawable/logo_side", "drawable", getPackageName()));
      setTitle("");
      onBackPressed();
    });
    setSearchOnClick(view -> {
      setGoogleActionAnalytics("homescreen_search_icon_clicked");
      Bundle bundle = new Bundle();
      bundle.putString(Constant.SCREEN_NAME, "home");
      navigationHelper.navigate(this, FlowerFilterActivity.class, false, bundle);
    });
    // For example, an intent with fromCart=true sets isNeedResresh and selects menu item 1.
    // fromDesignSaveClick opens the design tab, which reads that extra again. Any other intent
    // opens home.
    if ((getIntent().getBooleanExtra("fromSaveArrangement", false) != false)
        || (getIntent().getBooleanExtra("fromCreateDesign", false) != false) || (getIntent()
        .getBooleanExtra("fromCart", false) != false)) {
      isNeedResresh = true;
      selectFragment(menu.getItem(1), null);
    } else if (getIntent().getBooleanExtra("fromDesignSaveClick", false) != false) {
      selectFragment(menu.findItem(R.id.action_design), null);
    } else {
      selectFragment(menu.getItem(0), null);
    }

    // The create button lives in the inflated content layout, so it is looked up only after
    // initView.
    ivCreateButton = (ImageView) findViewById(R.id.ivCreateButton);
    ivCreateButton.setOnClickListener(view -> openCreateBouquetDialog());
  }

  /**
   * Guests are sent to log in with isCreateButton set, so onResume reopens this dialog afterwards.
   * Logged-in users choose between a template start and a blank start. The template start reuses
   * the caches when both are non-empty and otherwise fetches them.
   */
  public void openCreateBouquetDialog() {
    try {
      if (!localPreference.isLoggedIn()) {
        isCreateButton = true;
        sessionController.getSession(null);
      } else {
        DialogBouquetCreate dialogBouquetCreate = new DialogBouquetCreate(this, ivCreateButton,
            new DialogBouquetCreate.OnButtonSubmitListener() {
              @Override
              public void onSubmitWithTemplate() {
                try {
                  if (mTemplateModel != null && mTemplateModel.size() > 0
                      && productData != null && productData.size() > 0) {
                    goToTemplateFragment();
                  } else {
                    getTemplateData();
                  }
                } catch (Exception e) {
                  reportException(e);
                }
              }

              @Override
              public void onSubmitWithOutTemplate() {
                try {
                  // A pending selection bundle keeps its keys, and the blank path only adds two
                  // flags. The bundle is dropped after the launch.
                  if (dataBundle == null) {
                    dataBundle = new Bundle();
                  }
                  dataBundle.putBoolean(HAS_TEMPLATE, false);
                  dataBundle.putBoolean(TO_CREATE_GIF, true);
                  // Request code 101 is shared by every editor launch and is the only code
                  // onActivityResult acts on.
                  navigationHelper.navigateForResult(HomeActivity.this,
                      CreateBouquetActivity.class, 101, dataBundle);
                  dataBundle = null;
                } catch (Exception e) {
                  reportException(e);
                }
              }
            });
        dialogBouquetCreate.show();
      }
    } catch (Exception e) {
      reportException(e);
    }
  }

  /**
   * An OK result from the editor switches to the second tab; other codes and results are ignored.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 101) {
      if (resultCode == RESULT_OK) {
        selectFragment(menu.getItem(1), null);
      }
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Otto delivers the @Subscribe events to this activity only between this register and the
    // unregister in onStop.
    bus.register(this);
    setHeaderrightNavOnClick(view -> {
      setGoogleActionAnalytics("homescreen_contact_icon_clicked");
      DialogContact dialog = new DialogContact(HomeActivity.this);
      // A transparent background lets the dialog's own layout shape show through.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      dialog.show();
    });
  }

  @Override public void onStop() {
    super.onStop();
    bus.unregister(this);
  }

  public void setLeftNav(String link) {
    setLeftNav(getResources().getIdentifier("@drawable/" + link, "drawable", getPackageName()));
  }

  /**
   * Inflates the home layout into the base activity's content area and binds the view holder;
   * anything that touches viewHolder must run after this.
   */
  private void initView() {

    View view = LayoutInflater.from(this).inflate(R.layout.activity_home, null, false);
    inflateContentView(view);
    viewHolder = new ViewHolder(view);
    // Each tab shows its own icon's colour and its label.
    viewHolder.bottomNavigationView.setItemIconTintList(null);
    BottomNavigationViewHelper.disableShiftMode(this, viewHolder.bottomNavigationView);
    removeTextLabel(viewHolder.bottomNavigationView, R.id.bottom_navigation);
  }

  /**
   * Returns to the home tab, which does nothing if home is already showing.
   */
  @Override public void performHomeActivity() {
    selectFragment(menu.getItem(0), null);
  }

  /**
   * Same as performHomeActivity: selects the home tab.
   */
  @Override public void performHomeActivityOne() {
    selectFragment(menu.getItem(0), null);
  }

  /**
   * After a save, the second tab is opened.
   */
  @Override public void onSave() {

    selectFragment(menu.getItem(1), null);
  }

  // Drops the label child of a bottom navigation item and recentres its icon vertically.
  private void removeTextLabel(@NonNull BottomNavigationView bottomNavigationView,
      @IdRes int menuItemId) {
    View view = bottomNavigationView.findViewById(menuItemId);
    if (view == null) return;
    // Only a menu item view is reshaped; any other view found for the id is left unchanged.
    if (view instanceof MenuView.ItemView) {
      ViewGroup viewParent = (ViewGroup) view;
      int iconHeight = 0;
      for (int i = 0; i < viewParent.getChildCount(); i++) {
        View viewChild = viewParent.getChildAt(i);
        if (viewChild instanceof ViewGroup) {
          // The height is read before removal and is 0 if the view has not been laid out yet.
          iconHeight = viewChild.getHeight();
          viewParent.removeViewAt(i);
        }
      }
      // The new top padding is the average of the old padding and the removed child's height,
      // using integer division. For example, 8 px of padding and a 24 px child give 16 px.
      viewParent.setPadding(view.getPaddingLeft(), (viewParent.getPaddingTop() + iconHeight) / 2,
          view.getPaddingRight(), view.getPaddingBottom());
    }
  }

  /**
   * Wraps the context for Calligraphy so its font handling applies to views this activity
   * inflates.
   */
  @Override protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * action_home, action_creation, action_design and action_profile are handled. Re-selecting
   * the tab that is already showing is also a no-op, so that fragment is not recreated.
   */
  protected void selectFragment(MenuItem item, Bundle bundle) {

    BaseFragment fragment = null;
    try {
      switch (item.getItemId()) {
        case R.id.action_home:
          if (!(currentFragment instanceof HomeFragment)) {
            // The item is checked by hand because this method is also called directly with menu
            // items, not only from the bar's listener.
            item.setChecked(true);
            fragment = new HomeFragment();
            if (bundle != null) {
              fragment.setArguments(bundle);
            }
            pushFragment(fragment);
            // Home clears the title with false; the other tabs set a title with true.
            setProfileTitile("", false);
          }
          break;

        case R.id.action_profile:
          if (!(currentFragment instanceof SettingsFragment)) {
            item.setChecked(true);
            fragment = new SettingsFragment();
            if (bundle != null) {
              fragment.setArguments(bundle);
            }
            pushFragment(fragment);
            setProfileTitile(getResources().getString(R.string.profiles), true);
          }
          break;

        case R.id.action_creation:
          if (!localPreference.isLoggedIn()) {
            // onResume opens the tab from this flag, after the login a guest is sent to.
            isCreationTab = true;
            sessionController.getSession(null);
          } else if (!(currentFragment instanceof CreationFragment)) {
            item.setChecked(true);
            fragment = new CreationFragment();
            Bundle args = new Bundle();
            args.putBoolean(TAG_CREATION, true);
            fragment.setArguments(args);
            pushFragment(fragment);
            setProfileTitile(getString(R.string.creation), true);
          }
          break;

        case R.id.action_design:
          if (!(currentFragment instanceof DesignFragment)) {
            item.setChecked(true);
            fragment = new DesignFragment();
            Bundle args = new Bundle();
            // Saved designs may be shown, except right after a save, when they are fetched again.
            args.putBoolean(TAG_DESIGN, !getIntent().getBooleanExtra("fromDesignSaveClick", false));
            fragment.setArguments(args);
            pushFragment(fragment);
            setProfileTitile(getString(R.string.my_designs), true);
          }
          break;
      }
    } catch (Exception e) {
      // A failure while switching also clears the refresh flag, and it is reported instead of
      // propagating out of the caller.
      isNeedResresh = false;
      reportException(e);
    }
  }

  /**
   * Used by back handling to leave any tab other than home.
   */
  public void goToHome() {
    selectFragment(menu.getItem(0), null);
  }

  /**
   * The dot is shown on every resume. The listener is replaced on each call, and when a
   * notification arrives it also stores the flag in preferences.
   */
  private void checkForNotification() {
    try {
      showNotificationDot(true);

      NotificationReceivedHandler.setNotificationListener(new NotificationReceivedHandler.NotificationListener() {
        @Override public void onNotificationAlert() {
          localPreference.setHasNotification(true);
          Constant.hasNotification = false;
          showNotificationDot(true);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the cart size on each resume. For example, three items show the badge with text 3, and
   * an empty cart hides it.
   */
  private void checkForCart() {

    int count = cartHelper.getCart().getItems().size();
    if (count > 0 && viewHolder != null) {
      viewHolder.llCartCount.setVisibility(View.VISIBLE);
      viewHolder.tvCount.setText("" + count);
    } else {
      viewHolder.llCartCount.setVisibility(View.GONE);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    checkForNotification();
    checkForCart();
    // Closes a progress dialog left open by a request that finished while the screen was away.
    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
      mCustomProgressDialog.dismiss();
    }
    if (menu != null) {
      if (currentFragment != null) {
        // If the third menu entry is still checked while home or profile is shown, the check moves
        // back to that tab's item, index 0 or 3.
        if (menu.getItem(2).isChecked()) {
          if (currentFragment instanceof HomeFragment) {
            menu.getItem(0).setChecked(true);
          } else if (currentFragment instanceof SettingsFragment) {
            menu.getItem(3).setChecked(true);
          }
        }
      }
    }
    // Only one pending guest action is resumed, in this order. Each flag is cleared before it is
    // acted on, so a later resume does not repeat it.
    if (isCreationTab) {
      isCreationTab = false;
      if (localPreference.isLoggedIn()) {
        BaseFragment fragment = new CreationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(TAG_CREATION, true);
        fragment.setArguments(bundle);
        pushFragment(fragment);
        setProfileTitile(getString(R.string.creation), true);
      } else {
        // Still a guest, so the bar's check returns to home.
        if (menuHome != null) menuHome.setChecked(true);
      }
    } else if (isDesignTab) {
      isDesignTab = false;
      if (localPreference.isLoggedIn()) {
        if (mTemplateModel != null
            && mTemplateModel.size() > 0
            && productData != null
            && productData.size() > 0) {
          goToTemplateFragment();
        } else {
          getTemplateData();
        }
      } else {
        if (menuHome != null) menuHome.setChecked(true);
      }
    } else if (isCreateButton) {
      isCreateButton = false;
      if (localPreference.isLoggedIn()) {
        openCreateBouquetDialog();
      }
    }
  }

  @Override public void onBackPressed() {
    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
      mCustomProgressDialog.dismiss();
    }
    // With a fragment showing, back first returns to home. On home it asks about a non-empty cart,
    // or else requires a second press to exit.
    if (getSupportFragmentManager().getFragments().size() >= 1) {
      if (currentFragment != null) {
        if (!(currentFragment instanceof HomeFragment)) {
          goToHome();
        } else {
          if (cartHelper != null && cartHelper.getCart().getItems().size() > 0) {
            openCartAlertDialog();
          } else {
            tapAgainToBackPress();
          }
        }
      }
    } else {

      // With no fragments attached, the fragment back stack is popped synchronously.
      getSupportFragmentManager().popBackStackImmediate();
    }
  }

  /**
   * A first press sets the flag and shows a toast, and a second press within 2000 ms finishes the
   * activity. For example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms
   * only show the toast twice.
   */
  private void tapAgainToBackPress() {
    if (doubleBackToExitPressedOnce) {
      finish();
      return;
    }
    this.doubleBackToExitPressedOnce = true;
    Toast.makeText(this, "Back again to exit", Toast.LENGTH_SHORT).show();
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        doubleBackToExitPressedOnce = false;
      }
    }, 2000);
  }

  /**
   * The first runnable calls finish on this activity; the second opens the cart list.
   */
  public void openCartAlertDialog() {
    SuccessErrorDialog mSuccessErrorDialog = new SuccessErrorDialog(this,
        R.drawable.error, getString(R.string.title_oops), getString(R.string.app_exit_alert),
        "Yes, Close", "Go to cart", new Runnable() {
      @Override public void run() {
        finish();
      }
    }, new Runnable() {
      @Override public void run() {
        navigationHelper.navigateOnly(HomeActivity.this, CartListActivity.class);
      }
    });
    mSuccessErrorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    mSuccessErrorDialog.show();
  }

  /**
   * Checks only the item whose id matches. For example, action_design checks that item and
   * unchecks the others, and an unknown id unchecks all of them.
   */
  private void updateNavigationBarState(int actionId) {
    Menu menu = viewHolder.bottomNavigationView.getMenu();
    for (int i = 0, size = menu.size(); i < size; i++) {
      MenuItem item = menu.getItem(i);
      item.setChecked(item.getItemId() == actionId);
    }
  }

  /**
   * currentFragment is updated before the transaction, so the tab checks see the new fragment at
   * once even though the replace runs later.
   */
  protected void pushFragment(BaseFragment fragment) {
    if (fragment == null) {
      return;
    }
    currentFragment = fragment;
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.setCustomAnimations(R.animator.fragment_animation_fade_in,
          R.animator.fragment_animation_fade_out);
      ft.replace(R.id.main_layout, fragment);
      // commitAllowingStateLoss lets network callbacks switch fragments after state has been saved
      // without an exception; such a change may not survive a restore.
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * Bus event for a picked product. It marks the edit state, starts a fresh dataBundle flagged as
   * selection data, and looks up templates linked to that product.
   */
  @Subscribe public void getSelectionProductId(SelectionIdWrapper mSelectionIdWrapper) {
    Constant.isEditCreation = true;
    this.mSelectionIdWrapper = mSelectionIdWrapper;
    dataBundle = new Bundle();
    dataBundle.putBoolean(HAS_DATA, true);
    dataBundle.putBoolean(FROM_SELECTION, true);
    this.mSelectionIdWrapper.getProductItem();
    getTemplateDataRespectedToProduct(this.mSelectionIdWrapper.getProductItem());
  }

  /**
   * Queries the templatetoproduct table for rows whose product foreign key equals the product's
   * id, including the category, product and template relations. A non-empty result goes straight
   * to the editor; an empty one stores the product and falls back to the create dialog.
   */
  private void getTemplateDataRespectedToProduct(ProductItem productItem) {

    if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
      mCustomProgressDialog.show();
    }
    String[] tables = new String[] {
        "productcategory_by_productcategoryidfk",
        "product_by_productidfk",
        Constant.Related.TEMPLATE_BY_TEMPLATEIDFK };
    String relatedStr = Constant.Related.getRelated(tables);
    String template_APP_id = "YOUR_APP_ID";
    // I/O runs on the io scheduler and the callbacks on the main thread, so they may touch views.
    // The filter is built by concatenation; for example, product id 42 gives the constant's column
    // name followed by " = 42".
    restApi.getTableDataWithTableNameAndFilterAndRelated("",
        template_APP_id, "templatetoproduct", Constant.PRODUCT_ID_FK
            + " = " + productItem.getProductid(), relatedStr).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          // Only HTTP 200 is parsed as data; any other status is read as an error body and shown
          // in a snackbar.
          if (response.code() == 200) {
            try {
              if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
              }
              ResponseObject responseObject = new ResponseObject<>();
              responseObject.parseApiData((ResponseBody) response.body(),
                  ProductToTemplateDatas.class);
              System.out.println(responseObject.getModel());
              mTemplateItems = (ProductToTemplateDatas) responseObject.getModel();
              if (mTemplateItems != null && mTemplateItems.size() > 0) {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                  mCustomProgressDialog.dismiss();
                }
                navigateToCreateBouquet(mTemplateItems);
              } else {
                // With no linked template, the product is kept in Constant and in the pending
                // bundle, so both choices of the create dialog carry it forward.
                Constant.mSelectionData = productItem;
                if (dataBundle != null) {
                  dataBundle.putSerializable(SELECTION_ITEM, productItem);
                }
                openCreateBouquetDialog();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            try {
              if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
              }
              ErrorResponseObject errorResponseObject = new ErrorResponseObject();
              errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
              showSnack(errorResponseObject.getError().getMessage(), true);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }, throwable -> {
          // A failure with no response at all closes the progress dialog and shows the connection
          // message.
          if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
          }
          showSnack(getString(R.string.connection_unavailable_txt), true);
          throwable.printStackTrace();
        }, () -> {
          runOnUiThread(() -> {

          });
        });
  }

  /**
   * Uses only the first link; the caller has already checked that the list is non-empty. The
   * template flags are added only when a bundle is pending, and the bundle is cleared after the
   * launch.
   */
  private void navigateToCreateBouquet(ProductToTemplateDatas mTemplateItems) {
    Constant.mTemplateItem = mTemplateItems.get(0).getTemplateItem();
    Constant.mProductData = mTemplateItems.get(0).getTemplateproduct();

    if (dataBundle != null) {
      dataBundle.putBoolean(HAS_TEMPLATE, true);
      dataBundle.putBoolean(TO_CREATE_GIF, true);
      dataBundle.putBoolean(IS_SELECTION_BASE, true);
    }
    navigationHelper.navigateForResult(this, CreateBouquetActivity.class, 101,
        dataBundle);
    dataBundle = null;
  }

  /**
   * First step of a two-request chain: it loads all templates with their product links, then
   * getArrangementData loads the products of the first template's first link. The progress dialog
   * shown here stays open until the second request ends, unless this one fails or returns no
   * templates.
   */
  private void getTemplateData() {
    if (localPreference.isLoggedIn()) {
      if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
        mCustomProgressDialog.show();
      }
      String[] tables = new String[] {
          "product_by_templatetoproduct",
          "templatetoproduct_by_templateidfk",
          "productcategory_by_templatetoproduct" };

      String relatedStr = Constant.Related.getRelated(tables);
      String template_APP_id = "YOUR_APP_ID";
      restApi.getTableDataWithTableNameAndRelated("",
          template_APP_id, "template", relatedStr).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> {
            if (response.code() == 200) {
              try {
                ResponseObject responseObject = new ResponseObject<>();
                responseObject.parseApiData((ResponseBody) response.body(), TemplateModel.class);
                System.out.println(responseObject.getModel());
                mTemplateModel = (TemplateModel) responseObject.getModel();
                if (mTemplateModel != null && mTemplateModel.size() > 0) {
                  Constant.setTemplateModel = mTemplateModel;
                  // If the first template has no links, get(0) throws into the catch below, which
                  // closes the dialog.
                  getArrangementData(mTemplateModel.get(0)
                      .getTemplatetoproductByTemplateidfk()
                      .get(0)
                      .getProductcategoryidfk());
                } else if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                  mCustomProgressDialog.dismiss();
                }
              } catch (Exception e) {
                e.printStackTrace();
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                  mCustomProgressDialog.dismiss();
                }
              }
            } else {
              try {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                  mCustomProgressDialog.dismiss();
                }
                ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                showSnack(errorResponseObject.getError().getMessage(), true);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }, throwable -> {
            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
              mCustomProgressDialog.dismiss();
            }
            showSnack(getString(R.string.connection_unavailable_txt), true);
            throwable.printStackTrace();
          }, () -> {
            runOnUiThread(() -> {

            });
          });
    } else {
      // Guests are asked to log in, and nothing is fetched.
      sessionController.getSession(null);
    }
  }

  /**
   * Loads products whose category column equals the given id; for example, 7 gives a filter ending
   * in " = 7".
   */
  private void getArrangementData(Integer integer) {
    String app_id = "YOUR_APP_ID";
    restApi.getTableDataWithTableNameAndFilter("", app_id,
        "product", Constant.CATEGORY_ID
            + " = " + integer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
              if (response.code() == 200) {
                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                  mCustomProgressDialog.dismiss();
                }
                try {
                  ResponseObject responseObject = new ResponseObject<>();
                  responseObject.parseApiData((ResponseBody) response.body(), ProductData.class);
                  System.out.println(responseObject.getModel());
                  productData = (ProductData) responseObject.getModel();
                  // A non-empty result is cached in productData and Constant.mData, and a template
                  // screen is pushed. goToTemplateFragment then publishes both caches to
                  // TemplateFragment and replaces that screen with a new instance. An empty result
                  // leaves the current screen unchanged.
                  if (productData != null && productData.size() > 0) {
                    Constant.mData = productData;
                    BaseFragment fragment = new TemplateFragment();
                    pushFragment(fragment);
                    setProfileTitile(getString(R.string.templates), true);
                    goToTemplateFragment();
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              } else {
                try {
                  if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                    mCustomProgressDialog.dismiss();
                  }
                  ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                  errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                  showSnack(errorResponseObject.getError().getMessage(), true);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, throwable -> {
              if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
              }
              showSnack(getString(R.string.connection_unavailable_txt), true);
              throwable.printStackTrace();
            }, () -> {
              runOnUiThread(() -> {

              });
            }
        );
  }

  /**
   * TemplateFragment receives its data through static fields, so they are assigned before the new
   * instance is pushed, and it sees whatever was cached last.
   */
  private void goToTemplateFragment() {
    TemplateFragment.templateModel = mTemplateModel;
    TemplateFragment.productData = productData;
    BaseFragment fragment = new TemplateFragment();
    pushFragment(fragment);
    setProfileTitile(getString(R.string.templates), true);
  }

  /**
   * Bus event that closes the template dialog if one is held.
   */
  @Subscribe public void getDissMissObject(DismissObject dismissObject) {
    if (mTemplateDialog != null) {
      mTemplateDialog.dismiss();
    }
  }

  /**
   * Offers to open system settings. The result comes back with request code 0, which
   * onActivityResult does not act on.
   */
  private void createAlertDialog() {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder.setTitle(R.string.connection_unavailable_tilte);
    alertDialogBuilder.setMessage(R.string.connection_unavailable_txt);
    alertDialogBuilder.setPositiveButton(R.string.open_settings_txt,
        new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
          }
        });
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();
  }

  /**
   * Bus event carrying a chosen template: its parts are stored in static Constant fields, and the
   * editor is launched with the template flags. A pending selection bundle keeps its keys,
   * otherwise a new one is made, and in both cases it is cleared after the launch.
   */
  @Subscribe public void getTemplateData(TemplateWrapper data) {
    if (mTemplateDialog != null) {
      mTemplateDialog.dismiss();
    }
    Constant.recomendedItems = data.getmProductdata();
    Constant.mTemplateData = data.getmTemplateData();
    Constant.mProductData = data.getmProductitem();
    if (dataBundle == null) {
      dataBundle = new Bundle();
    }
    dataBundle.putBoolean(HAS_TEMPLATE, true);
    dataBundle.putBoolean(TO_CREATE_GIF, true);
    navigationHelper.navigateForResult(this, CreateBouquetActivity.class, 101,
        dataBundle);
    dataBundle = null;
  }

  /**
   * ButterKnife.bind fills these fields through the generated HomeActivity$ViewHolder_ViewBinding,
   * which throws if any id is missing from the layout.
   */
  static class ViewHolder {
    @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;
    @BindView(R.id.ivComingsoom) ImageView ivComingsoom;
    @BindView(R.id.llCartCount) LinearLayout llCartCount;
    @BindView(R.id.tvCount) TextView tvCount;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
