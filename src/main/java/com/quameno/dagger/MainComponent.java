/*
 * Declares the single Dagger component that carries the bindings of MainModule into the app's
 * activities, adapters, dialogs, fragments, helpers and a few other objects. Each inject method is
 * a members-injection entry point. An object built outside Dagger passes itself in, and the
 * @Inject fields and methods declared by its class and supertypes are filled from MainModule. The
 * @Singleton scope ties each scoped binding to one component instance, so objects share the same
 * Bus, RestApi, session and helper instances only when they are injected by the same built
 * component. An @Inject field stays null until inject has run on its object, so the call must come
 * before the field is read.
 */
package com.quameno.dagger;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.activity.NotificationActivity;
import com.quameno.activity.PaymentCompleteActivity;
import com.quameno.activity.accountsettings.MySavedDatasActivity;
import com.quameno.activity.arrangement.ArrangementActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.design.DesignActivity;
import com.quameno.activity.feedback.FeedbackActivity;
import com.quameno.activity.filter.ColorFilterListActivity;
import com.quameno.activity.filter.FilterActivity;
import com.quameno.activity.filter.FlowerFilterActivity;
import com.quameno.activity.filter.MeaningFilterActivity;
import com.quameno.activity.filter.OccasionFilterActivity;
import com.quameno.activity.filter.PriceFilterActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.activity.home.ItemListActivity;
import com.quameno.activity.languageselection.LanguageSelectionActivity;
import com.quameno.activity.loginsignup.CodeVerifyActivity;
import com.quameno.activity.loginsignup.ExistingLoggedInUserActivity;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.activity.loginsignup.LoginBaseActivity;
import com.quameno.activity.loginsignup.LoginSignupActivity;
import com.quameno.activity.loginsignup.SignUpActivity;
import com.quameno.activity.loginsignup.VerifyNumberActivity;
import com.quameno.activity.myaddress.MyAdressListActivity;
import com.quameno.activity.mycreations.MyCreationActivity;
import com.quameno.activity.order.OrderDetailsActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.payment.PaymentActivity;
import com.quameno.activity.payment.TaxPaymentActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.activity.scheduledeliveries.ScheduleDeliveriesActivity;
import com.quameno.activity.sort.SortActivity;
import com.quameno.activity.sortfilter.SortFilterActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.adapter.AddContainingAdapter;
import com.quameno.adapter.ArrangementAdapter;
import com.quameno.adapter.CartAdapter;
import com.quameno.adapter.CreateBouquetAdapter;
import com.quameno.adapter.CreateBouquetInitialAdapter;
import com.quameno.adapter.CreateBouquetTemplateAdapter;
import com.quameno.adapter.CreationGridAdapter;
import com.quameno.adapter.DateAdapter;
import com.quameno.adapter.DateAdapterOne;
import com.quameno.adapter.DeliveryAdapter;
import com.quameno.adapter.DesignGridAdapter;
import com.quameno.adapter.HashTagAdapter;
import com.quameno.adapter.HomeGridAdapter;
import com.quameno.adapter.ImageSwipeAdapter;
import com.quameno.adapter.ItemFlipperAdapter;
import com.quameno.adapter.ItemListGridAdapter;
import com.quameno.adapter.MainSearchItemDecoration;
import com.quameno.adapter.MyCreationGridAdapter;
import com.quameno.adapter.MyOrderAdapter;
import com.quameno.adapter.NotificationAdapter;
import com.quameno.adapter.RecyclerSectionItemDecoration;
import com.quameno.adapter.RecyclerTemplateAdapter;
import com.quameno.adapter.ScheduleGroupAdapter;
import com.quameno.adapter.SelectionGridAdapter;
import com.quameno.adapter.TaxDialogAdapter;
import com.quameno.adapter.TaxListAdapter;
import com.quameno.adapter.TaxListRecyclerAdapter;
import com.quameno.adapter.UserAddressDialogListAdapter;
import com.quameno.adapter.UserAddressListAdapter;
import com.quameno.api.NetworkMonitor;
import com.quameno.dialog.AddressDialog;
import com.quameno.dialog.CommonDialog;
import com.quameno.dialog.CreditOptionDialog;
import com.quameno.dialog.DesignNameDialog;
import com.quameno.dialog.TemplateDialog;
import com.quameno.fragments.AboutMeFragments;
import com.quameno.fragments.BaseFragment;
import com.quameno.fragments.DesignFragment;
import com.quameno.fragments.HomeFragment;
import com.quameno.fragments.MyAddress;
import com.quameno.fragments.MyCreationFragment;
import com.quameno.fragments.MySelectionFragment;
import com.quameno.fragments.PaymentFragment;
import com.quameno.fragments.SettingsFragment;
import com.quameno.fragments.TemplateFragment;
import com.quameno.helper.CartHelper;
import com.quameno.helper.LoginSessionController;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.model.User;
import com.quameno.push.NotificationClickActions;
import com.quameno.service.AlarmReceiver;
import com.quameno.utill.LocalPreference;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {MainModule.class})
public interface MainComponent {

