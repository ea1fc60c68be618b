/*
 * Builds the object graph that fills the injected members of the app's activities, fragments,
 * adapters, dialogs, helpers and receivers. Builder.build makes sure a MainModule is present, then
 * the constructor runs initialize and initialize2. Those methods wrap each module binding in a
 * caching provider and hand those providers to one MembersInjector per target type. Each inject
 * overload then passes its argument to the matching injector. Objects injected from one component
 * that take the same module binding therefore get the same Bus, NavigationHelper,
 * SessionController, CartHelper, RestApi and so on. Every field is assigned inside the private
 * constructor, so all providers and injectors are in place before any inject call can run.
 */
package com.quameno.dagger;

import android.content.Context;

import com.quameno.BaseActivity;
import com.quameno.BaseActivity_MembersInjector;
import com.quameno.MainApplication;
import com.quameno.MainApplication_MembersInjector;
import com.quameno.activity.NotificationActivity;
import com.quameno.activity.NotificationActivity_MembersInjector;
import com.quameno.activity.PaymentCompleteActivity;
import com.quameno.activity.PaymentCompleteActivity_MembersInjector;
import com.quameno.activity.accountsettings.MySavedDatasActivity;
import com.quameno.activity.accountsettings.MySavedDatasActivity_MembersInjector;
import com.quameno.activity.arrangement.ArrangementActivity;
import com.quameno.activity.arrangement.ArrangementActivity_MembersInjector;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.cart.CartListActivity_MembersInjector;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.createabouquet.CreateBouquetActivity_MembersInjector;
import com.quameno.activity.design.DesignActivity;
import com.quameno.activity.design.DesignActivity_MembersInjector;
import com.quameno.activity.feedback.FeedbackActivity;
import com.quameno.activity.feedback.FeedbackActivity_MembersInjector;
import com.quameno.activity.filter.ColorFilterListActivity;
import com.quameno.activity.filter.ColorFilterListActivity_MembersInjector;
import com.quameno.activity.filter.FilterActivity;
import com.quameno.activity.filter.FilterActivity_MembersInjector;
import com.quameno.activity.filter.FlowerFilterActivity;
import com.quameno.activity.filter.FlowerFilterActivity_MembersInjector;
import com.quameno.activity.filter.MeaningFilterActivity;
import com.quameno.activity.filter.MeaningFilterActivity_MembersInjector;
import com.quameno.activity.filter.OccasionFilterActivity;
import com.quameno.activity.filter.OccasionFilterActivity_MembersInjector;
import com.quameno.activity.filter.PriceFilterActivity;
import com.quameno.activity.filter.PriceFilterActivity_MembersInjector;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.home.HomeActivity_MembersInjector;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.home.ItemDetailsActivity_MembersInjector;
import com.quameno.activity.home.ItemListActivity;
import com.quameno.activity.home.ItemListActivity_MembersInjector;
import com.quameno.activity.languageselection.LanguageSelectionActivity;
import com.quameno.activity.languageselection.LanguageSelectionActivity_MembersInjector;
import com.quameno.activity.loginsignup.CodeVerifyActivity;
import com.quameno.activity.loginsignup.CodeVerifyActivity_MembersInjector;
import com.quameno.activity.loginsignup.ExistingLoggedInUserActivity;
import com.quameno.activity.loginsignup.ExistingLoggedInUserActivity_MembersInjector;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.activity.loginsignup.LoginActivity_MembersInjector;
import com.quameno.activity.loginsignup.LoginBaseActivity;
import com.quameno.activity.loginsignup.LoginBaseActivity_MembersInjector;
import com.quameno.activity.loginsignup.LoginSignupActivity;
import com.quameno.activity.loginsignup.LoginSignupActivity_MembersInjector;
import com.quameno.activity.loginsignup.SignUpActivity;
import com.quameno.activity.loginsignup.SignUpActivity_MembersInjector;
import com.quameno.activity.loginsignup.VerifyNumberActivity;
import com.quameno.activity.loginsignup.VerifyNumberActivity_MembersInjector;
import com.quameno.activity.myaddress.MyAdressListActivity;
import com.quameno.activity.myaddress.MyAdressListActivity_MembersInjector;
import com.quameno.activity.mycreations.MyCreationActivity;
import com.quameno.activity.mycreations.MyCreationActivity_MembersInjector;
import com.quameno.activity.order.OrderDetailsActivity;
import com.quameno.activity.order.OrderDetailsActivity_MembersInjector;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.order.OrderListActivity_MembersInjector;
import com.quameno.activity.payment.PaymentActivity;
import com.quameno.activity.payment.PaymentActivity_MembersInjector;
import com.quameno.activity.payment.TaxPaymentActivity;
import com.quameno.activity.payment.TaxPaymentActivity_MembersInjector;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.activity.profile.ProfileActivity_MembersInjector;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.activity.registrationprofile.AddNewAddressActivity_MembersInjector;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.activity.registrationprofile.CompleteProfileActivity_MembersInjector;
import com.quameno.activity.scheduledeliveries.ScheduleDeliveriesActivity;
import com.quameno.activity.scheduledeliveries.ScheduleDeliveriesActivity_MembersInjector;
import com.quameno.activity.sort.SortActivity;
import com.quameno.activity.sort.SortActivity_MembersInjector;
import com.quameno.activity.sortfilter.SortFilterActivity;
import com.quameno.activity.sortfilter.SortFilterActivity_MembersInjector;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.activity.splash.ActivitySplashScreen_MembersInjector;
import com.quameno.adapter.AddContainingAdapter;
import com.quameno.adapter.AddContainingAdapter_MembersInjector;
import com.quameno.adapter.ArrangementAdapter;
import com.quameno.adapter.ArrangementAdapter_MembersInjector;
import com.quameno.adapter.CartAdapter;
import com.quameno.adapter.CartAdapter_MembersInjector;
import com.quameno.adapter.CreateBouquetAdapter;
import com.quameno.adapter.CreateBouquetAdapter_MembersInjector;
import com.quameno.adapter.CreateBouquetInitialAdapter;
import com.quameno.adapter.CreateBouquetInitialAdapter_MembersInjector;
import com.quameno.adapter.CreateBouquetTemplateAdapter;
import com.quameno.adapter.CreateBouquetTemplateAdapter_MembersInjector;
import com.quameno.adapter.CreationGridAdapter;
import com.quameno.adapter.CreationGridAdapter_MembersInjector;
import com.quameno.adapter.DateAdapter;
import com.quameno.adapter.DateAdapterOne;
import com.quameno.adapter.DateAdapterOne_MembersInjector;
import com.quameno.adapter.DateAdapter_MembersInjector;
import com.quameno.adapter.DeliveryAdapter;
import com.quameno.adapter.DeliveryAdapter_MembersInjector;
import com.quameno.adapter.DesignGridAdapter;
import com.quameno.adapter.DesignGridAdapter_MembersInjector;
import com.quameno.adapter.HashTagAdapter;
import com.quameno.adapter.HashTagAdapter_MembersInjector;
import com.quameno.adapter.HomeGridAdapter;
import com.quameno.adapter.HomeGridAdapter_MembersInjector;
import com.quameno.adapter.ImageSwipeAdapter;
import com.quameno.adapter.ItemFlipperAdapter;
import com.quameno.adapter.ItemFlipperAdapter_MembersInjector;
import com.quameno.adapter.ItemListGridAdapter;
import com.quameno.adapter.ItemListGridAdapter_MembersInjector;
import com.quameno.adapter.MainSearchItemDecoration;
import com.quameno.adapter.MainSearchItemDecoration_MembersInjector;
import com.quameno.adapter.MyCreationGridAdapter;
import com.quameno.adapter.MyCreationGridAdapter_MembersInjector;
import com.quameno.adapter.MyOrderAdapter;
import com.quameno.adapter.MyOrderAdapter_MembersInjector;
import com.quameno.adapter.NotificationAdapter;
import com.quameno.adapter.NotificationAdapter_MembersInjector;
import com.quameno.adapter.RecyclerSectionItemDecoration;
import com.quameno.adapter.RecyclerSectionItemDecoration_MembersInjector;
import com.quameno.adapter.RecyclerTemplateAdapter;
import com.quameno.adapter.RecyclerTemplateAdapter_MembersInjector;
import com.quameno.adapter.ScheduleGroupAdapter;
import com.quameno.adapter.ScheduleGroupAdapter_MembersInjector;
import com.quameno.adapter.SelectionGridAdapter;
import com.quameno.adapter.SelectionGridAdapter_MembersInjector;
import com.quameno.adapter.TaxDialogAdapter;
import com.quameno.adapter.TaxDialogAdapter_MembersInjector;
import com.quameno.adapter.TaxListAdapter;
import com.quameno.adapter.TaxListRecyclerAdapter;
import com.quameno.adapter.TaxListRecyclerAdapter_MembersInjector;
import com.quameno.adapter.UserAddressDialogListAdapter;
import com.quameno.adapter.UserAddressDialogListAdapter_MembersInjector;
import com.quameno.adapter.UserAddressListAdapter;
import com.quameno.adapter.UserAddressListAdapter_MembersInjector;
import com.quameno.api.NetworkMonitor;
import com.quameno.api.NetworkMonitor_MembersInjector;
import com.quameno.api.RestApi;
import com.quameno.dialog.AddressDialog;
import com.quameno.dialog.AddressDialog_MembersInjector;
import com.quameno.dialog.CommonDialog;
import com.quameno.dialog.CommonDialog_MembersInjector;
import com.quameno.dialog.CreditOptionDialog;
import com.quameno.dialog.CreditOptionDialog_MembersInjector;
import com.quameno.dialog.DesignNameDialog;
import com.quameno.dialog.DesignNameDialog_MembersInjector;
import com.quameno.dialog.TemplateDialog;
import com.quameno.dialog.TemplateDialog_MembersInjector;
import com.quameno.fragments.AboutMeFragments;
import com.quameno.fragments.AboutMeFragments_MembersInjector;
import com.quameno.fragments.BaseFragment;
import com.quameno.fragments.DesignFragment;
import com.quameno.fragments.DesignFragment_MembersInjector;
import com.quameno.fragments.HomeFragment;
import com.quameno.fragments.HomeFragment_MembersInjector;
import com.quameno.fragments.MyAddress;
import com.quameno.fragments.MyAddress_MembersInjector;
import com.quameno.fragments.MyCreationFragment;
import com.quameno.fragments.MyCreationFragment_MembersInjector;
import com.quameno.fragments.MySelectionFragment;
import com.quameno.fragments.MySelectionFragment_MembersInjector;
import com.quameno.fragments.PaymentFragment;
import com.quameno.fragments.PaymentFragment_MembersInjector;
import com.quameno.fragments.SettingsFragment;
import com.quameno.fragments.SettingsFragment_MembersInjector;
import com.quameno.fragments.TemplateFragment;
import com.quameno.helper.CartHelper;
import com.quameno.helper.CartHelper_MembersInjector;
import com.quameno.helper.DateHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.LoginSessionController_Factory;
import com.quameno.helper.LoginSessionController_MembersInjector;
import com.quameno.helper.MediaManager;
import com.quameno.helper.MediaManager_MembersInjector;
import com.quameno.helper.SessionController;
import com.quameno.helper.SessionController_MembersInjector;
import com.quameno.helper.UserHelper;
import com.quameno.helper.UserHelper_MembersInjector;
import com.quameno.model.User;
import com.quameno.push.NotificationClickActions;
import com.quameno.push.NotificationClickActions_MembersInjector;
import com.quameno.service.AlarmReceiver;
import com.quameno.service.AlarmReceiver_MembersInjector;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.LocalPreference_Factory;
import com.quameno.utill.LocalPreference_MembersInjector;
import com.quameno.utill.NavigationHelper;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Module binding wrapped in DoubleCheck. The first get() on this component calls the module and
   * stores the NavigationHelper, and every later get() returns that same stored instance.
   */
  private Provider<NavigationHelper> provideNavigationHelperProvider;

  /**
   * Cached like the other module bindings. The SessionController it returns comes straight from
   * MainModule, and this class does not run it through sessionControllerMembersInjector; that
   * injector runs only when inject(SessionController) is called.
   */
  private Provider<SessionController> providesSessionControllerProvider;

  /**
   * One cached Bus per component. Every injector below that lists this provider gives its target
   * the same instance, so objects injected from one component post to and register on one shared
   * Otto bus.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Cached Context from the module. It feeds only the LocalPreference, LoginSessionController,
   * NetworkMonitor, SessionController and MediaManager injectors; no activity, fragment or adapter
   * injector here takes a Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Cached Gson from the module. In this class only localPreferenceMembersInjector uses it.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Fills a LocalPreference's Context and Gson members. localPreferenceProvider and
   * inject(LocalPreference) both go through this injector, so an instance made either way ends up
   * with the same members.
   */
  private MembersInjector<LocalPreference> localPreferenceMembersInjector;

  /**
   * Built from localPreferenceMembersInjector and not wrapped in DoubleCheck, so nothing in this
   * class stores what it returns. Each get() goes back to LocalPreference_Factory, unlike the
   * module bindings, which hand out one stored instance.
   */
  private Provider<LocalPreference> localPreferenceProvider;

  /**
   * Cached CartHelper from the module. The instance it returns is not passed through
   * cartHelperMembersInjector here; that injector runs only through inject(CartHelper).
   */
  private Provider<CartHelper> providesCartHelperProvider;

  /**
   * Takes the five providers BaseActivity's injector uses, followed by
   * loginSessionControllerProvider, in that order.
   */
  private MembersInjector<LoginBaseActivity> loginBaseActivityMembersInjector;

  /**
   * Cached MediaManager from the module. mediaManagerMembersInjector, which supplies a
   * MediaManager's Context, is applied only when inject(MediaManager) is called, not to this
   * provider's instance.
   */
  private Provider<MediaManager> providesMediaManagerProvider;

  /**
   * Cached UserHelper from the module. userHelperMembersInjector is applied only through
   * inject(UserHelper), not to the instance returned here.
   */
  private Provider<UserHelper> providesUserHelperProvider;

  /**
   * Cached RestApi from the module. Every injector that lists it shares that one instance within a
   * component.
   */
  private Provider<RestApi> provideApiProvider;

  /**
   * Cached DateHelper from the module. This class has no members injector for DateHelper, so
   * whatever the module returns is handed out as it is.
   */
  private Provider<DateHelper> provideDateHelperHelperProvider;

  private MembersInjector<ExistingLoggedInUserActivity> existingLoggedInUserActivityMembersInjector;

  /**
   * Supplies a LoginSessionController's Context, Bus, NavigationHelper and RestApi. It backs both
   * loginSessionControllerProvider and inject(LoginSessionController), so both paths fill the same
   * members.
   */
  private MembersInjector<LoginSessionController> loginSessionControllerMembersInjector;

  /**
   * Built from loginSessionControllerMembersInjector and not cached here. Each get() goes through
   * LoginSessionController_Factory rather than returning one stored instance.
   */
  private Provider<LoginSessionController> loginSessionControllerProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Every activity injector in this class takes these five providers first and in this order:
   * NavigationHelper, SessionController, Bus, LocalPreference, CartHelper. Some activities add
   * providers after them.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<OrderDetailsActivity> orderDetailsActivityMembersInjector;

  private MembersInjector<OrderListActivity> orderListActivityMembersInjector;

  private MembersInjector<PaymentActivity> paymentActivityMembersInjector;

  private MembersInjector<CartListActivity> cartListActivityMembersInjector;

  /**
   * Takes only the CartHelper provider.
   */
  private MembersInjector<AlarmReceiver> alarmReceiverMembersInjector;

  private MembersInjector<ArrangementActivity> arrangementActivityMembersInjector;

  /**
   * Takes only the Context provider.
   */
  private MembersInjector<NetworkMonitor> networkMonitorMembersInjector;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private MembersInjector<ActivitySplashScreen> activitySplashScreenMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<HomeGridAdapter> homeGridAdapterMembersInjector;

  private MembersInjector<ItemListActivity> itemListActivityMembersInjector;

  private MembersInjector<ItemListGridAdapter> itemListGridAdapterMembersInjector;

  private MembersInjector<MySelectionFragment> mySelectionFragmentMembersInjector;

  private MembersInjector<MyCreationFragment> myCreationFragmentMembersInjector;

  private MembersInjector<DesignFragment> designFragmentMembersInjector;

  private MembersInjector<DesignGridAdapter> designGridAdapterMembersInjector;

  private MembersInjector<CreateBouquetActivity> createBouquetActivityMembersInjector;

  private MembersInjector<ItemDetailsActivity> itemDetailsActivityMembersInjector;

  private MembersInjector<ItemFlipperAdapter> itemFlipperAdapterMembersInjector;

  private MembersInjector<CreateBouquetInitialAdapter> createBouquetInitialAdapterMembersInjector;

  private MembersInjector<CreateBouquetAdapter> createBouquetAdapterMembersInjector;

  private MembersInjector<SortActivity> sortActivityMembersInjector;

  private MembersInjector<SortFilterActivity> sortFilterActivityMembersInjector;

  private MembersInjector<FilterActivity> filterActivityMembersInjector;

  private MembersInjector<ColorFilterListActivity> colorFilterListActivityMembersInjector;

  private MembersInjector<MeaningFilterActivity> meaningFilterActivityMembersInjector;

  private MembersInjector<PriceFilterActivity> priceFilterActivityMembersInjector;

  private MembersInjector<FlowerFilterActivity> flowerFilterActivityMembersInjector;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<MyCreationGridAdapter> myCreationGridAdapterMembersInjector;

  private MembersInjector<CreationGridAdapter> creationGridAdapterMembersInjector;

  private MembersInjector<SelectionGridAdapter> selectionGridAdapterMembersInjector;

  private MembersInjector<LoginSignupActivity> loginSignupActivityMembersInjector;

  private MembersInjector<CommonDialog> commonDialogMembersInjector;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<MySavedDatasActivity> mySavedDatasActivityMembersInjector;

  private MembersInjector<MyAdressListActivity> myAdressListActivityMembersInjector;

  private MembersInjector<AddNewAddressActivity> addNewAddressActivityMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<CartAdapter> cartAdapterMembersInjector;

  private MembersInjector<MyAddress> myAddressMembersInjector;

  private MembersInjector<MyCreationActivity> myCreationActivityMembersInjector;

  private MembersInjector<DeliveryAdapter> deliveryAdapterMembersInjector;

  private MembersInjector<UserAddressListAdapter> userAddressListAdapterMembersInjector;

  /**
   * Supplies a SessionController's Context, Bus, NavigationHelper and RestApi. It is only reached
   * through inject(SessionController), never through providesSessionControllerProvider.
   */
  private MembersInjector<SessionController> sessionControllerMembersInjector;

  private MembersInjector<MediaManager> mediaManagerMembersInjector;

  /**
   * Supplies MainApplication's CartHelper and UserHelper, the same cached instances the activities
   * receive.
   */
  private MembersInjector<MainApplication> mainApplicationMembersInjector;

  private MembersInjector<DesignActivity> designActivityMembersInjector;

  private MembersInjector<DateAdapter> dateAdapterMembersInjector;

  /**
   * Supplies a CartHelper's LocalPreference, Bus and DateHelper when inject(CartHelper) is called.
   */
  private MembersInjector<CartHelper> cartHelperMembersInjector;

  private MembersInjector<MyOrderAdapter> myOrderAdapterMembersInjector;

  private MembersInjector<AddContainingAdapter> addContainingAdapterMembersInjector;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private MembersInjector<VerifyNumberActivity> verifyNumberActivityMembersInjector;

  private MembersInjector<CompleteProfileActivity> completeProfileActivityMembersInjector;

  private MembersInjector<DateAdapterOne> dateAdapterOneMembersInjector;

  private MembersInjector<AboutMeFragments> aboutMeFragmentsMembersInjector;

  private MembersInjector<PaymentFragment> paymentFragmentMembersInjector;

  private MembersInjector<UserHelper> userHelperMembersInjector;

  private MembersInjector<LanguageSelectionActivity> languageSelectionActivityMembersInjector;

  private MembersInjector<DesignNameDialog> designNameDialogMembersInjector;

  private MembersInjector<TaxPaymentActivity> taxPaymentActivityMembersInjector;

  private MembersInjector<AddressDialog> addressDialogMembersInjector;

  private MembersInjector<UserAddressDialogListAdapter> userAddressDialogListAdapterMembersInjector;

  private MembersInjector<TaxListRecyclerAdapter> taxListRecyclerAdapterMembersInjector;

  private MembersInjector<OccasionFilterActivity> occasionFilterActivityMembersInjector;

  private MembersInjector<HashTagAdapter> hashTagAdapterMembersInjector;

  private MembersInjector<RecyclerTemplateAdapter> recyclerTemplateAdapterMembersInjector;

  private MembersInjector<TemplateDialog> templateDialogMembersInjector;

  private MembersInjector<ArrangementAdapter> arrangementAdapterMembersInjector;

  private MembersInjector<TaxDialogAdapter> taxDialogAdapterMembersInjector;

  private MembersInjector<CreateBouquetTemplateAdapter> createBouquetTemplateAdapterMembersInjector;

  private MembersInjector<ScheduleGroupAdapter> scheduleGroupAdapterMembersInjector;

  private MembersInjector<ScheduleDeliveriesActivity> scheduleDeliveriesActivityMembersInjector;

  private MembersInjector<CodeVerifyActivity> codeVerifyActivityMembersInjector;

  private MembersInjector<CreditOptionDialog> creditOptionDialogMembersInjector;

  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;

  private MembersInjector<RecyclerSectionItemDecoration> recyclerSectionItemDecorationMembersInjector;

  private MembersInjector<MainSearchItemDecoration> mainSearchItemDecorationMembersInjector;

  private MembersInjector<NotificationClickActions> notificationClickActionsMembersInjector;

  private MembersInjector<NotificationAdapter> notificationAdapterMembersInjector;

  /**
   * The one field assigned in initialize2 rather than initialize.
   */
  private MembersInjector<PaymentCompleteActivity> paymentCompleteActivityMembersInjector;

  /**
   * Private, so a component exists only through Builder.build, which has already put a non-null
   * MainModule on the builder.
   */
  private DaggerMainComponent(Builder builder) {
    // Assigns every provider and every injector but one. It must run first, because any field read
    // before its assignment is still null.
    initialize(builder);
    // Reads providers assigned by initialize, so swapping these two calls would hand
    // PaymentCompleteActivity's injector null providers.
    initialize2(builder);
  }

  /**
   * Use this when a specific MainModule must be supplied through Builder.mainModule. Otherwise
   * create() is enough.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so build falls back to new MainModule(). Each
   * call makes a new component with its own DoubleCheck caches. For example, two create() calls
   * give two components whose provideBusProvider fields cache separately.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  /**
   * Assigns fields in dependency order. Each create call receives the current value of the fields
   * passed to it, so every provider must be assigned above the first injector or factory that
   * takes it, or that injector would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider wraps the module factory so the MainModule method runs at most once per
    // component, on the first get(). Nothing is created during wiring itself.
    this.provideNavigationHelperProvider =
        DoubleCheck.provider(
            MainModule_ProvideNavigationHelperFactory.create(builder.mainModule));

    this.providesSessionControllerProvider =
        DoubleCheck.provider(
            MainModule_ProvidesSessionControllerFactory.create(builder.mainModule));

    this.provideBusProvider =
        DoubleCheck.provider(MainModule_ProvideBusFactory.create(builder.mainModule));

    // The Context comes only from the module. Targets never supply their own Context to this
    // component.
    this.provideContextProvider =
        DoubleCheck.provider(MainModule_ProvideContextFactory.create(builder.mainModule));

    this.providesGsonProvider =
        DoubleCheck.provider(MainModule_ProvidesGsonFactory.create(builder.mainModule));

    // Placed after the Context and Gson providers, since create is handed their values at this
    // point.
    this.localPreferenceMembersInjector =
        LocalPreference_MembersInjector.create(provideContextProvider, providesGsonProvider);

    // The factory creates a LocalPreference and runs localPreferenceMembersInjector on it. That
    // injector must therefore be assigned first, as it is on the line above.
    this.localPreferenceProvider = LocalPreference_Factory.create(localPreferenceMembersInjector);

    this.providesCartHelperProvider =
        DoubleCheck.provider(MainModule_ProvidesCartHelperFactory.create(builder.mainModule));

    // Assigned before loginSessionControllerMembersInjector, the first injector below that takes
    // it.
    this.provideApiProvider =
        DoubleCheck.provider(MainModule_ProvideApiFactory.create(builder.mainModule));

    // Arguments follow this create method's parameter order: Context, Bus, NavigationHelper,
    // RestApi. All four providers are assigned above.
    this.loginSessionControllerMembersInjector =
        LoginSessionController_MembersInjector.create(
            provideContextProvider,
            provideBusProvider,
            provideNavigationHelperProvider,
            provideApiProvider);

    // Depends on the injector assigned just above. Moving this line higher would pass null into
    // the factory.
    this.loginSessionControllerProvider =
        LoginSessionController_Factory.create(loginSessionControllerMembersInjector);

    // Uses loginSessionControllerProvider, so it has to stay below that assignment. The six
    // arguments are the BaseActivity five plus the login session provider.
    this.loginBaseActivityMembersInjector =
        LoginBaseActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider);

    // MediaManager and UserHelper providers are assigned here because
    // existingLoggedInUserActivityMembersInjector, just below, is the first to take them.
    this.providesMediaManagerProvider =
        DoubleCheck.provider(MainModule_ProvidesMediaManagerFactory.create(builder.mainModule));

    this.providesUserHelperProvider =
        DoubleCheck.provider(MainModule_ProvidesUserHelperFactory.create(builder.mainModule));

    // Starts with the same six providers as loginBaseActivityMembersInjector, then MediaManager,
    // UserHelper and RestApi in that order.
    this.existingLoggedInUserActivityMembersInjector =
        ExistingLoggedInUserActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider,
            providesMediaManagerProvider,
            providesUserHelperProvider,
            provideApiProvider);

    // DateHelper provider. loginActivityMembersInjector below is the first injector that takes it.
    this.provideDateHelperHelperProvider =
        DoubleCheck.provider(MainModule_ProvideDateHelperHelperFactory.create(builder.mainModule));

    // The six login-base providers, then RestApi and DateHelper. The last two appear here in the
    // reverse of their order in some other activity injectors; each list follows its own create
    // method.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    // BaseActivity gets exactly the five shared providers and nothing else. Sort, Filter,
    // PriceFilter, LanguageSelection, TaxPayment and PaymentComplete activities take this same
    // list.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    // The shared five, then MediaManager, DateHelper and RestApi. The position of each argument
    // must match OrderDetailsActivity_MembersInjector.create.
    this.orderDetailsActivityMembersInjector =
        OrderDetailsActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            providesMediaManagerProvider,
            provideDateHelperHelperProvider,
            provideApiProvider);

    this.orderListActivityMembersInjector =
        OrderListActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    this.paymentActivityMembersInjector =
        PaymentActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    this.cartListActivityMembersInjector =
        CartListActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideDateHelperHelperProvider,
            provideApiProvider);

    // Only the cached CartHelper. An AlarmReceiver injected from this component therefore works on
    // the same CartHelper as the activities injected from it.
    this.alarmReceiverMembersInjector =
        AlarmReceiver_MembersInjector.create(providesCartHelperProvider);

    this.arrangementActivityMembersInjector =
        ArrangementActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // NetworkMonitor gets only the module's Context.
    this.networkMonitorMembersInjector =
        NetworkMonitor_MembersInjector.create(provideContextProvider);

    // The six login-base providers, then UserHelper, RestApi and DateHelper.
    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider,
            providesUserHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    this.activitySplashScreenMembersInjector =
        ActivitySplashScreen_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // HomeFragment takes RestApi and LocalPreference. Fragments do not share the activities'
    // leading five providers.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(provideApiProvider, localPreferenceProvider);

    // Only LocalPreference, taken from the uncached factory provider.
    this.homeGridAdapterMembersInjector =
        HomeGridAdapter_MembersInjector.create(localPreferenceProvider);

    this.itemListActivityMembersInjector =
        ItemListActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // LocalPreference and MediaManager, in that order.
    this.itemListGridAdapterMembersInjector =
        ItemListGridAdapter_MembersInjector.create(localPreferenceProvider, providesMediaManagerProvider);

    this.mySelectionFragmentMembersInjector =
        MySelectionFragment_MembersInjector.create(provideApiProvider, provideBusProvider);

    // Same list and order as designFragmentMembersInjector below: RestApi, Bus, NavigationHelper.
    this.myCreationFragmentMembersInjector =
        MyCreationFragment_MembersInjector.create(
            provideApiProvider, provideBusProvider, provideNavigationHelperProvider);

    this.designFragmentMembersInjector =
        DesignFragment_MembersInjector.create(
            provideApiProvider, provideBusProvider, provideNavigationHelperProvider);

    // Four providers in this order: LocalPreference, NavigationHelper, Bus, MediaManager.
    this.designGridAdapterMembersInjector =
        DesignGridAdapter_MembersInjector.create(
            localPreferenceProvider, provideNavigationHelperProvider, provideBusProvider, providesMediaManagerProvider);

    this.createBouquetActivityMembersInjector =
        CreateBouquetActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            providesMediaManagerProvider,
            provideApiProvider);

    this.itemDetailsActivityMembersInjector =
        ItemDetailsActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // ItemFlipperAdapter takes RestApi first and lists the shared providers in a different order
    // from the activity injectors. The order must follow
    // ItemFlipperAdapter_MembersInjector.create, not the activity pattern.
    this.itemFlipperAdapterMembersInjector =
        ItemFlipperAdapter_MembersInjector.create(
            provideApiProvider,
            localPreferenceProvider,
            providesSessionControllerProvider,
            provideNavigationHelperProvider,
            provideBusProvider,
            providesCartHelperProvider);

    // Only the shared Bus. createBouquetAdapterMembersInjector below is wired the same way.
    this.createBouquetInitialAdapterMembersInjector =
        CreateBouquetInitialAdapter_MembersInjector.create(provideBusProvider);

    this.createBouquetAdapterMembersInjector =
        CreateBouquetAdapter_MembersInjector.create(provideBusProvider);

    this.sortActivityMembersInjector =
        SortActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.sortFilterActivityMembersInjector =
        SortFilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.filterActivityMembersInjector =
        FilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.colorFilterListActivityMembersInjector =
        ColorFilterListActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.meaningFilterActivityMembersInjector =
        MeaningFilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.priceFilterActivityMembersInjector =
        PriceFilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.flowerFilterActivityMembersInjector =
        FlowerFilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // MyCreationGridAdapter, CreationGridAdapter and SelectionGridAdapter take the same four
    // providers: NavigationHelper, Bus, LocalPreference, CartHelper.
    this.myCreationGridAdapterMembersInjector =
        MyCreationGridAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.creationGridAdapterMembersInjector =
        CreationGridAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.selectionGridAdapterMembersInjector =
        SelectionGridAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.loginSignupActivityMembersInjector =
        LoginSignupActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider);

    // CommonDialog takes UserHelper, Bus, RestApi, LocalPreference and SessionController, and no
    // NavigationHelper or CartHelper.
    this.commonDialogMembersInjector =
        CommonDialog_MembersInjector.create(
            providesUserHelperProvider,
            provideBusProvider,
            provideApiProvider,
            localPreferenceProvider,
            providesSessionControllerProvider);

    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider,
            providesMediaManagerProvider,
            providesUserHelperProvider);

    this.mySavedDatasActivityMembersInjector =
        MySavedDatasActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    this.myAdressListActivityMembersInjector =
        MyAdressListActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.addNewAddressActivityMembersInjector =
        AddNewAddressActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // Starts with CartHelper rather than NavigationHelper. The order matches
    // SettingsFragment_MembersInjector.create.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            providesCartHelperProvider,
            localPreferenceProvider,
            providesUserHelperProvider,
            provideNavigationHelperProvider);

    // CartAdapter and TaxDialogAdapter below use the same list: NavigationHelper, DateHelper,
    // MediaManager, Bus.
    this.cartAdapterMembersInjector =
        CartAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            provideDateHelperHelperProvider,
            providesMediaManagerProvider,
            provideBusProvider);

    this.myAddressMembersInjector =
        MyAddress_MembersInjector.create(provideNavigationHelperProvider, provideApiProvider, provideBusProvider);

    this.myCreationActivityMembersInjector =
        MyCreationActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.deliveryAdapterMembersInjector =
        DeliveryAdapter_MembersInjector.create(provideNavigationHelperProvider);

    // UserAddressListAdapter and HashTagAdapter take Bus, RestApi, NavigationHelper and
    // LocalPreference in this order. UserAddressDialogListAdapter takes the first three only.
    this.userAddressListAdapterMembersInjector =
        UserAddressListAdapter_MembersInjector.create(
            provideBusProvider,
            provideApiProvider,
            provideNavigationHelperProvider,
            localPreferenceProvider);

    // Applied only through inject(SessionController). It gives that instance the same cached
    // Context, Bus, NavigationHelper and RestApi that everything else in this component sees.
    this.sessionControllerMembersInjector =
        SessionController_MembersInjector.create(
            provideContextProvider,
            provideBusProvider,
            provideNavigationHelperProvider,
            provideApiProvider);

    // MediaManager's injector needs only the Context.
    this.mediaManagerMembersInjector =
        MediaManager_MembersInjector.create(provideContextProvider);

    // MainApplication receives only CartHelper and UserHelper, the same cached instances that
    // activities and fragments get from this component.
    this.mainApplicationMembersInjector =
        MainApplication_MembersInjector.create(
            providesCartHelperProvider, providesUserHelperProvider);

    this.designActivityMembersInjector =
        DesignActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.dateAdapterMembersInjector =
        DateAdapter_MembersInjector.create(provideBusProvider, provideDateHelperHelperProvider);

    // CartHelper's injector asks the uncached localPreferenceProvider, alongside the cached Bus
    // and DateHelper.
    this.cartHelperMembersInjector =
        CartHelper_MembersInjector.create(
            localPreferenceProvider, provideBusProvider, provideDateHelperHelperProvider);

    // MyOrderAdapter and ScheduleGroupAdapter take the same six providers in this order:
    // NavigationHelper, MediaManager, DateHelper, RestApi, Bus, CartHelper.
    this.myOrderAdapterMembersInjector =
        MyOrderAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            providesMediaManagerProvider,
            provideDateHelperHelperProvider,
            provideApiProvider,
            provideBusProvider,
            providesCartHelperProvider);

    this.addContainingAdapterMembersInjector =
        AddContainingAdapter_MembersInjector.create(
            providesMediaManagerProvider, provideNavigationHelperProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.verifyNumberActivityMembersInjector =
        VerifyNumberActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider,
            provideApiProvider);

    this.completeProfileActivityMembersInjector =
        CompleteProfileActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    // Wired like dateAdapterMembersInjector: Bus, then DateHelper.
    this.dateAdapterOneMembersInjector =
        DateAdapterOne_MembersInjector.create(provideBusProvider, provideDateHelperHelperProvider);

    this.aboutMeFragmentsMembersInjector =
        AboutMeFragments_MembersInjector.create(
            provideApiProvider,
            localPreferenceProvider,
            providesUserHelperProvider,
            provideDateHelperHelperProvider);

    this.paymentFragmentMembersInjector =
        PaymentFragment_MembersInjector.create(
            provideNavigationHelperProvider, localPreferenceProvider);

    // UserHelper's injector takes only LocalPreference.
    this.userHelperMembersInjector = UserHelper_MembersInjector.create(localPreferenceProvider);

    this.languageSelectionActivityMembersInjector =
        LanguageSelectionActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    // DesignNameDialog and CreditOptionDialog take Bus, LocalPreference and SessionController in
    // that order. AddressDialog takes only Bus and SessionController.
    this.designNameDialogMembersInjector =
        DesignNameDialog_MembersInjector.create(
            provideBusProvider, localPreferenceProvider, providesSessionControllerProvider);

    this.taxPaymentActivityMembersInjector =
        TaxPaymentActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);

    this.addressDialogMembersInjector =
        AddressDialog_MembersInjector.create(
            provideBusProvider, providesSessionControllerProvider);

    this.userAddressDialogListAdapterMembersInjector =
        UserAddressDialogListAdapter_MembersInjector.create(
            provideBusProvider, provideApiProvider, provideNavigationHelperProvider);

    this.taxListRecyclerAdapterMembersInjector =
        TaxListRecyclerAdapter_MembersInjector.create(providesMediaManagerProvider);

    this.occasionFilterActivityMembersInjector =
        OccasionFilterActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.hashTagAdapterMembersInjector =
        HashTagAdapter_MembersInjector.create(
            provideBusProvider,
            provideApiProvider,
            provideNavigationHelperProvider,
            localPreferenceProvider);

    this.recyclerTemplateAdapterMembersInjector =
        RecyclerTemplateAdapter_MembersInjector.create(providesMediaManagerProvider, provideBusProvider);

    // TemplateDialog needs only the Bus.
    this.templateDialogMembersInjector = TemplateDialog_MembersInjector.create(provideBusProvider);

    this.arrangementAdapterMembersInjector = ArrangementAdapter_MembersInjector.create(provideBusProvider, providesMediaManagerProvider);

    this.taxDialogAdapterMembersInjector =
        TaxDialogAdapter_MembersInjector.create(
            provideNavigationHelperProvider,
            provideDateHelperHelperProvider,
            providesMediaManagerProvider,
            provideBusProvider);

    this.createBouquetTemplateAdapterMembersInjector =
        CreateBouquetTemplateAdapter_MembersInjector.create(
            providesMediaManagerProvider, provideBusProvider);

    this.scheduleGroupAdapterMembersInjector =
        ScheduleGroupAdapter_MembersInjector.create(provideNavigationHelperProvider, providesMediaManagerProvider, provideDateHelperHelperProvider, provideApiProvider, provideBusProvider, providesCartHelperProvider);

    this.scheduleDeliveriesActivityMembersInjector =
        ScheduleDeliveriesActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider);

    this.codeVerifyActivityMembersInjector =
        CodeVerifyActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            loginSessionControllerProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    this.creditOptionDialogMembersInjector =
        CreditOptionDialog_MembersInjector.create(
            provideBusProvider,
            localPreferenceProvider,
            providesSessionControllerProvider);

    this.notificationActivityMembersInjector =
        NotificationActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider,
            provideApiProvider,
            provideDateHelperHelperProvider);

    // Both item decorations, this one and mainSearchItemDecorationMembersInjector, take only
    // DateHelper.
    this.recyclerSectionItemDecorationMembersInjector =
        RecyclerSectionItemDecoration_MembersInjector.create(provideDateHelperHelperProvider);

    this.mainSearchItemDecorationMembersInjector =
        MainSearchItemDecoration_MembersInjector.create(provideDateHelperHelperProvider);

    // Only LocalPreference, taken from the uncached factory provider.
    this.notificationClickActionsMembersInjector =
        NotificationClickActions_MembersInjector.create(localPreferenceProvider);

    this.notificationAdapterMembersInjector =
        NotificationAdapter_MembersInjector.create(provideApiProvider, localPreferenceProvider);
  }

  /**
   * Runs after initialize, so every provider it reads is already assigned. New wiring placed here
   * may use any field set in initialize.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // The same five providers BaseActivity's injector takes, in the same order.
    this.paymentCompleteActivityMembersInjector =
        PaymentCompleteActivity_MembersInjector.create(
            provideNavigationHelperProvider,
            providesSessionControllerProvider,
            provideBusProvider,
            localPreferenceProvider,
            providesCartHelperProvider);
  }

  /**
   * The overload is chosen by the argument's static type at the call site. A subclass passed as
   * LoginBaseActivity gets only the members this injector fills.
   */
  @Override
  public void inject(LoginBaseActivity loginBaseActivity) {
    loginBaseActivityMembersInjector.injectMembers(loginBaseActivity);
  }

  @Override
  public void inject(ExistingLoggedInUserActivity loginExistingUserActivity) {
    existingLoggedInUserActivityMembersInjector.injectMembers(loginExistingUserActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * A subclass whose static type at the call is BaseActivity gets only the five shared members
   * here, not the extra ones its own overload would add.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    orderDetailsActivityMembersInjector.injectMembers(orderDetailsActivity);
  }

  @Override
  public void inject(OrderListActivity orderListActivity) {
    orderListActivityMembersInjector.injectMembers(orderListActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentActivityMembersInjector.injectMembers(paymentActivity);
  }

  @Override
  public void inject(CartListActivity cartListActivity) {
    cartListActivityMembersInjector.injectMembers(cartListActivity);
  }

  @Override
  public void inject(AlarmReceiver alarmReceiver) {
    alarmReceiverMembersInjector.injectMembers(alarmReceiver);
  }

  @Override
  public void inject(ArrangementActivity arrangementActivity) {
    arrangementActivityMembersInjector.injectMembers(arrangementActivity);
  }

  /**
   * Uses the same injector as localPreferenceProvider, so a LocalPreference built elsewhere and
   * injected here gets the same Context and Gson members as one built by the factory.
   */
  @Override
  public void inject(LocalPreference localPreference) {
    localPreferenceMembersInjector.injectMembers(localPreference);
  }

  @Override
  public void inject(NetworkMonitor networkMonitor) {
    networkMonitorMembersInjector.injectMembers(networkMonitor);
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  @Override
  public void inject(ActivitySplashScreen activitySplashScreen) {
    activitySplashScreenMembersInjector.injectMembers(activitySplashScreen);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(HomeGridAdapter homeGridAdapter) {
    homeGridAdapterMembersInjector.injectMembers(homeGridAdapter);
  }

  @Override
  public void inject(ItemListActivity itemListActivity) {
    itemListActivityMembersInjector.injectMembers(itemListActivity);
  }

  @Override
  public void inject(ItemListGridAdapter itemListGridAdapter) {
    itemListGridAdapterMembersInjector.injectMembers(itemListGridAdapter);
  }

  @Override
  public void inject(MySelectionFragment mySelectionFragment) {
    mySelectionFragmentMembersInjector.injectMembers(mySelectionFragment);
  }

  @Override
  public void inject(MyCreationFragment myCreationFragment) {
    myCreationFragmentMembersInjector.injectMembers(myCreationFragment);
  }

  @Override
  public void inject(DesignFragment designFragment) {
    designFragmentMembersInjector.injectMembers(designFragment);
  }

  @Override
  public void inject(DesignGridAdapter designGridAdapter) {
    designGridAdapterMembersInjector.injectMembers(designGridAdapter);
  }

  @Override
  public void inject(CreateBouquetActivity createBouquetActivity) {
    createBouquetActivityMembersInjector.injectMembers(createBouquetActivity);
  }

  @Override
  public void inject(ItemDetailsActivity itemDetailsActivity) {
    itemDetailsActivityMembersInjector.injectMembers(itemDetailsActivity);
  }

  @Override
  public void inject(ItemFlipperAdapter itemFlipperAdapter) {
    itemFlipperAdapterMembersInjector.injectMembers(itemFlipperAdapter);
  }

  @Override
  public void inject(CreateBouquetInitialAdapter createBouquetInitialAdapter) {
    createBouquetInitialAdapterMembersInjector.injectMembers(createBouquetInitialAdapter);
  }

  @Override
  public void inject(CreateBouquetAdapter createBouquetAdapter) {
    createBouquetAdapterMembersInjector.injectMembers(createBouquetAdapter);
  }

  @Override
  public void inject(SortActivity sortActivity) {
    sortActivityMembersInjector.injectMembers(sortActivity);
  }

  @Override
  public void inject(SortFilterActivity sortFilterActivity) {
    sortFilterActivityMembersInjector.injectMembers(sortFilterActivity);
  }

  @Override
  public void inject(FilterActivity filterActivity) {
    filterActivityMembersInjector.injectMembers(filterActivity);
  }

  @Override
  public void inject(ColorFilterListActivity colorFilterListActivity) {
    colorFilterListActivityMembersInjector.injectMembers(colorFilterListActivity);
  }

  @Override
  public void inject(MeaningFilterActivity meaningFilterActivity) {
    meaningFilterActivityMembersInjector.injectMembers(meaningFilterActivity);
  }

  @Override
  public void inject(PriceFilterActivity priceFilterActivity) {
    priceFilterActivityMembersInjector.injectMembers(priceFilterActivity);
  }

  @Override
  public void inject(FlowerFilterActivity flowerFilterActivity) {
    flowerFilterActivityMembersInjector.injectMembers(flowerFilterActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(MyCreationGridAdapter myCreationGridAdapter) {
    myCreationGridAdapterMembersInjector.injectMembers(myCreationGridAdapter);
  }

  @Override
  public void inject(CreationGridAdapter creationGridAdapter) {
    creationGridAdapterMembersInjector.injectMembers(creationGridAdapter);
  }

  @Override
  public void inject(SelectionGridAdapter selectionGridAdapter) {
    selectionGridAdapterMembersInjector.injectMembers(selectionGridAdapter);
  }

  @Override
  public void inject(LoginSignupActivity loginSignupActivity) {
    loginSignupActivityMembersInjector.injectMembers(loginSignupActivity);
  }

  @Override
  public void inject(CommonDialog commonDialog) {
    commonDialogMembersInjector.injectMembers(commonDialog);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(MySavedDatasActivity mySavedDatasActivity) {
    mySavedDatasActivityMembersInjector.injectMembers(mySavedDatasActivity);
  }

  @Override
  public void inject(MyAdressListActivity myAdressListActivity) {
    myAdressListActivityMembersInjector.injectMembers(myAdressListActivity);
  }

  @Override
  public void inject(AddNewAddressActivity addNewAddressActivity) {
    addNewAddressActivityMembersInjector.injectMembers(addNewAddressActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(CartAdapter cartAdapter) {
    cartAdapterMembersInjector.injectMembers(cartAdapter);
  }

  @Override
  public void inject(MyAddress myAddress) {
    myAddressMembersInjector.injectMembers(myAddress);
  }

  @Override
  public void inject(MyCreationActivity myCreationActivity) {
    myCreationActivityMembersInjector.injectMembers(myCreationActivity);
  }

  @Override
  public void inject(DeliveryAdapter deliveryAdapter) {
    deliveryAdapterMembersInjector.injectMembers(deliveryAdapter);
  }

  @Override
  public void inject(UserAddressListAdapter userAddressListAdapter) {
    userAddressListAdapterMembersInjector.injectMembers(userAddressListAdapter);
  }

  /**
   * The only path in this class that runs sessionControllerMembersInjector. The module-provided
   * SessionController does not pass through it.
   */
  @Override
  public void inject(SessionController sessionController) {
    sessionControllerMembersInjector.injectMembers(sessionController);
  }

  @Override
  public void inject(MediaManager mediaManager) {
    mediaManagerMembersInjector.injectMembers(mediaManager);
  }

  /**
   * MembersInjectors.noOp does nothing, so the User is returned untouched and calling this has no
   * effect.
   */
  @Override
  public void inject(User user) {
    MembersInjectors.<User>noOp().injectMembers(user);
  }

  /**
   * No-op. A fragment passed with static type BaseFragment gets no members; HomeFragment and the
   * others need their own overload to be filled.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    MembersInjectors.<BaseFragment>noOp().injectMembers(baseFragment);
  }

  @Override
  public void inject(MainApplication mainApplication) {
    mainApplicationMembersInjector.injectMembers(mainApplication);
  }

  @Override
  public void inject(DesignActivity designActivity) {
    designActivityMembersInjector.injectMembers(designActivity);
  }

  @Override
  public void inject(DateAdapter dateAdapter) {
    dateAdapterMembersInjector.injectMembers(dateAdapter);
  }

  @Override
  public void inject(CartHelper cartHelper) {
    cartHelperMembersInjector.injectMembers(cartHelper);
  }

  @Override
  public void inject(MyOrderAdapter myOrderAdapter) {
    myOrderAdapterMembersInjector.injectMembers(myOrderAdapter);
  }

  @Override
  public void inject(AddContainingAdapter addContainingAdapter) {
    addContainingAdapterMembersInjector.injectMembers(addContainingAdapter);
  }

  @Override
  public void inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
  }

  @Override
  public void inject(VerifyNumberActivity verifyNumberActivity) {
    verifyNumberActivityMembersInjector.injectMembers(verifyNumberActivity);
  }

  @Override
  public void inject(CompleteProfileActivity completeProfileActivity) {
    completeProfileActivityMembersInjector.injectMembers(completeProfileActivity);
  }

  @Override
  public void inject(DateAdapterOne dateAdapterOne) {
    dateAdapterOneMembersInjector.injectMembers(dateAdapterOne);
  }

  @Override
  public void inject(AboutMeFragments aboutMeFragments) {
    aboutMeFragmentsMembersInjector.injectMembers(aboutMeFragments);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    paymentFragmentMembersInjector.injectMembers(paymentFragment);
  }

  @Override
  public void inject(UserHelper userHelper) {
    userHelperMembersInjector.injectMembers(userHelper);
  }

  @Override
  public void inject(LanguageSelectionActivity languageSelectionActivity) {
    languageSelectionActivityMembersInjector.injectMembers(languageSelectionActivity);
  }

  @Override
  public void inject(DesignNameDialog designNameDialog) {
    designNameDialogMembersInjector.injectMembers(designNameDialog);
  }

  @Override
  public void inject(TaxPaymentActivity taxPaymentActivity) {
    taxPaymentActivityMembersInjector.injectMembers(taxPaymentActivity);
  }

  @Override
  public void inject(AddressDialog addressDialog) {
    addressDialogMembersInjector.injectMembers(addressDialog);
  }

  @Override
  public void inject(UserAddressDialogListAdapter userAddressDialogListAdapter) {
    userAddressDialogListAdapterMembersInjector.injectMembers(userAddressDialogListAdapter);
  }

  /**
   * No-op, unlike inject(TaxListRecyclerAdapter), which supplies a MediaManager.
   */
  @Override
  public void inject(TaxListAdapter taxListAdapter) {
    MembersInjectors.<TaxListAdapter>noOp().injectMembers(taxListAdapter);
  }

  @Override
  public void inject(TaxListRecyclerAdapter taxListRecyclerAdapter) {
    taxListRecyclerAdapterMembersInjector.injectMembers(taxListRecyclerAdapter);
  }

  @Override
  public void inject(OccasionFilterActivity occasionFilterActivity) {
    occasionFilterActivityMembersInjector.injectMembers(occasionFilterActivity);
  }

  @Override
  public void inject(HashTagAdapter hashTagAdapter) {
    hashTagAdapterMembersInjector.injectMembers(hashTagAdapter);
  }

  /**
   * No-op. An ImageSwipeAdapter receives nothing from this component.
   */
  @Override
  public void inject(ImageSwipeAdapter imageSwipeAdapter) {
    MembersInjectors.<ImageSwipeAdapter>noOp().injectMembers(imageSwipeAdapter);
  }

  @Override
  public void inject(RecyclerTemplateAdapter hashTagAdapter) {
    recyclerTemplateAdapterMembersInjector.injectMembers(hashTagAdapter);
  }

  @Override
  public void inject(TemplateDialog dialog) {
    templateDialogMembersInjector.injectMembers(dialog);
  }

  /**
   * No-op. A TemplateFragment receives nothing from this component.
   */
  @Override
  public void inject(TemplateFragment fragment) {
    MembersInjectors.<TemplateFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(ArrangementAdapter arrangementItem) {
    arrangementAdapterMembersInjector.injectMembers(arrangementItem);
  }

  @Override
  public void inject(TaxDialogAdapter taxDialogAdapter) {
    taxDialogAdapterMembersInjector.injectMembers(taxDialogAdapter);
  }

  @Override
  public void inject(CreateBouquetTemplateAdapter createBouquetTemplateAdapter) {
    createBouquetTemplateAdapterMembersInjector.injectMembers(createBouquetTemplateAdapter);
  }

  @Override
  public void inject(ScheduleGroupAdapter scheduleGroupAdapter) {
    scheduleGroupAdapterMembersInjector.injectMembers(scheduleGroupAdapter);
  }

  @Override
  public void inject(ScheduleDeliveriesActivity scheduleDeliveriesActivity) {
    scheduleDeliveriesActivityMembersInjector.injectMembers(scheduleDeliveriesActivity);
  }

  /**
   * Same injector that loginSessionControllerProvider applies to instances it creates.
   */
  @Override
  public void inject(LoginSessionController loginSessionController) {
    loginSessionControllerMembersInjector.injectMembers(loginSessionController);
  }

  @Override
  public void inject(CodeVerifyActivity codeVerifyActivity) {
    codeVerifyActivityMembersInjector.injectMembers(codeVerifyActivity);
  }

  @Override
  public void inject(CreditOptionDialog creditOptionDialog) {
    creditOptionDialogMembersInjector.injectMembers(creditOptionDialog);
  }

  @Override
  public void inject(NotificationActivity notificationActivity) {
    notificationActivityMembersInjector.injectMembers(notificationActivity);
  }

  @Override
  public void inject(RecyclerSectionItemDecoration recyclerSectionItemDecoration) {
    recyclerSectionItemDecorationMembersInjector.injectMembers(recyclerSectionItemDecoration);
  }

  @Override
  public void inject(MainSearchItemDecoration mainSearchItemDecoration) {
    mainSearchItemDecorationMembersInjector.injectMembers(mainSearchItemDecoration);
  }

  @Override
  public void inject(NotificationClickActions notificationClickActions) {
    notificationClickActionsMembersInjector.injectMembers(notificationClickActions);
  }

  @Override
  public void inject(NotificationAdapter notificationAdapter) {
    notificationAdapterMembersInjector.injectMembers(notificationAdapter);
  }

  @Override
  public void inject(PaymentCompleteActivity activity) {
    paymentCompleteActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the single MainModule the component reads. If mainModule(...) is never called, build
   * supplies a default.
   */
  public static final class Builder {
    /**
     * Null until mainModule(...) or build sets it. The component reads it only during initialize,
     * through builder.mainModule.
     */
    private MainModule mainModule;

    /**
     * Private, so builders come only from DaggerMainComponent.builder() or create().
     */
    private Builder() {}

    /**
     * Each call creates a new component with its own DoubleCheck caches. Two builds from one
     * builder share the module object; whether their cached instances differ depends on what
     * MainModule's methods return.
     */
    public MainComponent build() {
      // Fills in the default module only when none was set, so a builder with no mainModule call
      // still builds.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      // Passes the builder itself; the constructor reads mainModule from it while wiring.
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // checkNotNull throws NullPointerException on null, so an explicit null fails here instead
      // of quietly falling back to the default module in build.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      // Returns the builder for chaining, as in builder().mainModule(module).build().
      return this;
    }
  }
}
