/*
 * Builds the dialog in code as a FrameLayout holding a centred full-width image and a button in
 * the top end corner. Clicks go to whichever AdOnClickListener is set when the click happens, so
 * the listener may be set after construction or not at all. setUrl fills the image asynchronously.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Full-picture ad dialog. Tapping the picture calls enterClick. The start-up ad (isStartUp true)
 * shows a "跳过" button that closes the ad and calls quickClick; the home ad shows a close button
 * that calls closeClick.
 */
public class AdPopUpDialog extends Dialog {

    private ImageView mImageView;
    private AdOnClickListener mListener;

    public AdPopUpDialog(Context context, int theme, boolean isStartUp) {
        super(context, theme);
        FrameLayout root = new FrameLayout(context);
        mImageView = new ImageView(context);
        // FIT_CENTER with adjusted view bounds keeps the picture's aspect ratio while the view
        // matches the dialog's width and its height follows the picture.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setAdjustViewBounds(true);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.enterClick();
                }
            }
        });

        TextView button = new TextView(context);
        // Padding is 8 dp vertically and 16 dp horizontally, converted to pixels with the screen
        // density.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setTextColor(Color.WHITE);
        // 0x80000000 is black at about half opacity, so the picture shows through behind the
        // button.
        button.setBackgroundColor(0x80000000);
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (isStartUp) {
            // 跳过：关闭广告后继续启动
            button.setText("跳过");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before quickClick, so it goes away even when no listener
                    // is set.
                    dismiss();
                    if (mListener != null) {
                        mListener.quickClick();
                    }
                }
            });
        } else {
            button.setText("×");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This button does not dismiss the dialog; closing the home ad is left to
                    // closeClick.
                    if (mListener != null) {
                        mListener.closeClick();
                    }
                }
            });
        }
        setContentView(root);
    }

    /** Loads the ad picture from the network. */
    public void setUrl(String url) {
        // Picasso fetches and caches the picture off the main thread and sets it on the image view
        // when it arrives.
        Picasso.with(getContext()).load(url).into(mImageView);
    }

    public void setAdOnClickListener(AdOnClickListener listener) {
        mListener = listener;
    }

    public interface AdOnClickListener {
        /** The picture was tapped. */
        void enterClick();

        /** The close button was tapped. */
        void closeClick();

        /** The start-up ad was skipped. */
        void quickClick();
    }
}