    // Dagger chooses the overload by the static type of the argument. A call of inject(this)
    // inside BaseActivity therefore fills only the fields declared in BaseActivity and its
    // supertypes. Fields that a subclass declares stay null unless an overload for that subclass
    // is called with an argument of that type.
    void inject(BaseActivity baseActivity);

    // Android, not Dagger, creates MainApplication, so this call is its only way to receive
    // bindings. MainModule's Context binding reads MainApplication.getInstance() when it is first
    // requested, not when the component is built.
    void inject(MainApplication mainApplication);

    void inject(NotificationActivity notificationActivity);


    // Only the declared parameter type decides what gets injected. The parameter name plays no
    // part, here or in the other overloads.
    void inject(PaymentCompleteActivity paymentActivity);

    void inject(MySavedDatasActivity myStoriesActivity);

    void inject(ArrangementActivity arrangementActivity);

    void inject(CartListActivity cartListActivity);

    void inject(CreateBouquetActivity createBouquetActivity);

    void inject(DesignActivity designActivity);

    void inject(FeedbackActivity feedbackActivity);


    // Each filter screen has its own overload because members injection is resolved per concrete
    // class. An overload for a shared parent would not reach fields declared in these classes.
    void inject(ColorFilterListActivity colorFilterListActivity);

    void inject(FilterActivity filterActivity);

    void inject(FlowerFilterActivity flowerFilterActivity);

    void inject(MeaningFilterActivity meaningFilterActivity);

    void inject(OccasionFilterActivity occassionFilterActivity);

    void inject(PriceFilterActivity priceFilterActivity);

    void inject(HomeActivity homeActivity);

    void inject(ItemDetailsActivity productListActivity);

    void inject(ItemListActivity itemListActivity);

    void inject(LanguageSelectionActivity languageSelectionActivity);

    void inject(CodeVerifyActivity codeVerifyActivity);

    void inject(ExistingLoggedInUserActivity existingLoggedInUserActivity);

    void inject(LoginActivity loginActivity);

    // As with BaseActivity, this overload injects only what LoginBaseActivity and its supertypes
    // declare. A class that extends it needs its own overload for its own fields.
    void inject(LoginBaseActivity loginBaseActivity);

