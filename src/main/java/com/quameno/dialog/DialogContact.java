/*
 * Presents a small dialog that lets the user dial a support number or open a WhatsApp chat, then
 * closes itself. Both constructors run initView, which inflates the layout, sets the two icons and
 * wires three ripple buttons whose actions run only after their ripple completes. Only the
 * constructor that takes a listener registers the dialog as its own dismiss listener, so
 * OnDismissActionListener fires on every dismissal, including the ones that follow launching a
 * call or a chat. getLocalBitmapUri separately writes a bitmap to a PNG file in the app's external
 * pictures folder and returns a file Uri for it.
 */
package com.quameno.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.utill.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DialogContact extends Dialog implements DialogInterface.OnDismissListener {

    private Context context;
    private View viewContact = null;
    private LinearLayout llwhatsapp, llCall;
    private ImageView ivWhatsapp, ivCall, ivClose;
    private RippleView rippleClose, rippleCall, rippleWhatsapp;
    private OnDismissActionListener listener;

    /**
     * No dismiss listener is registered on this path, so onDismiss never runs for dialogs built
     * here.
     */
    public DialogContact(@NonNull Context mContext) {
        super(mContext);
        context = mContext;
        initView();

    }

    public DialogContact(@NonNull Context mContext, OnDismissActionListener listener) {
        super(mContext);
        context = mContext;
        this.listener = listener;
        setOnDismissListener(this);
        initView();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onDismissAction();
        }
    }

    /**
     * Any exception while building the view is reported through BaseActivity instead of being
     * thrown, so a failure part-way leaves the remaining buttons unwired.
     */
    private void initView() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            viewContact = getLayoutInflater().inflate(R.layout.contact_phone_whatsapp, null);
            setContentView(viewContact);
            ivClose = (ImageView) viewContact.findViewById(R.id.ivClose);
            ivWhatsapp = (ImageView) viewContact.findViewById(R.id.ivWhatsapp);
            ivCall = (ImageView) viewContact.findViewById(R.id.ivCall);
            llCall = (LinearLayout) viewContact.findViewById(R.id.llCall);
            llwhatsapp = (LinearLayout) viewContact.findViewById(R.id.llwhatsapp);
            rippleClose = (RippleView) viewContact.findViewById(R.id.rippleClose);
            rippleCall = (RippleView) viewContact.findViewById(R.id.rippleCall);
            rippleWhatsapp = (RippleView) viewContact.findViewById(R.id.rippleWhatsapp);

            Drawable whatsappIcon = ContextCompat.getDrawable(context, R.drawable.wtsapp);
            ivWhatsapp.setImageDrawable(whatsappIcon);
            Drawable callIcon = ContextCompat.getDrawable(context, R.drawable.call);
            ivCall.setImageDrawable(callIcon);

            rippleClose.setOnClickListener(view -> rippleClose.setOnRippleCompleteListener(
                    rippleView -> dismiss()
            ));
            rippleCall.setOnClickListener(view -> rippleCall.setOnRippleCompleteListener(
                    rippleView -> {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call itself.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        // A fixed fallback number is used whenever the configured service number
                        // is an empty string.
                        callIntent.setData(Uri.parse("tel:" + (Constant.ADMIN_SERVICE_NUMBER.isEmpty() ? "+15550100000" : Constant.ADMIN_SERVICE_NUMBER)));
                        // A missing dialer app is only logged, and the dialog still closes below.
                        try {
                            context.startActivity(callIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        // The isShowing check lets the dialog close only when it is still on
                        // screen by the time the ripple finishes.
                        if (isShowing())
                            dismiss();
                    }
            ));
            rippleWhatsapp.setOnClickListener(view -> rippleWhatsapp.setOnRippleCompleteListener(
                    rippleView -> {
                        openWhatsapp();
                        if (isShowing())
                            dismiss();
                    }
            ));

        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }

    }


    /**
     * The chat link carries the phone number and the message from string resources as query
     * parameters, and ACTION_VIEW hands it to whichever app handles the link; any failure,
     * including no handler, is logged and swallowed.
     */
    public void openWhatsapp() {
        try {
            String strMsg = context.getString(R.string.whatsapp_msg);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + (Constant.ADMIN_WHATSAPP_NUMBER.isEmpty() ? "+15550100000" : Constant.ADMIN_WHATSAPP_NUMBER) + "&text=" + strMsg));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The current time in milliseconds goes into the file name so each call writes a new file; the
     * quality value of 90 has no effect for lossless PNG, and an IOException makes the method
     * return null.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Invoked from onDismiss only when the listener was supplied through the second constructor.
     */
    public interface OnDismissActionListener {
        void onDismissAction();
    }

}
