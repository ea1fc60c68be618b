/*
 * Shows the details of one past order, read from the launching Intent, and lets the user reorder
 * it. onCreate reads the order through getData. For a product order it first fetches the current
 * product over RestApi on an io thread, and initView and updateView run on the main thread once
 * that fetch ends, whatever the outcome. Other orders build the views at once. initView builds the
 * layout and a four-step progress stepper, for which this activity is also the adapter through
 * getTitle, getSummary and size. updateView fills the texts and prices, and the reorder button
 * hands a CartItem to the event bus before opening the cart.
 */
package com.quameno.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.model.CartItem;
import com.quameno.model.MyOrderItem;
import com.quameno.model.ProductItem;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import moe.feng.common.stepperview.IStepperAdapter;
import moe.feng.common.stepperview.VerticalStepperItemView;
import moe.feng.common.stepperview.VerticalStepperView;

import okhttp3.ResponseBody;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Serves both as the stepper's adapter and as the click listener for the view-details link.
 */
public class OrderDetailsActivity extends BaseActivity implements IStepperAdapter, View.OnClickListener {
    @Inject
    DateHelper dateHelper;
    @Inject
    MediaManager mediaManager;
    @Inject
    CartHelper cartHelper;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;
    /**
     * Shown while the product fetch runs, and dismissed on every outcome of that fetch.
     */
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Null until initView runs. updateView, getTitle and getSummary all read it, so they depend on
     * initView having run first.
     */
    OrderDetailsActivity.ViewHolder viewHolder;
    private MyOrderItem myOrderItem;
    /**
     * Taken from the Intent extras. When true, initView shows the status label and the reorder
     * button. When false, it shows the stepper instead.
     */
    private boolean isOrderedDelivered = false;
    /**
     * Starts as "" and is replaced by the "order_status" extra. initView compares it
     * case-insensitively to pick a step or a label colour.
     */
    private String orderStatus = "";
    /**
     * Set only by a parsed fetch response. It stays null for bouquet orders and when the fetch
     * fails.
     */
    private ProductItem productItem;
    /**
     * Pricing inputs copied in getData. discount is a percentage, and both it and serviceCharge
     * are kept as text and parsed where they are used.
     */
    private double price = 0;
    private double totalPrice = 0;
    private String serviceCharge="0.00";
    private String discount="0.00";
    /**
     * Kept so onDestroy can cancel a fetch that is still running.
     */
    private Disposable productDisposable;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because fetchProduct needs mRestApi and updateView needs
        // mediaManager and navigationHelper.
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog=new CustomProgressDialog(this);
        setTitle(getResources().getString(R.string.order_details));
        setLeftNav(R.drawable.back_dark);
        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // getData must run before the type check below, which reads myOrderItem.
        getData();
        if(myOrderItem != null && myOrderItem.getType().equalsIgnoreCase("product")){
            // For a product order, building the views waits until the fetch ends. That way
            // updateView sees productItem, or null after a failed fetch, when it decides how to
            // show the reorder button.
            fetchProduct(myOrderItem.getProductItem().getProductid(), new Runnable() {
                @Override
                public void run() {
                    initView();
                    updateView();
                }
            });
        } else {
            initView();
            updateView();
        }
    }

    /**
     * Loads a product by id into productItem and then runs action. Every outcome (parsed,
     * unparsable, non-200 or transport error) dismisses the dialog and runs action once, so the
     * screen is always built.
     */
    private void fetchProduct(int id, Runnable action) {
        // The dialog is shown only if it is not already up, so repeated calls do not stack
        // dialogs.
        if( mCustomProgressDialog!=null && !mCustomProgressDialog.isShowing()){
            mCustomProgressDialog.show();
        }
        // The request runs on an io thread, and the callbacks are moved to the main thread because
        // action touches views.
        productDisposable = mRestApi.getTableDataFromTable("","API_KEY_PLACEHOLDER","product",id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        // Only status 200 counts as success. Any other code goes to the error-body
                        // branch below.
                        if (response.code() == 200) {
                            if( mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
                                mCustomProgressDialog.dismiss();
                            }
                            // The finally block runs action even when parsing throws, and
                            // productItem then keeps its earlier value.
                            try {
                                ResponseObject<ProductItem> responseobject = new ResponseObject<>();
                                responseobject.parseApiData((ResponseBody) response.body(), ProductItem.class, false);
                                System.out.println(responseobject.getModel());
                                productItem = (ProductItem) responseobject.getModel();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }finally {
                                if (action != null) {
                                    action.run();
                                }
                            }

                        } else {
                            // On a non-200 reply, the server's error message is shown as a snack,
                            // and the screen is still built.
                            try {
                                if( mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
                                    mCustomProgressDialog.dismiss();
                                }
                                ErrorResponseObject errorResponseObject = new ErrorResponseObject();
                                errorResponseObject = errorResponseObject.parseErrorData(response.errorBody());
                                showSnack(errorResponseObject.getError().getMessage(),true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }finally {
                                if (action != null) {
                                    action.run();
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On a transport error the trace is printed, the dialog is dismissed and
                    // action still runs, with productItem left as it was.
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        if( mCustomProgressDialog!=null && mCustomProgressDialog.isShowing()){
                            mCustomProgressDialog.dismiss();
                        }
                        if (action != null) {
                            action.run();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                });
    }


    /**
     * Fills the views from myOrderItem and the pricing fields, and decides how the reorder button
     * behaves. It reads viewHolder, so initView must have run first.
     */
    @SuppressLint("DefaultLocale")
    private void updateView() {
        // Without an order, the screen shows a message and closes.
        if (myOrderItem == null) {
            showSnack(R.string.order_details_not_found, true);
            navigationHelper.finish(this);
            return;
        }

        // Image and name come from the product item when the type is exactly "product", and from
        // the bouquet item otherwise.
        mediaManager.loadImageIntoView(myOrderItem.getType().equals("product") ? myOrderItem.getProductItem().getDisplayimage() : myOrderItem.getBouquetItem().getDisplayimage(), viewHolder.image);
        viewHolder.itemName.setText(myOrderItem.getType().equals("product") ? myOrderItem.getProductItem().getProductname() : myOrderItem.getBouquetItem().getName());

        viewHolder.tvOrderId.setText(getString(R.string.order_id) + " " + myOrderItem.getMyOrder().getOrderid());
        // %d needs an integer quantity. For example, a quantity of 3 gives "Quantity : 3".
        viewHolder.tvQty.setText(String.format("Quantity : %d", myOrderItem.getQuantity()));
        viewHolder.itemTotalPriceHeader.setText(
                String.format("%s %d", getResources().getString(R.string.rupee), myOrderItem.getItemprice()));

        viewHolder.nameTxt.setText(myOrderItem.getAddressData().getAddressowner());
        viewHolder.addressAptNo.setText(myOrderItem.getAddressData().getBuildinginfo());
        viewHolder.txtStreetAddress.setText(myOrderItem.getAddressData().getLocality());
        viewHolder.txtPin.setText(myOrderItem.getAddressData().getPincode());

        // The second argument fills a plural suffix. A quantity of 1 gives "", and a quantity of 3
        // gives "s".
        viewHolder.itemQuantityText.setText(String.format(getString(R.string.item_price_with_number), myOrderItem.getQuantity(),
                (myOrderItem.getQuantity()) > 1 ? "s" : ""));
        // The double price goes through a String into a Float so that %.2f prints two decimals.
        // For example, 500 prints as "500.00" after the rupee text.
        viewHolder.item_price.setText(String.format("%s %.2f", getResources().getString(R.string.rupee), Float.valueOf(String.valueOf(price))));

        // discount is a percentage of price. For example, with price 500 and discount "10.0",
        // discountValue is 500 × 0.10 = 50, shown as "- 50.00" after the rupee text.
        float discountValue = (float) price *(Float.valueOf(discount)/100);
        viewHolder.tvDiscount.setText("-"+String.format("%s %.2f", getString(R.string.rupee), discountValue));
        viewHolder.tvDiscountTitle.setText(getString(R.string.discount)+" ("+Float.valueOf(discount)+")");
        // The total adds the service charge and subtracts the same percentage. For example, 500 +
        // 40 − 50 gives 490.
        totalPrice=price+ Double.valueOf(serviceCharge) - (price * (Double.valueOf(discount)/100));
        viewHolder.item_price_total.setText(String.format("%s %.2f", getResources().getString(R.string.rupee), Float.valueOf(String.valueOf(totalPrice))));
        viewHolder.delivery_charges.setText(String.format("%s %.2f", getResources().getString(R.string.rupee), Float.valueOf(String.valueOf(serviceCharge))));
        viewHolder.paymentMethod.setText(myOrderItem.getMyOrder().getPaymentmethod());
        // Cash-on-delivery orders always show the pending-payment text, whatever status is stored.
        if ((myOrderItem.getMyOrder().getPaymentmethod()).equalsIgnoreCase("COD")) {
            viewHolder.paymentStatus.setText(R.string.pending_payment);
        } else {
            viewHolder.paymentStatus.setText(myOrderItem.getMyOrder().getPaymentstatus());
        }
        // The view-details link appears only for orders that are not products. Its click opens the
        // bouquet list in onClick.
        if (myOrderItem.getType().equals("product")) {
            viewHolder.viewDetails.setVisibility(View.GONE);
        } else {
            viewHolder.viewDetails.setVisibility(View.VISIBLE);
        }

        // The reorder click listener is attached only here. An inactive product shows the
        // out-of-stock label instead. A bouquet needs no fetched product; a product whose fetch
        // failed is answered "Item not found".
        if (productItem == null || productItem.isIsactive()) {
            viewHolder.txt_reorder.setText(R.string.reorder);
            viewHolder.txt_reorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToCart();
                }
            });
        } else {
            viewHolder.txt_reorder.setText(getString(R.string.out_of_stock).toUpperCase());
        }
    }


    /**
     * Reads the order from the "data" bundle extra, which holds the delivered flag, the status
     * text and the serialized MyOrderItem under its own "data" key. If either "data" key is
     * absent, myOrderItem stays null and updateView closes the screen.
     */
    private void getData() {
        Intent in = getIntent();
        if (in.hasExtra("data")) {
            Bundle data = in.getBundleExtra("data");
            isOrderedDelivered = data.getBoolean("is_order_delivered");
            orderStatus = data.getString("order_status");
            if (data.containsKey("data")) {
                myOrderItem = (MyOrderItem) data.getSerializable("data");
                // These copies are what updateView uses for pricing. The discount and service
                // charge are stored as text here.
                price = myOrderItem.getItemprice();
                discount= String.valueOf(myOrderItem.getMyOrder().getPercentdiscount());
                serviceCharge = String.valueOf(myOrderItem.getServicecharge());
                System.out.println("DDDGGG : Percent discount : "+discount);
            }
        }
    }
    public double round(double value, int places) {
        double result=0;
        try{
            if (places < 0) throw new IllegalArgumentException();

            long factor = (long) Math.pow(10, places);
            value = value * factor;
            long tmp = Math.round(value);
            result= (double) tmp / factor;
        }catch (Exception ex){
            reportException(ex);
        }

        return result;
    }
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initView() {
        // The layout is inflated without a parent and handed to inflateContentView, and only then
        // are its views bound into viewHolder.
        View childView = LayoutInflater.from(this).inflate(R.layout.order_details_activity, null, false);
        inflateContentView(childView);
        viewHolder = new OrderDetailsActivity.ViewHolder(childView);
        // The adapter is set before the stepper is shown, so its titles and summaries come from
        // this activity.
        viewHolder.mVerticalStepperView.setStepperAdapter(this);
        viewHolder.mVerticalStepperView.setActivatedColor(getResources().getColor(R.color.image_group_widget));
        viewHolder.mVerticalStepperView.setActivatedColorResource(R.color.image_group_widget);
        viewHolder.mVerticalStepperView.setActivated(true);
        viewHolder.viewDetails.setOnClickListener(this);

        // Delivered orders replace the stepper with an upper-cased status label. The label is
        // shown in the delete_red colour for cancelled or failed orders, and in flower_green
        // otherwise.
        if (isOrderedDelivered) {
            viewHolder.txt_reorder.setVisibility(View.VISIBLE);
            viewHolder.mVerticalStepperView.setVisibility(View.GONE);
            viewHolder.viewStepper.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.txt_reorder.setText(R.string.reorder);
            viewHolder.tvStatus.setText(orderStatus.toUpperCase());
            if (orderStatus.equalsIgnoreCase("cancelled") || orderStatus.equalsIgnoreCase("failed")) {
                viewHolder.tvStatus.setTextColor(getResources().getColor(R.color.delete_red));
            } else {
                viewHolder.tvStatus.setTextColor(getResources().getColor(R.color.flower_green));

            }

        } else {

            // Orders not yet delivered hide the reorder button and show the stepper.
            viewHolder.txt_reorder.setVisibility(View.GONE);
            viewHolder.mVerticalStepperView.setVisibility(View.VISIBLE);
            viewHolder.viewStepper.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            // "approved" sets step 2 and "dispatched" sets step 3. Any other status leaves the
            // stepper's own starting step.
            if (orderStatus.equalsIgnoreCase("approved")) {
                viewHolder.mVerticalStepperView.setCurrentStep(2);
                viewHolder.mVerticalStepperView.setActivatedColor(getResources().getColor(R.color.image_group_widget));
            }else if(orderStatus.equalsIgnoreCase("dispatched")){
                viewHolder.mVerticalStepperView.setCurrentStep(3);
                viewHolder.mVerticalStepperView.setActivatedColor(getResources().getColor(R.color.image_group_widget));
            }

        }
    }

    /**
     * Builds a cart item from the fetched product or the ordered bouquet and posts it on the bus.
     * It then opens the cart marked as a reorder. Any exception is only printed, and the cart is
     * not opened.
     */
    private void addToCart() {
        try {
            CartItem mcartitem;
            // A product can be reordered only if the fetch produced productItem. A bouquet is
            // rebuilt from the ordered item and getProductidfk.
            if (productItem != null && myOrderItem.getType().equalsIgnoreCase("product")) {
                mcartitem = new CartItem(productItem);
            } else if (myOrderItem.getType().equalsIgnoreCase("bouquet")) {
                mcartitem = new CartItem(myOrderItem.getBouquetItem(), Integer.valueOf(myOrderItem.getProductidfk()));
            } else {
                showSnack("Item not found", true);
                return;
            }
            // The item is posted on the bus before the cart opens. The cart is then started with
            // the "fromReorder" extra set to "re".
            bus.post(mcartitem);
            Intent intent = new Intent(this, CartListActivity.class);
            intent.putExtra("fromReorder", "re");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_left_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending fetch from running its callbacks, and so from building the
        // views, after the activity is gone.
        if (productDisposable != null) {
            productDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the view-details link is handled. Any other id does nothing.
        switch (view.getId()) {
            case R.id.view_details:
                startActivity(new Intent(OrderDetailsActivity.this, BouquetListActivity.class));
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the title for one of the four steps as HTML. The placed step always uses the first
     * colour. Any later step uses it only when the current step is past its index. For example, at
     * step 2 the approved title (index 1) is coloured and the dispatched title (index 2) is not.
     * Any index above 2 gets the delivered title.
     */
    @NonNull
    @Override
    public CharSequence getTitle(int index) {
        int step = viewHolder.mVerticalStepperView.getCurrentStep();
        if (index == 0) {
            return Html.fromHtml("<font color='#00C27A'><b>" + getString(R.string.order_placed) + "</b></font>");
        } else if (index == 1) {
            return step > index ? Html.fromHtml("<font color='#00C27A'><b>" + getString(R.string.order_approved) + "</b></font>") :
                    Html.fromHtml("<font color='#8592A7'><b>" + getString(R.string.order_approved) + "</b></font>");
        } else if (index == 2) {
            return step > index ? Html.fromHtml("<font color='#00C27A'><b>" + getString(R.string.order_dispatched) + "</b></font>") :
                    Html.fromHtml("<font color='#8592A7'><b>" + getString(R.string.order_dispatched) + "</b></font>");
        } else {
            return step > index ? Html.fromHtml("<font color='#00C27A'><b>" + getString(R.string.order_delivered) + "</b></font>") :
                    Html.fromHtml("<font color='#8592A7'><b>" + getString(R.string.order_delivered) + "</b></font>");
        }
    }

    /**
     * Gives a step its date as HTML. The placed date is always shown. Later dates appear only when
     * the current step is past their index, and as "" when the date is null. Without an order
     * there is no summary at all.
     */
    @Nullable
    @Override
    public CharSequence getSummary(int index) {
        int step = viewHolder.mVerticalStepperView.getCurrentStep();
        if (myOrderItem == null) return null;
        switch (index) {
            case 0:
                return Html.fromHtml(myOrderItem != null ? dateHelper.getOrderDate(myOrderItem.getPlacedDate()) : "");
            case 1:
                // For example, at step 3 the approved (index 1) and dispatched (index 2) dates are
                // shown, while the delivered date (index 3) stays blank.
                return Html.fromHtml(step > index ? (myOrderItem.getApprovedDate() != null ? dateHelper.getOrderDate(myOrderItem.getApprovedDate()) : "") + "<b></b>" : "");
            case 2:
                return Html.fromHtml(step > index ? (myOrderItem.getDispatchedDate() != null ? dateHelper.getOrderDate(myOrderItem.getDispatchedDate()) : "") + "<b></b>" : "");
            case 3:
                return Html.fromHtml(step > index ? (myOrderItem.getDeliveryDate() != null ? dateHelper.getOrderDate(myOrderItem.getDeliveryDate()) : "") + "<b></b>" : "");
            default:
                return null;
        }
    }

    @Override
    public View onCreateCustomView(int index, Context context, VerticalStepperItemView viewToBeReturned) {
        // An empty View, so no step shows extra content under its title.
        return new View(context);
    }

    @Override
    public void onShow(int index) {

    }

    @Override
    public void onHide(int index) {

    }

    @Override
    public int size() {
        // Four steps, which match the four title branches and summary cases: placed, approved,
        // dispatched and delivered.
        return 4;
    }

    /**
     * Holds the order-detail views. Its fields are filled by ButterKnife.bind through the matching
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.view_details)
        TextView viewDetails;
        @BindView(R.id.vertical_stepper_view)
        VerticalStepperView mVerticalStepperView;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_qty)
        TextView tvQty;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.name_txt)
        TextView nameTxt;
        @BindView(R.id.address_apt_no)
        TextView addressAptNo;
        @BindView(R.id.txt_street_address)
        TextView txtStreetAddress;
        @BindView(R.id.txt_pin)
        TextView txtPin;
        @BindView(R.id.item_unit_price)
        TextView itemUnitPrice;
        @BindView(R.id.item_quantity_text)
        TextView itemQuantityText;
        @BindView(R.id.item_total_price)
        TextView itemTotalPrice;
        @BindView(R.id.payment_method)
        TextView paymentMethod;
        @BindView(R.id.payment_status)
        TextView paymentStatus;
        @BindView(R.id.item_total_price_header)
        TextView itemTotalPriceHeader;
        @BindView(R.id.txt_reorder)
        TextView txt_reorder;
        @BindView(R.id.item_price_total)
        TextView item_price_total;
        /**
         * This field is bound to the item_price_excludetax id. updateView writes the price before
         * discount and service charge into it.
         */
        @BindView(R.id.item_price_excludetax)
        TextView item_price;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.delivery_charges)
        TextView delivery_charges;
        @BindView(R.id.tvDiscount)
        TextView tvDiscount;
        @BindView(R.id.tvDiscountTitle)
        TextView tvDiscountTitle;
        @BindView(R.id.viewStepper)
        View viewStepper;
        /**
         * Binds every annotated field at once. A missing or mistyped view throws here, before
         * initView goes on.
         */
        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
