/*
 * Binds each product of a ProductData list into a row with name, description, hashtag, type, stock
 * state, a price or a bouquet ingredient list, two action buttons and an image slider. Each
 * getView call builds a fresh ViewHolder and swaps it into a shared holder list, which a
 * Timer-driven runnable walks to advance every slider. The bouquet button label comes from the
 * product's selection state and, for some items, from an asynchronous asset-image query whose
 * callbacks first recheck the row's tag. Cart toggling goes through addToCart. The hosting context
 * is cast to ItemDetailsActivity and BaseActivity, so it must be an instance of both.
 */
package com.quameno.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.api.RestApi;
import com.quameno.dialog.DialogContact;
import com.quameno.helper.CartHelper;
import com.quameno.helper.SessionController;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetSubItem;
import com.quameno.model.CartItem;
import com.quameno.model.ProductAdditionalImages;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.github.underscore.U;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class ItemFlipperAdapter extends BaseAdapter {
    Context mContext;
    View layout;
    String category_name = "";
    /**
     * Holds the position most recently passed to getView, or -1 before any bind. It is not
     * necessarily the row the user is looking at.
     */
    private int position = -1;
    private LayoutInflater inflater;
    private ProductData arrayList;
    /**
     * Holders whose sliders the timer advances. It is guarded by its own monitor both here and in
     * getView.
     */
    private List<ViewHolder> lstHolders;
    /**
     * Created with the field initializers, so it posts to the looper of the thread that constructs
     * the adapter. That is where each slider step runs.
     */
    private Handler mHandler = new Handler();
    private Timer tmr;
    /**
     * May be null. The bouquet button checks for null before calling it.
     */
    private OnAddToBouquetListener listener;

    @Inject
    LocalPreference localPreference;

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    RestApi restApi;

    @Inject
    public SessionController sessionController;

    @Inject
    Bus bus;

    @Inject
    CartHelper cartHelper;


    /**
     * Runs on the handler's thread and asks each registered holder to step its slider one page.
     */
    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Locks the same list that getView uses when it swaps holders, so the walk never sees
            // a half-updated list.
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining();
                }
            }
        }
    };

    public ItemFlipperAdapter(Context context, ProductData arrayList, OnAddToBouquetListener listener) {
        // Injection must come before any use of localPreference, restApi, bus or cartHelper, all
        // of which are set only by the component.
        MainApplication.getInstance().getMainComponent().inject(this);
        inflater = (LayoutInflater.from(context));
        this.arrayList = arrayList;
        mContext = context;
        this.listener = listener;
        lstHolders = new ArrayList<ViewHolder>();
        // The timer starts as soon as the adapter exists. Each instance keeps one live Timer
        // thread until stopUpdateTimer cancels it.
        startUpdateTimer();


    }

    // Periodically advances the image slider of every holder on the main thread
    private void startUpdateTimer() {
        tmr = new Timer();

        // The first tick comes after 2000 ms and then every 4000 ms. The TimerTask only posts to
        // the handler and never touches views on the Timer thread.
        tmr.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(updateRemainingTimeRunnable);
            }
        }, 2000, 4000);
    }

    /** Stops the advance timer; the activity calls it when it is destroyed. */
    public void stopUpdateTimer() {
        tmr.cancel();
    }

    /**
     * Returns the last bound position described at the field, not a selection.
     */
    public int getPosition() {
        return position;
    }

    public interface OnAddToBouquetListener {
        void onAddToBouquet(int position);
    }

    @Override
    public int getCount() {
        // One row per ProductData entry.
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as the item, so callers get an index rather than a
        // ProductItem.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The layout field is reused as the row being bound. checkItemIsInCartList later reads its
        // tag, so it must run while this call still owns the field.
        layout = view;
        final ViewHolder holder;
        if (layout == null)
            layout = inflater.inflate(R.layout.pager_item, null);
        this.position = position;
        ProductAdditionalImages additionalImages = arrayList.get(position).getProductAddtionalImages();
        // Read before the new holder is built, because the ViewHolder constructor replaces the
        // view's tag with itself.
        final Object previousHolder = layout.getTag();
        // Slide count is the display image plus any additional images. For example, 2 additional
        // images give 3 slides, while null gives 1, which hides the indicator and stops
        // auto-advance.
        new ViewHolder(layout, additionalImages != null ? additionalImages.size() + 1 : 1, position);
        // The holder is recovered from the tag set by the constructor instead of from the
        // constructor's return value.
        holder = (ViewHolder) layout.getTag();
        // A recycled view swaps its previous holder for this one in the auto-advance list.
        synchronized (lstHolders) {
            if (view != null)
                lstHolders.remove(previousHolder);
            lstHolders.add(holder);
        }
        holder.tv_product_name.setText(arrayList.get(position).getProductname());
        holder.tv_product_desc.setText(arrayList.get(position).getShortdescription());
        // Adds a leading '#' when missing, so "spring" shows as "#spring". A null or empty hashtag
        // clears the text.
        if (arrayList.get(position).getHashtag() != null && !arrayList.get(position).getHashtag().isEmpty()) {
            if (arrayList.get(position).getHashtag().charAt(0) == '#') {
                holder.hash_tag_txt.setText(arrayList.get(position).getHashtag());
            } else {
                holder.hash_tag_txt.setText("#" + arrayList.get(position).getHashtag());
            }
        } else {
            holder.hash_tag_txt.setText("");
        }
        // A non-empty type is shown. An empty one is removed from the layout with GONE.
        if (!arrayList.get(position).getProducttype().isEmpty()) {
            holder.tv_product_type.setText(arrayList.get(position).getProducttype());
            holder.tv_product_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_product_type.setVisibility(View.GONE);
        }
        // Active products show the action area and inactive ones show the out-of-stock area.
        // INVISIBLE keeps the hidden container's space, so the row height does not jump.
        if (arrayList.get(position).isIsactive()) {
            holder.active_product_container.setVisibility(View.VISIBLE);
            holder.out_of_stock_container.setVisibility(View.INVISIBLE);
        } else {
            holder.active_product_container.setVisibility(View.INVISIBLE);
            holder.out_of_stock_container.setVisibility(View.VISIBLE);
        }

        // A bouquet is a product with a non-null, positive bouquet id. It shows a per-set price
        // and an ingredient list instead of the unit price.
        if (arrayList.get(position).getBouquetid() != null && arrayList.get(position).getBouquetid() > 0) {
            holder.tv_bouquet_price.setText("₹" + arrayList.get(position).getPrice() + "/ set");
            holder.individual_price.setVisibility(View.GONE);
            holder.bouquet_ingredients.setVisibility(View.VISIBLE);
            holder.tv_bouquet_price.setVisibility(View.VISIBLE);

            // Groups the first bouquet's sub-items by product id, so each group's size is that
            // ingredient's quantity. For example, sub-items with ids 7, 7 and 9 give 7→2 items and
            // 9→1 item, which become the lines "- 2 <name of 7>" and "- 1 <name of 9>".
            Map<Integer, List<BouquetSubItem>> map = U.groupBy(arrayList.get(position).getBouquetDataAllInfo().get(0).getBouquetSubItems(), (BouquetSubItem item) -> item.getProductidfk());
            List<Integer> lstKeys = new ArrayList<>(map.keySet());

            // Clears lines left from an earlier bind of a recycled row before adding this
            // product's header and ingredients.
            holder.bouquet_ingredients.removeAllViews();
            TextView textView = new TextView(mContext);
            textView.setText("Bouquet Ingredients : - ");
            textView.setTextSize(16);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 20, 0, 20);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(mContext.getResources().getColor(R.color.my_adress_text_color));
            holder.bouquet_ingredients.addView(textView);
            for (int i = 0; i < lstKeys.size(); i++) {
                Integer integer = lstKeys.get(i);
                String quntity = String.valueOf(map.get(integer).size());
                // Names come from the bouquet's own product list. An id with no match there shows
                // an empty name.
                String productName = getProductName(integer, arrayList.get(position).getBouquetDataAllInfo().get(0).getBouquetProductItem());
                TextView tv = new TextView(mContext);
                tv.setText("- " + quntity + " " + productName);
                tv.setTextColor(mContext.getResources().getColor(R.color.my_adress_text_color));
                holder.bouquet_ingredients.addView(tv);
            }
        } else {
            holder.tv_product_price.setText("₹" + arrayList.get(position).getPrice() + "/ " + mContext.getString(R.string.unit));
            holder.individual_price.setVisibility(View.VISIBLE);
            holder.bouquet_ingredients.setVisibility(View.GONE);
            holder.tv_bouquet_price.setVisibility(View.GONE);
        }
        // On tab "1" the label follows isSelected: 0 offers the bouquet action and 1 shows the
        // item as added.
        if (arrayList.get(position).getTabnumber().equals("1")) {
            if (arrayList.get(position).getIsSelected() == 0) {
                holder.tv_use_in_my_bouquet.setText(R.string.use_in_my_bouquet);
            } else if (arrayList.get(position).getIsSelected() == 1) {
                holder.tv_use_in_my_bouquet.setText(R.string.item_added);
            }
        } else {
            // Asset images are queried only for non-decoration items (an empty type counts as
            // non-decoration) and only when the activity's isAssetImgAvailable flag is set. Every
            // other item gets the call-to-customize label straight away.
            if ((arrayList.get(position).getItemtype().isEmpty() || !arrayList.get(position).getItemtype().equalsIgnoreCase("decoration")) && ((ItemDetailsActivity) mContext).isAssetImgAvailable) {
                final View rowView = layout;
                getAssetImages(arrayList.get(position).getProductid(), new Runnable() {
                    @Override
                    public void run() {
                        // The response may arrive after this row view was rebound to another
                        // position. If the tag is no longer this holder, the callback leaves the
                        // view alone.
                        if (rowView.getTag() != holder)
                            return;
                        if (arrayList.get(position).getIsSelected() == 0) {
                            holder.tv_use_in_my_bouquet.setText(R.string.use_in_my_bouquet);
                        } else if (arrayList.get(position).getIsSelected() == 1) {
                            holder.tv_use_in_my_bouquet.setText(R.string.item_added);
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        if (rowView.getTag() != holder)
                            return;
                        holder.tv_use_in_my_bouquet.setText(R.string.call_to_customize);
                    }
                });

            } else {
                holder.tv_use_in_my_bouquet.setText(R.string.call_to_customize);
            }

        }

        // Sets the cart button label from the stored cart before the click handlers are attached.
        checkItemIsInCartList(position);


        holder.add_to_cart_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only registers a ripple-completion listener, so the cart action runs
                // when the ripple finishes rather than in onClick itself.
                holder.add_to_cart_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {

                        // A signed-out user is not given the cart toggle. The activity records
                        // that login was asked for and which position to return to, and a session
                        // is requested.
                        if (!((ItemDetailsActivity) mContext).localPreference.isLoggedIn()) {
                            ((ItemDetailsActivity) mContext).askedForLogin = true;
                            ((ItemDetailsActivity) mContext).rememberPosition = position;
                            sessionController.getSession(null);
                        } else {
                            // addToCart toggles membership and returns true when the item was
                            // added, which picks the new label.
                            boolean isAddedToCart = addToCart(position);
                            if (isAddedToCart) {
                                holder.tv_add_to_cart.setText(R.string.remove_from_cart);
                            } else {
                                holder.tv_add_to_cart.setText(R.string.add_to_cart);
                            }
                            ((BaseActivity) mContext).setGoogleActionAnalytics("cart_botton_from_itemdetails_clicked");
                        }
                    }
                });
            }
        });


        holder.use_in_my_bouquet_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.use_in_my_bouquet_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // The label text chosen during binding decides the action.
                        // Call-to-customize opens the contact dialog. Otherwise, an unselected
                        // item with a listener is passed to onAddToBouquet. The analytics event is
                        // logged in every case.
                        if (holder.tv_use_in_my_bouquet.getText().toString().equalsIgnoreCase(mContext.getResources().getString(R.string.call_to_customize))) {
                            DialogContact contactDialog = new DialogContact(mContext);
                            contactDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            contactDialog.show();
                        } else if ((arrayList.get(position).getIsSelected()) == 0 && listener != null) {
                            listener.onAddToBouquet(position);

                        }
                        ((BaseActivity) mContext).setGoogleActionAnalytics("call_botton_from_itemdetails_clicked");
                    }
                });
            }
        });

        return layout;
    }


    @SuppressLint("CheckResult")
    private void getAssetImages(int productId, final Runnable runnableIf, final Runnable runnableElse) {

        try {
            // Asks the productassetimage table for rows matching the product id. For example,
            // productId 42 gives the filter "<PRODUCT_ID_FK> = 42".
            restApi.getTableDataWithTableNameAndFilter(localPreference.user.getSessionToken(), "YOUR_API_KEY", "productassetimage", Constant.PRODUCT_ID_FK + " = " + productId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<ResponseBody>>() {
                @Override
                public void accept(Response<ResponseBody> response) throws Exception {
                    // Only a 200 reply picks a callback: a non-empty "resource" array runs
                    // runnableIf and an empty one runs runnableElse. Any other status runs
                    // neither, so the label stays as it was.
                    if (response.code() == 200) {
                        JSONObject jsonResponseBouquet = new JSONObject(response.body().string());
                        JSONArray jsonArrayDetailsBouquet = jsonResponseBouquet.getJSONArray("resource");
                        if (jsonArrayDetailsBouquet.length() > 0) {
                            if (runnableIf != null)
                                runnableIf.run();
                        } else {
                            if (runnableElse != null)
                                runnableElse.run();
                        }
                    }

                }

            }, throwable -> {
                // On a stream error the item falls back to the else callback, so it gets the
                // call-to-customize label.
                throwable.printStackTrace();
                if (runnableElse != null)
                    runnableElse.run();
            }, () -> {

            });

        } catch (Exception e) {
            // This only catches failures while building the request. Errors in the stream go to
            // the error handler, which prints them and runs the else callback.
            BaseActivity.reportException(e);
        }

    }

    /**
     * Does a linear search for the first product whose id equals value and returns its name. A
     * null or empty list, or no match, gives "".
     */
    private String getProductName(int value, ProductData arrayList) {
        String productName = "";
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (value == arrayList.get(i).getProductid()) {
                    return arrayList.get(i).getProductname();
                }
            }
        } else {
            return productName;
        }
        return productName;
    }


    /**
     * Looks the product up in the cart that localPreference initiates. Any index of 0 or more
     * means it is already there and shows the remove label. On an exception the trace is printed
     * and the label is left unchanged.
     */
    private void checkItemIsInCartList(int position) {
        try {
            int isInCartList = localPreference.initiateCart().itemIndexInCartList(new CartItem(arrayList.get(position)));
            // Relies on layout still being the row that getView just bound, because its tag is
            // read here.
            ViewHolder holder = (ViewHolder) layout.getTag();
            if (isInCartList > -1) {
                holder.tv_add_to_cart.setText(R.string.remove_from_cart);
            } else {
                holder.tv_add_to_cart.setText(R.string.add_to_cart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the product in the cart and reports whether it is now present. A bouquet is keyed by
     * its first bouquet entry plus the product id, and a plain product by the product item.
     */
    public boolean addToCart(int position) {
        boolean isItemPresence = false;
        try {
            ProductItem productItem = arrayList.get(position);
            if (productItem.getBouquetid() != null && productItem.getBouquetid() > 0) {
                BouquetItem bouquetItem = productItem.getBouquetDataAllInfo().get(0);
                int isInCartList = localPreference.initiateCart().itemIndexInCartList(new CartItem(bouquetItem, productItem.getProductid()));
                // If the item is absent it is posted on the Otto bus as a CartItem, and the method
                // returns true after the cart button is opened.
                if (isInCartList == -1) {
                    CartItem itemToBeAdded = new CartItem(bouquetItem, productItem.getProductid());
                    bus.post(itemToBeAdded);
                    isItemPresence = true;
                } else {
                    // If the item is present it is removed through cartHelper, the cart button is
                    // closed with the new item count, and the method returns false at once,
                    // skipping the open call below.
                    CartItem itemToBeRemoved = new CartItem(bouquetItem, productItem.getProductid());
                    cartHelper.updateCart(cartHelper.getCart().removeCartItem(itemToBeRemoved));
                    ((BaseActivity) mContext).openCartButton(false, cartHelper.getCart().getItems().size());
                    isItemPresence = false;
                    return isItemPresence;
                }
            } else {
                int isInCartList = localPreference.initiateCart().itemIndexInCartList(new CartItem(productItem));
                if (isInCartList == -1) {
                    CartItem itemToBeAdded = new CartItem(productItem);
                    bus.post(itemToBeAdded);
                    isItemPresence = true;
                } else {
                    CartItem itemToBeRemoved = new CartItem(productItem);
                    cartHelper.updateCart(cartHelper.getCart().removeCartItem(itemToBeRemoved));
                    ((BaseActivity) mContext).openCartButton(false, cartHelper.getCart().getItems().size());

                    isItemPresence = false;
                    return isItemPresence;
                }
            }
            ((BaseActivity) mContext).openCartButton(true, cartHelper.getCart().getItems().size());

        } catch (Exception e) {
            // An exception before the flag is set returns false. One thrown later on the add path,
            // such as in openCartButton, still returns true.
            e.printStackTrace();
        }
        return isItemPresence;
    }

    /**
     * Stores the type name and calls notifyDataSetChanged, so every visible row is bound again
     * through getView.
     */
    public void refreshList(String typeName) {
        this.category_name = typeName;
        notifyDataSetChanged();
    }

    /**
     * Owns one bound row's views and its image slider. It is created on every bind, and the
     * constructor stores it as the view's tag.
     */
    public class ViewHolder {
        private final TextView tv_add_to_cart;
        private final TextView tv_product_name;
        private final TextView tv_product_desc;
        private final TextView tv_product_price;
        private final TextView tv_use_in_my_bouquet;
        private final TextView tv_bouquet_price;
        private final RippleView use_in_my_bouquet_ripple;
        final RippleView add_to_cart_ripple;
        private final LinearLayout active_product_container;
        private final LinearLayout out_of_stock_container;
        private final LinearLayout bouquet_ingredients;
        private final LinearLayout individual_price;
        private final TextView hash_tag_txt;
        private final TextView tv_product_type;

        private final TabLayout indicator;
        private final ViewPager imageSlider;
        /**
         * Number of slides, taken from the size argument. Auto-advance happens only when it is
         * above 1.
         */
        private int imgListSize = 0;
        private byte selected = 0;
        private int position;
        /**
         * The display image comes first, followed by the additional images in their list order.
         * This matches the size computed in getView.
         */
        private final ArrayList<String> pathsList;
        private final ImageSwipeAdapter mImageSwipeAdapter;


        public ViewHolder(View view, int size, int position) {
            this.position = position;

            tv_add_to_cart = (TextView) layout.findViewById(R.id.tv_add_to_cart);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_product_desc = (TextView) view.findViewById(R.id.tv_product_desc);
            tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_use_in_my_bouquet = (TextView) view.findViewById(R.id.tv_use_in_my_bouquet);
            use_in_my_bouquet_ripple = (RippleView) view.findViewById(R.id.use_in_my_bouquet_ripple);
            add_to_cart_ripple = (RippleView) view.findViewById(R.id.add_to_cart_ripple);
            tv_bouquet_price = (TextView) view.findViewById(R.id.tv_bouquet_price);
            active_product_container = (LinearLayout) view.findViewById(R.id.active_product_container);
            out_of_stock_container = (LinearLayout) view.findViewById(R.id.out_of_stock_container);
            bouquet_ingredients = (LinearLayout) view.findViewById(R.id.bouquet_ingredients);
            individual_price = (LinearLayout) view.findViewById(R.id.individual_price);
            hash_tag_txt = (TextView) view.findViewById(R.id.hash_tag_txt);
            tv_product_type = (TextView) view.findViewById(R.id.tv_product_type);
            imageSlider = (ViewPager) view.findViewById(R.id.imageSlider);
            indicator = (TabLayout) view.findViewById(R.id.indicator);
            pathsList = new ArrayList<>();
            // Reads the product through the constructor's position parameter, so the slider shows
            // the row being bound.
            pathsList.add(CommonMethods.getFormattedImageUrl(arrayList.get(position).getDisplayimage()));
            ProductAdditionalImages additionalImages = arrayList.get(position).getProductAddtionalImages();
            if (additionalImages != null) {
                for (int i = 0; i < additionalImages.size(); i++) {
                    pathsList.add(CommonMethods.getFormattedImageUrl(additionalImages.get(i).getImage()));
                }
            }
            mImageSwipeAdapter = new ImageSwipeAdapter(mContext, pathsList);
            imageSlider.setAdapter(mImageSwipeAdapter);
            imgListSize = size;
            // The indicator is linked to the pager only when there is more than one image. A
            // single image hides it.
            if (size > 1) {
                indicator.setupWithViewPager(imageSlider, true);
            } else {
                indicator.setVisibility(View.GONE);
            }
            // Resets a recycled pager to the first slide.
            imageSlider.setCurrentItem(0);
            // getView reads the holder back from this tag, and the asset-image callbacks compare
            // against it. It must stay as the last step, after every field is set.
            view.setTag(this);
        }

        /**
         * Moves forward one slide and wraps at the end. With 3 images the pages go 0→1, 1→2 and
         * 2→0 on successive ticks, while 1 image never moves.
         */
        public void updateTimeRemaining() {
            if (imgListSize > 1)
                if (imageSlider.getCurrentItem() < imgListSize - 1)
                    imageSlider.setCurrentItem(imageSlider.getCurrentItem() + 1);
                else
                    imageSlider.setCurrentItem(0);

        }
    }
}
