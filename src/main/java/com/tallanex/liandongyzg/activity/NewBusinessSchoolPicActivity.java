/*
 * Shows one image whose title and URL come in as intent extras, keeping a progress bar up until
 * Glide hands back either the loaded drawable or the error drawable. onCreate binds the views,
 * registers the activity with the application, sets the top bar title and only then calls init,
 * which starts the load. Both Glide callbacks hide the progress bar and reveal the image view, so
 * the spinner goes away on success and on failure alike.
 */
package com.tallanex.liandongyzg.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

public class NewBusinessSchoolPicActivity extends BaseActivity {

    @BindView(R.id.topbar)
    TopBarView mTopBar;
    @BindView(R.id.pic_image)
    ImageView pic_image;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    private Context context = this;

    private String title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_business_school_pic);
        // Binding must come before any view use, since the annotated fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        mTopBar.setActivity(this);
        InitApplication.getInstance().addActivity(this);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mTopBar.setTitle(title);
        // init reads the url field, so it has to run after the extras are read above.
        init();
    }


    public void init() {
        Glide.with(context)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        progressbar.setVisibility(View.GONE);
                        pic_image.setVisibility(View.VISIBLE);
                        pic_image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        progressbar.setVisibility(View.GONE);
                        pic_image.setVisibility(View.VISIBLE);
                        pic_image.setImageDrawable(errorDrawable);
                    }
                });
    }
}
