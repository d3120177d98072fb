// Stand-in for com.gturedi.views.StatefulLayout: a layout that shows its content or one of the
// states loading, empty, error, offline and custom.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps the content children declared in XML. A state hides them and shows, centred, a spinner
 * or an image, a message and a retry button. The state views are built in code; their texts and
 * images are the app's resources named stfEmptyMessage, stfErrorMessage, stfOfflineMessage,
 * stfButtonText, stf_ic_empty, stf_ic_error and stf_ic_offline.
 */
public class StatefulLayout extends LinearLayout {
    private LinearLayout stateView;
    private ProgressBar progress;
    private ImageView image;
    private TextView message;
    private Button button;

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds the state views after the content children. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Context context = getContext();
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setPadding(padding, padding, padding, padding);
        stateView.setVisibility(GONE);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding, 0, padding);
        button = new Button(context);
        button.setText(text("stfButtonText"));
        stateView.addView(progress);
        stateView.addView(image);
        stateView.addView(message);
        stateView.addView(button);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        setContentVisible(true);
    }

    public void showLoading() {
        setContentVisible(false);
        progress.setVisibility(VISIBLE);
        image.setVisibility(GONE);
        message.setVisibility(GONE);
        button.setVisibility(GONE);
    }

    /**
     * The argument names what is loading ("news", "main", ...), for which a shimmer skeleton
     * would be drawn; the stand-in shows the same spinner for all.
     */
    public void showLoading(String what) {
        showLoading();
    }

    public void showEmpty() {
        showEmpty(text("stfEmptyMessage"));
    }

    public void showEmpty(String emptyMessage) {
        showState(drawable("stf_ic_empty"), emptyMessage, null);
    }

    /** Shows the error state, with a retry button when a listener is given. */
    public void showError(OnClickListener retryListener) {
        showState(drawable("stf_ic_error"), text("stfErrorMessage"), retryListener);
    }

    /** Shows the offline state, with a retry button when a listener is given. */
    public void showOffline(OnClickListener retryListener) {
        showState(drawable("stf_ic_offline"), text("stfOfflineMessage"), retryListener);
    }

    public void showCustom(CustomStateOptions options) {
        showState(options.imageRes, options.message, null);
    }

    private void showState(int imageRes, String text, OnClickListener retryListener) {
        setContentVisible(false);
        progress.setVisibility(GONE);
        image.setImageResource(imageRes);
        image.setVisibility(imageRes == 0 ? GONE : VISIBLE);
        message.setText(text);
        message.setVisibility(text == null ? GONE : VISIBLE);
        button.setOnClickListener(retryListener);
        button.setVisibility(retryListener == null ? GONE : VISIBLE);
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
        stateView.setVisibility(visible ? GONE : VISIBLE);
    }

    private String text(String name) {
        return getResources().getString(
                getResources().getIdentifier(name, "string", getContext().getPackageName()));
    }

    private int drawable(String name) {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }
}
