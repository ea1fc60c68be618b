/*
 * Shows the user's bouquet image with a play toggle, and shares either a link or a GIF file. The
 * layout is inflated into the base activity's content area, and a holder binds its four views.
 * Click listeners on the play icon and on the image view flip the shared isPlaying flag to swap
 * between the still bitmap and an animation loaded by Glide. Constant.dontCreateGif picks the mode
 * for both playback and sharing: when it is true the GIF is a remote path formatted into a URL,
 * otherwise it is Constant.gifUri. Sharing goes ahead only when the message is non-empty.
 */
package com.quameno.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.utill.AppData;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.bumptech.glide.Glide;

public class ShareActivity extends BaseActivity {
    ViewHolder viewHolder;
    Bitmap mBitmap;
    /**
     * True while the image view shows the animation; both click listeners read and reset it.
     */
    boolean isPlaying=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setTitle(getString(R.string.share_gif));
        setLeftNav(R.drawable.back_dark);
        setHeaderOnClick(v -> onBackPressed());
    }

    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
    }

    private void initViews() {

        View view = LayoutInflater.from(this).inflate(R.layout.activity_share, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        setgifInitialImage();
        // Acts only while the icon is visible, and hides it first, so after one tap only the image
        // view's listener can bring the icon back.
        viewHolder.gif_icon.setOnClickListener(v -> {
            if(viewHolder.gif_icon.getVisibility()==View.VISIBLE)
            {
                viewHolder.gif_icon.setVisibility(View.GONE);
                if(Constant.dontCreateGif)
                {
                    // In link mode, stopping restores the bouquet's still bitmap, and starting
                    // loads the formatted remote URL.
                    if(isPlaying)
                    {
                        isPlaying=false;
                        viewHolder.gif_view.setImageBitmap(null);
                        viewHolder.gif_view.setImageBitmap(MainApplication.getInstance().userBouquet.getmBitmap());
                    }
                    else
                    {
                        isPlaying=true;
                        viewHolder.gif_view.setImageBitmap(null);
                        playgif(CommonMethods.getFormattedImageUrl(MainApplication.getInstance().userBouquet.getGifPath()));
                    }
                }
                else
                {
                    // In file mode, stopping only clears the image view and does not put the still
                    // bitmap back.
                    if(isPlaying)
                    {
                        isPlaying=false;
                        viewHolder.gif_view.setImageBitmap(null);
                    }
                    else
                    {
                        isPlaying = true;
                        // When gifUri is null nothing is loaded, but the flag is still set to
                        // true.
                        if (Constant.gifUri != null) {
                            playgif(Constant.gifUri);
                        }
                    }
                }
            }
        });
        viewHolder.shareButton.setOnClickListener(v -> {
            validateAndShare();
        });

        viewHolder.gif_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reacts only after the icon has been hidden: it stops any playback, restores the
                // bitmap if one exists, and shows the icon again.
                if(viewHolder.gif_icon.getVisibility()==View.GONE)
                {
                    if(isPlaying)
                    {
                        isPlaying= false;
                        viewHolder.gif_view.setImageBitmap(null);
                        if(MainApplication.getInstance().userBouquet.getmBitmap()!=null)
                        {
                            viewHolder.gif_view.setImageBitmap(MainApplication.getInstance().userBouquet.getmBitmap());
                        }
                    }
                    viewHolder.gif_icon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void validateAndShare() {
        try {

            // Only an empty message is rejected; a message of just spaces, such as "  ", is not
            // equal to "" and passes.
            if (viewHolder.etMessage.getText().toString().equalsIgnoreCase("")) {
                showSnack(R.string.blank_message, true);
                return;
            }

            shareGif();

        } catch (Exception e) {
            // Any failure is reported through the base activity instead of being thrown, so the
            // screen stays open.
            BaseActivity.reportException(e);
        }


    }

    private void shareGif() {
        try {
            // Link mode sends plain text with the message as the subject and the URL as the body.
            // File mode sends only the GIF stream, without the message.
            if(Constant.dontCreateGif)
            {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, viewHolder.etMessage.getText().toString());
                // The path is read through AppData here, while playback reads it through
                // MainApplication.
                share.putExtra(Intent.EXTRA_TEXT, CommonMethods.getFormattedImageUrl(AppData.getInstance().userBouquet.getGifPath()));
                startActivity(Intent.createChooser(share, "Share link!"));
            }
            else
            {
                // With no gifUri nothing is sent, and the user gets no feedback.
                if (Constant.gifUri != null) {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/gif");
                    intent.putExtra(Intent.EXTRA_STREAM, Constant.gifUri);
                    startActivity(Intent.createChooser(intent, "Share GIF"));
                }
            }

        } catch (Exception e) {
            BaseActivity.reportException(e);
        }
    }

    static class ViewHolder {
        @BindView(R.id.gif_icon)
        ImageView gif_icon;
        @BindView(R.id.gif_view)
        ImageView gif_view;
        @BindView(R.id.share_btn)
        TextView shareButton;

        @BindView(R.id.et_message)
        EditText etMessage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Shows the bouquet's bitmap when one exists; otherwise the image view keeps whatever the
     * layout gave it.
     */
    private void setgifInitialImage()
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        options.inSampleSize = 2;
        if(MainApplication.getInstance().userBouquet.getmBitmap()!=null)
        {
            viewHolder.gif_view.setImageBitmap(MainApplication.getInstance().userBouquet.getmBitmap());
        }

    }

    /**
     * Glide loads asynchronously into the image view and is tied to this activity's lifecycle;
     * this overload takes the file Uri, and the next takes the formatted URL string.
     */
    private void playgif(Uri gifUri)
    {
        Glide.with(this).load(gifUri).into(viewHolder.gif_view);
    }
    private void playgif(String url)
    {
        Glide.with(this).load(url).into(viewHolder.gif_view);
    }
}
