/*
 * A settings row made by inflating app_setting_view into this FrameLayout. The title, a right-side
 * content text, a secondary title, two divider lines and an arrow are then filled from XML
 * attributes. After construction, setters put either text or a Glide-loaded image in the content
 * slot. Each of those setters hides the other view, so only one shows at a time. There is only the
 * two-argument constructor, so the view is created from XML or with an AttributeSet.
 */
package com.valmelia.housekeeping.merchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.valmelia.housekeeping.merchant.R;

public class AppSettingView extends FrameLayout {

    private TextView mContent;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mSubTitle;
    private View mArrow;
    private View mLine;
    private View mLine2;

    public AppSettingView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.app_setting_view, this);
        mTitle = findViewById(R.id.title);
        mContent = findViewById(R.id.content);
        mImage = findViewById(R.id.image);
        mSubTitle = findViewById(R.id.subtitle);
        mArrow = findViewById(R.id.arrow);
        mLine = findViewById(R.id.line);
        mLine2 = findViewById(R.id.line2);


        // All attributes are read here before the single recycle at the end, so no read may move
        // below ta.recycle().
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppSettingView);
        // A missing title attribute clears any text set in the layout file to an empty string.
        String title = ta.getString(R.styleable.AppSettingView_title);
        if (title == null) {
            mTitle.setText("");
        } else
            mTitle.setText(title);

        // A positive maxwidth sets the title to that exact width, not a maximum. The cast needs
        // the title to sit directly in a ConstraintLayout in the inflated layout.
        int maxwidth = ta.getDimensionPixelOffset(R.styleable.AppSettingView_maxwidth, 0);
        if (maxwidth > 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitle.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = maxwidth;
                mTitle.setLayoutParams(layoutParams);
            }
        }

        // The subtitle attribute fills the content view, not mSubTitle; the title_end attribute
        // below fills mSubTitle.
        String content = ta.getString(R.styleable.AppSettingView_subtitle);
        if (content == null)
            mContent.setText("");
        else
            mContent.setText(content);

        int contentColor = ta.getColor(R.styleable.AppSettingView_content_color, Color.parseColor("#888888"));
        mContent.setTextColor(contentColor);


        String subtitle = ta.getString(R.styleable.AppSettingView_title_end);
        if (subtitle == null)
            mSubTitle.setText("");
        else
            mSubTitle.setText(subtitle);

        int titleColor = ta.getColor(R.styleable.AppSettingView_title_end_color, Color.parseColor("#999999"));
        mSubTitle.setTextColor(titleColor);

        // Both divider lines and the arrow default to false, so each stays GONE unless its
        // attribute is set to true.
        boolean line = ta.getBoolean(R.styleable.AppSettingView_line, false);
        if (line)
            mLine.setVisibility(View.VISIBLE);
        else
            mLine.setVisibility(View.GONE);

        boolean line2 = ta.getBoolean(R.styleable.AppSettingView_line2, false);
        if (line2)
            mLine2.setVisibility(View.VISIBLE);
        else
            mLine2.setVisibility(View.GONE);

        boolean arrow = ta.getBoolean(R.styleable.AppSettingView_arrow, false);
        if (arrow)
            mArrow.setVisibility(View.VISIBLE);
        else
            mArrow.setVisibility(View.GONE);

        ta.recycle();

    }


    /**
     * Shows the text and hides the image, which undoes any earlier setImage.
     */
    public void setContent(String content) {
        mContent.setVisibility(VISIBLE);
        mImage.setVisibility(GONE);
        mContent.setText(content);
    }

    public void setContentColor(int color) {
        mContent.setTextColor(color);
    }

    /**
     * Hides the text and loads the image asynchronously; Glide.with(getContext()) ties the request
     * to that context's lifecycle.
     */
    public void setImage(String image) {
        mContent.setVisibility(GONE);
        mImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(image).into(mImage);
    }

    /**
     * A null value is ignored and the previous text stays; any other value also makes the view
     * visible.
     */
    public void setSubTitle(String content) {
        if (content == null)
            return;
        mSubTitle.setVisibility(VISIBLE);
        mSubTitle.setText(content);
    }

    public void setSubTitleColor(int color) {
        mSubTitle.setTextColor(color);
    }

    /**
     * A null title is ignored, unlike init, which turns a missing title into an empty string.
     */
    public void setTitle(String title) {
        if (title == null)
            return;
        mTitle.setText(title);
    }

    /**
     * Gives callers the content TextView itself, for changes the setters don't cover.
     */
    public TextView getContent() {
        return mContent;
    }
}
