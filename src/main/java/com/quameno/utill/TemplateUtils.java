/*
 * Binds a template card view to a LibraryObject holding an image URL and a description. setupItem
 * resets the card to its front side, loads the image through the shared Picasso cache and fills
 * the full description. It then wires two clicks that flip the card between front and back by
 * running a FlipAnimation on the root layout.
 */
package com.quameno.utill;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.R;

import me.biubiubiu.justifytext.library.JustifyTextView;

public class TemplateUtils {
    
    /**
     * Value holder with no setters, and setupItem reads both of its fields.
     */
    public static class LibraryObject {

        private String templateImgUrl, templateDescription;
        
        public LibraryObject(String url, String description) {
            this.templateImgUrl = url;
            this.templateDescription = description;
        }
        
        public String getTemplateImgUrl() {
            return this.templateImgUrl;
        }
        
        public String getTemplateDescription() {
            return this.templateDescription;
        }
    }
    
    public static void setupItem(Context context, View view, TemplateUtils.LibraryObject libraryObject) {

        final FrameLayout root_layout = (FrameLayout) view.findViewById(R.id.root_layout);
        final ImageView imageView = (ImageView) view.findViewById(R.id.ivTemplate);

        final RelativeLayout back_side = (RelativeLayout) view.findViewById(R.id.infoLayout);
        final RelativeLayout front_side = (RelativeLayout) view.findViewById(R.id.rltemplate);
        final RelativeLayout openInfo = (RelativeLayout) view.findViewById(R.id.rlInfo);
        final RippleView rippleCloseInfo = (RippleView) view.findViewById(R.id.rippleClose);

        final TextView tvDescriptionShort = (TextView) view.findViewById(R.id.tvDescription);
        final JustifyTextView tvDescriptionFull = (JustifyTextView) view.findViewById(R.id.tvFullDescription);

        // Resets the card to its front side on each bind, whatever flip state the view was left
        // in.
        back_side.setVisibility(View.GONE);
        front_side.setVisibility(View.VISIBLE);

        // The URL goes through CommonMethods.getFormattedImageUrl before the image is loaded into
        // ivTemplate.
        PicassoBigCache.INSTANCE.getPicassoBigCache(context)
                .load(CommonMethods.getFormattedImageUrl(libraryObject.getTemplateImgUrl())).into(imageView);

        tvDescriptionFull.setText(libraryObject.getTemplateDescription());
        openInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opening always plays the forward front-to-back flip, even if the back is already
                // showing.
                FlipAnimation flipAnimation = new FlipAnimation(front_side, back_side);
                root_layout.startAnimation(flipAnimation);
            }
        });
        rippleCloseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlipAnimation flipAnimation = new FlipAnimation(front_side, back_side);
                // When the back is showing, front is GONE, so the flip is reversed to return to
                // the front; otherwise the same forward flip as opening is played.
                if (front_side.getVisibility() == View.GONE) {
                    flipAnimation.reverse();
                }
                root_layout.startAnimation(flipAnimation);
            }
        });
    }
}