    void inject(LoginSignupActivity loginSignupActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(VerifyNumberActivity verifyNumberActivity);

    void inject(MyAdressListActivity myAddressActivity);

    void inject(MyCreationActivity myCreationActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(OrderListActivity orderListActivity);


    void inject(PaymentActivity paymentActivity);

    void inject(TaxPaymentActivity taxPaymentActivity);


    void inject(ProfileActivity profileActivity);

    void inject(AddNewAddressActivity addNewAddressActivity);

    void inject(CompleteProfileActivity completeProfileActivity);

    void inject(ScheduleDeliveriesActivity scheduleDeliveriesActivity);

    void inject(SortActivity sortActivity);

    void inject(SortFilterActivity sortFilterActivity);

    void inject(ActivitySplashScreen activitySplashScreen);

    // Adapters, item decorations, dialogs and fragments are created with new or by the framework,
    // never by this component. Each one must be passed to its inject method before it reads an
    // injected field.
    void inject(AddContainingAdapter addContainingAdapter);

    void inject(ArrangementAdapter arrangementAdapter);

    void inject(CartAdapter cartAdapter);

    void inject(CreateBouquetAdapter createBouquetAdapter);

    void inject(CreateBouquetInitialAdapter createBouquetInitialAdapter);

    void inject(CreateBouquetTemplateAdapter createBouquetTemplateAdapter);

    void inject(CreationGridAdapter creationGridAdapter);

    void inject(DateAdapter dateAdapter);

    void inject(DateAdapterOne dateAdapterOne);

    void inject(DeliveryAdapter deliveryAdapter);

    void inject(DesignGridAdapter designGridAdapter);


    void inject(HashTagAdapter hashTagAdapter);

    void inject(HomeGridAdapter homeGridAdapter);

    void inject(ImageSwipeAdapter imageSwipeAdapter);

    void inject(ItemFlipperAdapter itemFlipperAdapter);

    void inject(ItemListGridAdapter itemListGridAdapter);

    void inject(MainSearchItemDecoration mainSearchItemDecoration);

    void inject(MyCreationGridAdapter myCreationGridAdapter);

    void inject(MyOrderAdapter myOrderAdapter);


    void inject(NotificationAdapter notificationAdapter);

    void inject(RecyclerSectionItemDecoration recyclerSectionItemDecoration);

    void inject(RecyclerTemplateAdapter recyclerTemplateAdapter);

    void inject(ScheduleGroupAdapter scheduleGroupAdapter);

    void inject(SelectionGridAdapter selectionGridAdapter);

    void inject(TaxDialogAdapter taxDialogAdapter);

    void inject(TaxListAdapter taxListAdapter);

    void inject(TaxListRecyclerAdapter taxListRecyclerAdapter);



    void inject(UserAddressDialogListAdapter userAddressDialogListAdapter);

    void inject(UserAddressListAdapter userAddressListAdapter);


    // Non-UI classes follow the same rule. Nothing fills their @Inject fields until inject is
    // called on the instance.
    void inject(NetworkMonitor networkMonitor);

    void inject(AddressDialog addressDialog);

    void inject(CommonDialog commonDialog);

    void inject(CreditOptionDialog creditOptionDialog);

    void inject(DesignNameDialog designNameDialog);

    void inject(TemplateDialog templateDialog);


    void inject(AboutMeFragments aboutMeFragments);

    // The BaseActivity rule applies here too. Fragments that extend BaseFragment and are injected
    // through this overload receive only the members declared at BaseFragment level and above.
    void inject(BaseFragment baseFragment);

    void inject(DesignFragment designFragment);

    void inject(HomeFragment homeFragment);

    void inject(MyAddress myAddress);

    void inject(MyCreationFragment myCreationFragment);

    void inject(MySelectionFragment mySelectionFragment);

    void inject(PaymentFragment paymentFragment);

    void inject(SettingsFragment settingsFragment);

    void inject(TemplateFragment templateFragment);



    // MainModule also provides CartHelper, MediaManager, SessionController and UserHelper through
    // plain constructor calls. Dagger does not members-inject objects returned from @Provides
    // methods, so any @Inject fields in those shared instances are filled only when one of these
    // methods is called on them.
    void inject(CartHelper cartHelper);

    void inject(LoginSessionController loginSessionController);

    void inject(MediaManager mediaManager);

    void inject(SessionController sessionController);

    void inject(UserHelper userHelper);

    // Injection sets fields on the one object passed in, so every User instance that relies on
    // injected members needs its own call.
    void inject(User user);

    void inject(NotificationClickActions notificationClickActions);

    void inject(AlarmReceiver alarmReceiver);

    void inject(LocalPreference localPreference);

}
