/*
 * Shows each cart item as a RecyclerView row and turns row actions into changes on the shared
 * cart. Rows read their CartItem from cartHelp by position. Quantity changes and removals go
 * through the cart's index-based methods and cartHelp.updateCart, while delivery date, note,
 * address and midnight flag are set directly on the CartItem. After most changes the adapter
 * notifies itself and calls update() on the hosting CartListActivity. Each row can expand, hiding
 * its top section to reveal an editing section with date picker, address, note and midnight
 * checkbox, and can collapse back; the heights for those animations are kept in the holder's
 * topHeight and the adapter's hiddenHeight.
 */
package com.quameno.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.helper.CartHelper;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.model.AddressItem;
import com.quameno.model.CartItem;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.squareup.otto.Bus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder>
{

    /**
     * Filled by the injection call in the constructor; all four injected fields are null until
     * then.
     */
    @Inject
    MediaManager mediaManager;
    @Inject
    Bus bus;
    @Inject
    DateHelper dateHelper;
    @Inject
    NavigationHelper navigationHelper;

    /**
     * Host activity. Besides serving as the Android context, it supplies localPreference,
     * holidayList_with_reason, the snack and analytics helpers and update(), so this adapter only
     * works inside CartListActivity.
     */
    private CartListActivity context;
    CartHelper cartHelp;
    /**
     * Target height of the expanded section. It is shared by all rows and overwritten by every
     * expand and collapse.
     */
    int hiddenHeight;
    /**
     * Last address chosen in the cart, read once at construction. Bind assigns it to items that
     * have no address and drops it after binding the last position.
     */
    private AddressItem defaultAddress = null;
    private OnItemClickListenerCart onItemClickListenerCart;
    /**
     * Scratch value rewritten on every bind with the address text of the row being bound. The
     * constructor replaces this initializer with the localized string.
     */
    public String selectDeliveryAddress = "Select delivery address";

    public void setOnItemClickListener( OnItemClickListenerCart clickListener )
    {
        this.onItemClickListenerCart = clickListener;
    }

    public interface OnItemClickListenerCart
    {
        void onItemClickCart();
    }

    public CartAdapter(CartListActivity context, CartHelper cartHelp)
    {
        // Injection runs first so the @Inject fields are set before anything, including binds, can
        // use them.
        MainApplication.getInstance().getMainComponent().inject( this );
        this.context = context;
        this.cartHelp = cartHelp;
        // When nothing was saved, defaultAddress stays null and items without an address show the
        // select prompt.
        if ( context.localPreference.getLastSelectedCartAddress() != null )
        {
            defaultAddress = context.localPreference.getLastSelectedCartAddress();
        }
        selectDeliveryAddress = context.getString( R.string.select_delevery_address );
    }

    /**
     * Rebinds every row and then lets the activity recompute; used after a date choice changes one
     * or all items.
     */
    public void refreshList()
    {
        notifyDataSetChanged();
        context.update();
    }

    /**
     * Binds the CartItem at position and attaches all row listeners. The listeners capture
     * position, cartItem and viewHolder as of this bind, so they act on that item until the row is
     * bound again.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder( @NonNull final ViewHolder viewHolder, final int position )
    {
        final CartItem cartItem = cartHelp.getCart().getItems().get( position );
        //Store color state list
        ColorStateList clMidnightHidden = viewHolder.tvMidnightHidden.getTextColors();
        // Both color lists are read before the midnight branch at the end may gray the labels, so
        // the enabled branch can restore them.
        ColorStateList clNotApplicable = viewHolder.tvNotApplicable.getTextColors();

        // The midnight alert text is wrapped in parentheses on every bind.
        String strApplicable = "(" + context.getString( R.string.midnight_delivery_alert ) + ")";
        viewHolder.tvNotApplicable.setText( strApplicable );

        if ( cartItem.isOutOfStock() )
        {
            viewHolder.tvOutOfStock.setVisibility( View.VISIBLE );
        }
        else
        {
            viewHolder.tvOutOfStock.setVisibility( View.GONE );
        }

        //hide veiw details and items
        if ( cartItem.getType() == CartItem.Type.PRODUCT )
        {
            // Plain products have neither a bouquet breakdown nor an item count, so both views are
            // hidden. Every other type is treated as a bouquet and requires getBouquetItem().
            viewHolder.viewDetails.setVisibility( View.GONE );
            viewHolder.itemCount.setVisibility( View.GONE );
        }
        else
        {
            viewHolder.viewDetails.setVisibility( View.VISIBLE );
            viewHolder.itemCount.setVisibility( View.VISIBLE );

            String bouquetTypePlain = cartItem.getBouquetItem().getBouquettype();

            // Three known raw type values are swapped for localized labels. Any other non-empty
            // value, as well as null or an empty string, is passed to the format unchanged.
            if ( bouquetTypePlain != null && !bouquetTypePlain.isEmpty() )
            {
                if ( bouquetTypePlain.equalsIgnoreCase( "onesided" ) )
                {
                    bouquetTypePlain = context.getString( R.string.one_side );
                }
                else if ( bouquetTypePlain.equalsIgnoreCase( "designer" ) )
                {
                    bouquetTypePlain = context.getString( R.string.designer_round );
                }
                else if ( bouquetTypePlain.equalsIgnoreCase( "duplicate" ) )
                {
                    bouquetTypePlain = context.getString( R.string.duplicate_round );
                }
            }

            // R.string.items receives the type label and the bouquet's item count as its two
            // format arguments.
            viewHolder.itemCount.setText( String.format( context.getString( R.string.items ), bouquetTypePlain, cartItem.getBouquetItem().getItemcount() ) );
        }

        viewHolder.tax_service_per_item.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick( View view )
                    {

                        context.setGoogleActionAnalytics( "cart_tax_per_item_clicked" );

                        // Address text equal to the select prompt means no address was resolved
                        // for this row, so the breakdown, which reads the pincode, is not shown.
                        if ( viewHolder.deliveryAddress.getText().toString().equalsIgnoreCase( context.getString( R.string.select_delevery_address ) ) )
                        {
                            context.showSnack( context.getString( R.string.address_missing_popup ), true );
                        }
                        else
                        {
                            // Worked example: price 500, service charge 50 and midnight charge 150
                            // give a total of 700, shown as 700.00 after the rupee string. Without
                            // midnight delivery the charge stays 0 and its row is hidden.
                            int taxesItem = cartItem.getPrice();
                            int midNightCharge = 0;
                            if ( cartItem.isMidnightDelivery() )
                            {
                                midNightCharge = cartItem.getMidnightDeliveryCharge();
                            }
                            int serviceChargeCart = cartItem.getServiceCharge();

                            int finalResultOfBouquet = taxesItem + serviceChargeCart + midNightCharge;//service charges added

                            //Taxes and service charges print in Alert Diloag box
                            final AlertDialog.Builder builder = new AlertDialog.Builder( context );
                            LayoutInflater inflater = context.getLayoutInflater();
                            View dialog_layout = inflater.inflate( R.layout.tax_dialog_for_cart_item, null );

                            TextView tv_taxes_cart = dialog_layout.findViewById( R.id.item_total_cart );
                            ImageView imgvw_cross_dialog_cart = dialog_layout.findViewById( R.id.imgvw_cross_dialog_cart );
                            TextView tv_total_amt_dialog_cart = dialog_layout.findViewById( R.id.tv_total_amt_dialog_cart );
                            TextView deliveryCharges = dialog_layout.findViewById( R.id.delivery_charges );
                            TextView deliveryChargestxt = dialog_layout.findViewById( R.id.delievry_charges_txt );
                            tv_taxes_cart.setText( String.format( "%s %.2f", context.getResources().getString( R.string.rupee ), (float) taxesItem ) );
                            RelativeLayout rlMidnightCharge = dialog_layout.findViewById( R.id.rlMidnightCharge );
                            if ( cartItem.isMidnightDelivery() )
                            {
                                rlMidnightCharge.setVisibility( View.VISIBLE );
                                TextView tvMidnightCharge = dialog_layout.findViewById( R.id.tvMidnightCharge );
                                tvMidnightCharge.setText( String.format( "%s %.2f", context.getResources().getString( R.string.rupee ), (float) midNightCharge ) );
                            }
                            else
                            {
                                rlMidnightCharge.setVisibility( View.GONE );
                            }
                            deliveryChargestxt.setText( context.getString( R.string.delivery_charge_zip ) + " " + cartItem.getDeliveryAddress().getPincode() );

                            // A zero service charge is shown as the literal word free instead of
                            // an amount.
                            deliveryCharges.setText( cartItem.getServiceCharge() == 0 ? "free" : String.format( "%s %.2f", context.getResources().getString( R.string.rupee ), (float) serviceChargeCart ) );

                            tv_total_amt_dialog_cart.setText( String.format( "%s %.2f", context.getResources().getString( R.string.rupee ), (float) finalResultOfBouquet ) );

                            builder.setView( dialog_layout );
                            final AlertDialog alertDialogs = builder.create();
                            // The close icon's listener is attached after show(); it only
                            // dismisses this dialog.
                            alertDialogs.show();

                            imgvw_cross_dialog_cart.setOnClickListener(
                                    new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick( View v )
                                        {
                                            alertDialogs.dismiss();
                                        }
                                    } );

                        }

                    }
                } );

        // setClipToOutline exists only from API 21, so older devices show the image unclipped.
        if ( Build.VERSION.SDK_INT >= 21 )
        {
            viewHolder.image.setClipToOutline( true );
        }

        // Image and name come from the product item for PRODUCT entries and from the bouquet item
        // otherwise.
        mediaManager.loadImageIntoView( cartItem.getType() == CartItem.Type.PRODUCT ? cartItem.getProductItem().getDisplayimage() :
                cartItem.getBouquetItem().getDisplayimage(), viewHolder.image );

        viewHolder.itemName.setText( cartItem.getType() == CartItem.Type.PRODUCT ? cartItem.getProductItem().getProductname() :
                cartItem.getBouquetItem().getName() );

        // Price is printed as a whole number with %d, unlike the two-decimal amounts in the tax
        // dialog.
        viewHolder.itemPrice.setText( String.format( "%s %d", context.getResources().getString( R.string.rupee ), cartItem.getPrice() ) );

        viewHolder.countTxt.setText( String.valueOf( cartItem.getQuantity() ) );

        // Address text is the owner, then optional building info with its comma, then the
        // locality. For example, owner A with no building info and locality B gives "A, B".
        if ( cartItem.getDeliveryAddress() != null )
        {
            String buildingInfo = "";
            if ( cartItem.getDeliveryAddress().getBuildinginfo() != null && !cartItem.getDeliveryAddress().getBuildinginfo().isEmpty() )
            {
                buildingInfo = cartItem.getDeliveryAddress().getBuildinginfo() + ", ";
            }
            selectDeliveryAddress = cartItem.getDeliveryAddress().getAddressowner() + ", " + buildingInfo + cartItem.getDeliveryAddress().getLocality();
        }
        else
        {
            // An item without an address takes defaultAddress, which is then stored on the item
            // itself, and the activity is told to recompute.
            if ( defaultAddress != null )
            {
                cartItem.setDeliveryAddress( defaultAddress );
                String buildingInfo = "";
                if ( cartItem.getDeliveryAddress().getBuildinginfo() != null && !cartItem.getDeliveryAddress().getBuildinginfo().isEmpty() )
                {
                    buildingInfo = cartItem.getDeliveryAddress().getBuildinginfo() + ", ";
                }
                selectDeliveryAddress = cartItem.getDeliveryAddress().getAddressowner() + ", " + buildingInfo + cartItem.getDeliveryAddress().getLocality();
                context.update();
            }
            else
            {
                selectDeliveryAddress = context.getString( R.string.select_delevery_address );
            }
        }

        // Once the last position is bound, defaultAddress is dropped, so later binds of
        // address-less items show the select prompt. With three items, it is applied during binds
        // until position 2 binds, and then it is cleared.
        if ( defaultAddress != null )
        {
            if ( position == getItemCount() - 1 )
            {
                defaultAddress = null;
            }
        }

        // The summary and the expanded section show the same address text.
        viewHolder.deliveryAddress.setText( selectDeliveryAddress );
        viewHolder.hiddenDeliveryAddress.setText( selectDeliveryAddress );

        // A stored date of N/A, a space, then a date marks a holiday. The date part is trimmed and
        // looked up in the activity's holiday map, and the row shows the date with its reason in
        // parentheses. Any other value is shown unchanged. The stored date must not be null, since
        // indexOf is called on it.
        String string = cartItem.getDeliveryDate();
        int start = string.indexOf( " " );

        if ( start != -1 )
        {
            String subString1 = string.substring( 0, start );
            if ( subString1.equals( "N/A" ) )
            {
                String subString2 = string.substring( start ).trim();
                String reason = context.holidayList_with_reason.get( subString2 );
                viewHolder.deliveryDate.setText( subString2 + " (" + reason + ")" );
                viewHolder.tvDatePicker.setText( subString2 + " (" + reason + ")" );
            }
            else
            {
                viewHolder.deliveryDate.setText( cartItem.getDeliveryDate() );
                viewHolder.tvDatePicker.setText( cartItem.getDeliveryDate() );
            }

        }
        else
        {
            viewHolder.deliveryDate.setText( cartItem.getDeliveryDate() );
            viewHolder.tvDatePicker.setText( cartItem.getDeliveryDate() );
        }

        // Opens the bouquet list screen with the bouquet's sub items under data and its product
        // item under product.
        viewHolder.viewDetails.setOnClickListener( v ->
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable( "data", cartItem.getBouquetItem().getBouquetSubItems() );
            bundle.putSerializable( "product", cartItem.getBouquetItem().getBouquetProductItem() );
            navigationHelper.navigate( context, BouquetListActivity.class, false, bundle );
        } );

        // Expand sequence: measure hiddenView at its natural size, shrink topVeiw to 0 over 300
        // ms, then grow hiddenView from 0 to hiddenHeight over another 300 ms.
        viewHolder.rlBottom.setOnClickListener( v ->
        {
            viewHolder.hiddenView.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
            // topHeight lives on the holder and hiddenHeight on the adapter. A collapse restores
            // the height this row measured when it expanded.
            viewHolder.topHeight = viewHolder.topVeiw.getMeasuredHeight();
            viewHolder.topVeiw.setVisibility( View.VISIBLE );
            // When the date text wraps to more than one line, getVerticalRatio(20) is added to the
            // measured height to form the target.
            if ( viewHolder.deliveryDate.getLineCount() > 1 )
            {
                hiddenHeight = viewHolder.hiddenView.getMeasuredHeight() + context.getVerticalRatio( 20 );
            }
            else
            {
                hiddenHeight = viewHolder.hiddenView.getMeasuredHeight();
            }
            final ValueAnimator animator = ValueAnimator.ofInt( viewHolder.topHeight, 0 );
            animator.setDuration( 300 );

            animator.addUpdateListener( animation ->
            {
                int value = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewHolder.topVeiw.getLayoutParams();
                layoutParams.height = value;
                viewHolder.topVeiw.setLayoutParams( layoutParams );
            } );

            animator.addListener( new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd( Animator animation )
                {
                    final ValueAnimator animator = ValueAnimator.ofInt( 0, hiddenHeight );
                    animator.addUpdateListener( valueAnimator ->
                    {
                        // Runs on every frame: it makes the section visible and syncs the checkbox
                        // with the item's midnight flag. setChecked only triggers a checked-change
                        // listener when the state actually changes.
                        viewHolder.hiddenView.setVisibility( View.VISIBLE );
                        int value = (Integer) animator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = viewHolder.hiddenView.getLayoutParams();
                        layoutParams.height = value;
                        viewHolder.hiddenView.setLayoutParams( layoutParams );

                        if ( cartItem.isMidnightDelivery() )
                        {
                            viewHolder.cbMidnightDelivery.setChecked( true );
                        }
                        else
                        {
                            viewHolder.cbMidnightDelivery.setChecked( false );
                        }

                    } );
                    animator.setDuration( 300 );
                    animator.start();
                }
            } );

            animator.start();

        } );
        // Posts the row position as an Integer on the event bus for any subscriber of that type.
        viewHolder.hiddenDeliveryAddress.setOnClickListener( v ->
        {
            bus.post( position );
            viewHolder.tvDatePicker.setText( viewHolder.tvDatePicker.getText() );
        } );

        viewHolder.actionSubmit.setOnClickListener( v ->
        {
            // Collapse sequence: shrink hiddenView to 0, then grow topVeiw back to topHeight, the
            // value recorded when this row expanded.
            viewHolder.hiddenView.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
            // The section is remeasured here, so the collapse starts from its natural height and
            // not from the value used when expanding.
            hiddenHeight = viewHolder.hiddenView.getMeasuredHeight();
            viewHolder.hiddenView.setVisibility( View.VISIBLE );
            final ValueAnimator animator = ValueAnimator.ofInt( hiddenHeight, 0 );
            animator.setDuration( 300 );

            animator.addUpdateListener( animation ->
            {
                int value = (Integer) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewHolder.hiddenView.getLayoutParams();
                layoutParams.height = value;
                viewHolder.hiddenView.setLayoutParams( layoutParams );
            } );

            animator.addListener( new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd( Animator animation )
                {
                    final ValueAnimator animator = ValueAnimator.ofInt( 0, viewHolder.topHeight );
                    animator.addUpdateListener( valueAnimator ->
                    {
                        viewHolder.topVeiw.setVisibility( View.VISIBLE );
                        int value = (Integer) animator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = viewHolder.topVeiw.getLayoutParams();
                        layoutParams.height = value;
                        viewHolder.topVeiw.setLayoutParams( layoutParams );

                        // The note is saved on every frame of the regrow, by the same rules as the
                        // save button. Trimmed text is stored; blank text clears the note to null
                        // and shows the placeholder.
                        String strNote = viewHolder.etMsg.getText().toString().trim();

                        if ( !strNote.isEmpty() )
                        {
                            viewHolder.tvNote.setText( strNote );
                            viewHolder.etMsg.setText( strNote );
                            viewHolder.etMsg.setSelection( strNote.length() );
                            cartItem.setNote( strNote );
                        }
                        else
                        {
                            viewHolder.tvNote.setText( R.string.no_note_is_added );
                            viewHolder.etMsg.getText().clear();
                            cartItem.setNote( null );
                        }
                    } );
                    animator.setDuration( 300 );
                    animator.start();
                }
            } );

            animator.start();
        } );

        viewHolder.tvDatePicker.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // The earliest allowed date is today plus Constant.ADMIN_DEFAULT_DELIVERY days. gc
                // keeps the current time of day, and nexDate is its formatted form, used both as
                // the picker's initial date and in the checks below.
                final GregorianCalendar gc = new GregorianCalendar();
                gc.add( GregorianCalendar.DATE, Constant.ADMIN_DEFAULT_DELIVERY );
                final String nexDate = dateHelper.getDate_1( new DateTime( gc.getTime() ) ).trim();

                DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder( context, ( year, month, dayOfMonth, dateDesc ) ->
                {
                    try
                    {
                        // A selected date found in the holiday map, looked up by its trimmed
                        // string, is refused with its reason as the snack text.
                        final String DateSelected = dateHelper.getDateByParams2( dayOfMonth, month, year );
                        if ( !context.holidayList_with_reason.isEmpty() && context.holidayList_with_reason.containsKey( DateSelected.trim() ) )
                        {
                            context.showSnack( context.holidayList_with_reason.get( DateSelected.trim() ), true );
                        }
                        else
                        {
                            // Non-lenient parsing rejects values such as day 32 instead of rolling
                            // them into the next month. A parse failure falls to the catch below,
                            // which skips update().
                            final SimpleDateFormat sdf = new SimpleDateFormat( "dd/MM/yyyy" );
                            sdf.setLenient( false );
                            Date pickedDate = sdf.parse( DateSelected );

                            long dateSeleted = pickedDate.getTime();
                            String currentDate = dateHelper.getDate( new DateTime() );
                            long serverDate = new Date().getTime();

                            // The picked date parses to midnight, so today's date is exempted by
                            // the string check. Any other date earlier than now counts as past.
                            if ( !DateSelected.equals(currentDate) && dateSeleted < serverDate ) //if past date then don't allow to select date
                            {
                                context.showSnack( R.string.title_sorry, R.string.past_date_not_selected_msg, true );
                            }
                            else if ( dateHelper.getDate_1( new DateTime( pickedDate ) ).equals( nexDate ) || !pickedDate.before( gc.getTime() ) )
                            {// if date selected is the earliest delivery date or later then allow to select
                                // A date is accepted when it equals nexDate or is not before gc.
                                // The equality test is needed because, on the earliest day itself,
                                // the picked midnight falls before gc, which still carries the
                                // current time. Dates between today and that day reach
                                // sameDayDeliveryPopup.
                                cartItem.setDeliveryDate( DateSelected );
                                // With several items, a dialog that cannot be cancelled asks
                                // whether to apply the date to every item or keep it on this item
                                // only. This item already holds the new date either way.
                                if ( getItemCount() > 1 )//Check if cart contains more than one items then
                                {
                                    AlertDialog.Builder deleteAlert = new AlertDialog.Builder( context );
                                    deleteAlert.setMessage( R.string.same_date_selection_msg );
                                    deleteAlert.setPositiveButton( context.getString( R.string.yes_txt ), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick( DialogInterface dialogInterface, int i )
                                        {
                                            for ( int j = 0; j < cartHelp.getCart().getItems().size(); j++ )
                                            {
                                                context.cartHelper.getCart().getItems().get( j ).setDeliveryDate( DateSelected );
                                            }
                                            // Rebinding every row makes all of them show the
                                            // shared date.
                                            refreshList();
                                        }
                                    } ).setNegativeButton( context.getString( R.string.no_txt ), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick( DialogInterface dialogInterface, int i )
                                        {
                                            dialogInterface.dismiss();
                                            viewHolder.tvDatePicker.setText( DateSelected );
                                            viewHolder.deliveryDate.setText( DateSelected );
                                            cartItem.setDeliveryDate( DateSelected );
                                            refreshList();
                                        }
                                    } );
                                    AlertDialog alertDialogExtraCharges = deleteAlert.create();
                                    alertDialogExtraCharges.setCancelable( false );
                                    alertDialogExtraCharges.show();
                        }
                        else//Else if cart has only one item then
                        {
                            // With a single item the row is updated in place. No rebind is
                            // requested, only the update() below.
                            viewHolder.tvDatePicker.setText( DateSelected );
                            viewHolder.deliveryDate.setText( DateSelected );
                            cartItem.setDeliveryDate( DateSelected );
                        }
                            }
                            else
                            {
                                context.sameDayDeliveryPopup();
                            }
                        }
                        // Runs after every path that did not throw, including the holiday and
                        // past-date refusals.
                        context.update();
                    }
                    catch ( Exception ex )
                    {
                        ex.printStackTrace();
                    }
                } ).textConfirm( context.getString( R.string.confirm_txt ) )
                        .textCancel( context.getString( R.string.cancel_txt ) )
                        .btnTextSize( 16 )
                        .viewTextSize( 25 )
                        .colorCancel( Color.parseColor( "#999999" ) )
                        .colorConfirm( Color.parseColor( "#009900" ) )
                        .minYear( 1900 ) //min year in loop
                        .maxYear( 2550 ) // max year in loop
                        .showDayMonthYear( true )
                        .dateChose( nexDate ) // date chose when init popwindow
                        .build();

                pickerPopWin.showPopWin( context );
            }
        } );

        // Goes through the cart's index-based update and cartHelp.updateCart, then rebinds only
        // this row; for example, quantity 2 becomes 3.
        viewHolder.increase.setOnClickListener( v ->
        {
            context.setGoogleActionAnalytics( "cart_item_increased_clicked" );
            int cartQuantity = cartHelp.getCart().getItems().get( position ).getQuantity();
            cartHelp.updateCart( cartHelp.getCart().updateQuantityAtIndexPath( position, cartQuantity + 1 ) );
            notifyItemChanged( position );
            context.update();
        } );

        viewHolder.reduce.setOnClickListener( v ->
        {
            context.setGoogleActionAnalytics( "cart_item_reduced_clicked" );
            int cartQuantity = cartHelp.getCart().getItems().get( position ).getQuantity();
            // Above 1 the quantity drops by one. At exactly 1 the user is asked to remove the item
            // instead, and values below 1 do nothing.
            if ( cartQuantity > 1 )
            {
                cartHelp.updateCart( cartHelp.getCart().updateQuantityAtIndexPath( position, cartQuantity - 1 ) );
                notifyItemChanged( position );
                context.update();
            }
            else if ( cartQuantity == 1 )
            {
                android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder( context );
                alertDialogBuilder.setTitle( R.string.delete_from_cart );
                alertDialogBuilder.setMessage( R.string.cart_item_delete_msg );
                alertDialogBuilder.setPositiveButton( R.string.yes_txt, ( dialog, which ) ->
                {
                    try
                    {
                        dialog.dismiss();
                        // Removal is announced to the list only while items remain; when the cart
                        // becomes empty, only update() runs. notifyItemRangeChanged rebinds the
                        // following rows so their listeners capture their new positions.
                        cartHelp.updateCart( cartHelp.getCart().removeItemAtIndexPath( position ) );
                        if ( cartHelp.getCart().getItems().size() > 0 )
                        {
                            notifyItemRemoved( position );
                            notifyItemRangeChanged( position, cartHelp.getCart().getItems().size() );
                        }
                        context.update();
                    }
                    catch ( Exception ex )
                    {
                        ex.printStackTrace();
                    }
                } );
                alertDialogBuilder.setNegativeButton( R.string.no_txt, ( dialog, which ) ->
                        dialog.dismiss() );
                android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        } );

        // Same confirmation and removal steps as reducing from 1, except the analytics event is
        // logged after the user confirms.
        viewHolder.removeButton.setOnClickListener( v ->
        {
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder( context );
            alertDialogBuilder.setTitle( R.string.delete_from_cart );
            alertDialogBuilder.setMessage( R.string.cart_item_delete_msg );
            alertDialogBuilder.setPositiveButton( R.string.yes_txt, ( dialog, which ) ->
            {
                try
                {
                    context.setGoogleActionAnalytics( "cart_item_removed_clicked" );
                    dialog.dismiss();
                    cartHelp.updateCart( cartHelp.getCart().removeItemAtIndexPath( position ) );
                    if ( cartHelp.getCart().getItems().size() > 0 )
                    {
                        notifyItemRemoved( position );
                        notifyItemRangeChanged( position, cartHelp.getCart().getItems().size() );
                    }
                    context.update();
                }
                catch ( Exception ex )
                {
                    ex.printStackTrace();
                }
            } );
            alertDialogBuilder.setNegativeButton( R.string.no_txt, ( dialog, which ) -> dialog.dismiss() );
            android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } );

        //Add a note with special instructions
        viewHolder.rippleSaveNote.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // A click only registers a completion listener, replacing any earlier one, so the
                // note is saved when the ripple finishes and not on touch.
                viewHolder.rippleSaveNote.setOnRippleCompleteListener( new RippleView.OnRippleCompleteListener()
                {
                    @Override
                    public void onComplete( RippleView rippleView )
                    {
                        context.setGoogleActionAnalytics( "cart_item_note_added" );
                        String strMessage = viewHolder.etMsg.getText().toString().trim();
                        if ( !strMessage.isEmpty() )
                        {
                            viewHolder.tvNote.setText( strMessage );
                            viewHolder.etMsg.setText( strMessage );
                            viewHolder.etMsg.setSelection( strMessage.length() );
                            cartItem.setNote( strMessage );
                        }
                        else
                        {
                            viewHolder.tvNote.setText( R.string.no_note_is_added );
                            viewHolder.etMsg.getText().clear();
                            cartItem.setNote( null );
                        }
                    }
                } );
            }
        } );

        //Keep the list from intercepting touches on the note field
        viewHolder.etMsg.setOnTouchListener( new View.OnTouchListener()
        {
            @Override
            public boolean onTouch( View v, MotionEvent event )
            {
                // Returning false leaves the event to the EditText, so typing and cursor placement
                // still work.
                viewHolder.llMain.requestDisallowInterceptTouchEvent( true );
                return false;
            }
        } );

        // Summary timing text follows the item's midnight flag; setMidnightDelivery rewrites it
        // when the checkbox changes.
        if ( cartItem.isMidnightDelivery() )
        {
            viewHolder.tvMidnightDelivery.setText( context.getString( R.string.delivery_timing ) + " " + context.getString( R.string.mid_night_delivery ) );
        }
        else
        {
            viewHolder.tvMidnightDelivery.setText( context.getString( R.string.delivery_timing_day ) );
        }

        // An existing note fills both the summary and the editor, with the cursor at its end.
        // Without a note the editor is cleared, so a recycled row does not keep another item's
        // text.
        if ( cartItem.getNote() != null )
        {
            viewHolder.tvNote.setText( cartItem.getNote() );
            viewHolder.etMsg.setText( cartItem.getNote() );
            viewHolder.etMsg.setSelection( viewHolder.etMsg.getText().length() );
        }
        else
        {
            viewHolder.tvNote.setText( R.string.no_note_is_added );
            viewHolder.etMsg.getText().clear();
        }

        // When isDeliveryTimeExceed() returns 0, the checkbox is disabled and its labels grayed.
        // When it returns 1, they are enabled with a listener; any other value leaves the row as
        // it was. In the 0 case the listener is removed so one left by an item previously bound to
        // this recycled holder cannot fire.
        if ( context.isDeliveryTimeExceed() == 0 )
        {
            viewHolder.cbMidnightDelivery.setOnCheckedChangeListener( null );
            viewHolder.cbMidnightDelivery.setEnabled( false );
            viewHolder.tvMidnightHidden.setTextColor( Color.parseColor( "#a9a9a9" ) );
            viewHolder.tvNotApplicable.setTextColor( Color.parseColor( "#a9a9a9" ) );
            viewHolder.rlDisabled.setVisibility( View.VISIBLE );
        }
        else if ( context.isDeliveryTimeExceed() == 1 )
        {
            viewHolder.tvMidnightHidden.setTextColor( clMidnightHidden );
            viewHolder.tvNotApplicable.setTextColor( clNotApplicable );
            viewHolder.rlDisabled.setVisibility( View.GONE );
            viewHolder.cbMidnightDelivery.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged( CompoundButton compoundButton, boolean isChecked )
                {
                    setMidnightDelivery( cartItem, viewHolder, isChecked );
                    // update() is posted to the UI thread after the item's flag and charge change.
                    context.runOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            context.update();
                        }
                    } );
                }
            } );
        }
    }

    /**
     * Sets the midnight flag and charge together: checked gives 150 and unchecked gives 0, the
     * values the tax dialog adds to the total. The summary timing text is rewritten to match.
     */
    private void setMidnightDelivery( CartItem cartItem, ViewHolder viewHolder, boolean isChecked )
    {
        if ( isChecked == true )
        {
            context.setGoogleActionAnalytics( "cart_item_midnightdelivery_checked" );
            cartItem.setMidnightDelivery( true );
            cartItem.setMidnightDeliveryCharge( 150 );
            viewHolder.tvMidnightDelivery.setText( context.getString( R.string.delivery_timing ) + " " + context.getString( R.string.mid_night_delivery ) );
        }
        else
        {
            context.setGoogleActionAnalytics( "cart_item_midnightdelivery_unchecked" );
            cartItem.setMidnightDelivery( false );
            cartItem.setMidnightDeliveryCharge( 0 );
            viewHolder.tvMidnightDelivery.setText( context.getString( R.string.delivery_timing_day ) );
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType )
    {
        // Rows are inflated against the parent without attaching, since RecyclerView attaches them
        // itself.
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.cart_item, parent, false );
        return new ViewHolder( view );
    }

    /**
     * Swaps the first and third dash-separated parts, so a-b-c becomes c-b-a. Input with fewer
     * than three parts throws ArrayIndexOutOfBoundsException.
     */
    private String getDMYFormat( String date )
    {
        String dates[] = date.split( "-" );
        String month = dates[ 0 ];
        String day = dates[ 1 ];
        String year = dates[ 2 ];
        return year + "-" + day + "-" + month;
    }

    /**
     * The count is read from the cart on each call, the same list onBindViewHolder indexes by
     * position.
     */
    @Override
    public int getItemCount()
    {
        return cartHelp.getCart().getItems().size();
    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor, plus the per-row topHeight.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView( R.id.image )
        ImageView image;
        @BindView( R.id.llMain )
        LinearLayout llMain;
        @BindView( R.id.item_name )
        TextView itemName;
        @BindView( R.id.item_count )
        TextView itemCount;
        @BindView( R.id.date_lay )
        LinearLayout dateLay;
        @BindView( R.id.rlBottom )
        RelativeLayout rlBottom;
        @BindView( R.id.view_details )
        TextView viewDetails;
        @BindView( R.id.tvOutOfStock )
        TextView tvOutOfStock;
        @BindView( R.id.increase )
        TextView increase;
        @BindView( R.id.count_txt )
        TextView countTxt;
        @BindView( R.id.reduce )
        TextView reduce;
        @BindView( R.id.item_price )
        TextView itemPrice;
        @BindView( R.id.remove_button )
        TextView removeButton;
        @BindView( R.id.delivery_date )
        TextView deliveryDate;
        @BindView( R.id.delivery_address )
        TextView deliveryAddress;
        @BindView( R.id.hide_view )
        ImageView hideView;
        @BindView( R.id.top_veiw )
        FrameLayout topVeiw;
        @BindView( R.id.tv_date_picker )
        TextView tvDatePicker;
        @BindView( R.id.hidden_delivery_address )
        TextView hiddenDeliveryAddress;
        @BindView( R.id.action_submit )
        ImageView actionSubmit;
        @BindView( R.id.hidden_view )
        LinearLayout hiddenView;
        @BindView( R.id.tax_service_per_item )
        TextView tax_service_per_item;
        @BindView( R.id.tvMidnightDelivery )
        TextView tvMidnightDelivery;
        @BindView( R.id.tvNote )
        TextView tvNote;
        @BindView( R.id.cbMidnightDelivery )
        CheckBox cbMidnightDelivery;
        @BindView( R.id.etMsg )
        EditText etMsg;
        @BindView( R.id.tvMidnightHidden )
        TextView tvMidnightHidden;
        @BindView( R.id.tvNotApplicable )
        TextView tvNotApplicable;
        @BindView( R.id.rlDisabled )
        RelativeLayout rlDisabled;
        @BindView( R.id.rippleSaveNote )
        RippleView rippleSaveNote;
        /**
         * Height of topVeiw recorded when this row expands, reused as the target when it
         * collapses.
         */
        int topHeight;

        ViewHolder(View itemView )
        {
            super( itemView );
            // Binds every @BindView field from itemView, so a missing id fails here when the
            // holder is created.
            ButterKnife.bind( this, itemView );
        }
    }

}
