/*
 * Shows one of three overlay panels, empty, loading or error, centred over a ListView. Each show
 * method sets state and calls updateView, which inflates the panels on first use, writes their
 * message texts, wraps them once in a centred RelativeLayout added to the list's parent, and then
 * makes only the panel for the current state visible. The loading panel's image spins while
 * loading, and its animation is cancelled when another state is shown.
 */
package com.minoto.marketing.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minoto.marketing.R;

/**
 * listView控件的状态管理
 ***/
public class ListStatusManager {

    /**
     * State codes that updateView switches on; state starts as LOADING.
     */
    private static final int EMPTY = 1;
    private static final int LOADING = 2;
    private static final int ERROR = 3;

    private int state = LOADING;

    private ViewGroup emptyView;
    private ViewGroup loadingView;
    private ViewGroup errorView;

    private Context context;
    private String errorText = "网络不稳定，请重新加载";
    private String emptyText = "暂无相关数据";
    private String loadingText = "请稍等...";

    private LayoutInflater inflater;

    private int loadingTextId;
    private int errorTextId;
    private int emptyTextId;

    private int loadingImageId;

    /**
     * Set once the panels have been added to the list's parent, so later updates never add a
     * second wrapper.
     */
    private boolean attached;

    private ListView listView;
    private View.OnClickListener loadingClickListener;
    private View.OnClickListener errorClickListener;
    private View.OnClickListener emptyClickListener;

    /**
     * Button ids looked up inside each inflated panel; a button is shown only when its click flag
     * is on, its id is positive and a listener is set, and is hidden otherwise.
     */
    private int loadingButtonId = R.id.buttonLoading;
    private int errorButtonId = R.id.buttonError;
    private int emptyButtonId = R.id.buttonEmpty;

    private boolean emptyClickEnabled = true;
    private boolean loadingClickEnabled = true;
    private boolean errorClickEnabled = true;

    private Animation loadingAnimation;

    public ListStatusManager(Context context, ListView listView) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.listView = listView;
    }

    private void updateView() {
        ensureViews();
        refreshTexts();

        // The wrapper carries RelativeLayout parameters with centring rules, which take effect
        // when the list's parent is a RelativeLayout; the parent must be a ViewGroup for the cast
        // to succeed.
        if (!attached) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            rlp.addRule(RelativeLayout.CENTER_VERTICAL);
            RelativeLayout rl = new RelativeLayout(this.context);
            rl.setLayoutParams(rlp);
            if (emptyView != null) rl.addView(emptyView);
            if (loadingView != null) rl.addView(loadingView);
            if (errorView != null) rl.addView(errorView);
            attached = true;
            ((ViewGroup) listView.getParent()).addView(rl);
        }

        if (listView != null) {

            // Looks up the image inside loadingView, so each manager uses its own spinner and
            // context need not be an Activity.
            final View imageViewLoading = loadingImageId > 0 && loadingView != null ? loadingView.findViewById(loadingImageId)
                    : null;

            switch (state) {
                case EMPTY:
                    if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
                    if (errorView != null) errorView.setVisibility(View.GONE);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (imageViewLoading != null && imageViewLoading.getAnimation() != null) imageViewLoading.getAnimation().cancel();
                    }
                    break;
                case ERROR:
                    if (emptyView != null) emptyView.setVisibility(View.GONE);
                    if (errorView != null) errorView.setVisibility(View.VISIBLE);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (imageViewLoading != null && imageViewLoading.getAnimation() != null) imageViewLoading.getAnimation().cancel();
                    }
                    break;
                case LOADING:
                    if (emptyView != null) emptyView.setVisibility(View.GONE);
                    if (errorView != null) errorView.setVisibility(View.GONE);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                        // A custom loadingAnimation takes precedence; otherwise a new rotation is
                        // created on each call.
                        if (loadingAnimation != null && imageViewLoading != null) {
                            imageViewLoading.startAnimation(loadingAnimation);
                        } else
                        if (imageViewLoading != null) {
                            imageViewLoading.startAnimation(createRotateAnimation());
                        }
                    }
                    break;
            }
        }
    }

    private void refreshTexts() {
        // Texts are written only for positive view ids; ensureViews has already supplied default
        // ids and inflated the panels before these lookups run.
        if (emptyTextId > 0 && emptyText != null) {
            TextView textViewMessage = (TextView) emptyView.findViewById(emptyTextId);
            textViewMessage.setText(emptyText);
        }
        if (loadingTextId > 0 && loadingText != null) {
            TextView textViewMessage = (TextView) loadingView.findViewById(loadingTextId);
            textViewMessage.setText(loadingText);
        }
        if (errorTextId > 0 && errorText != null) {
            TextView textViewMessage = (TextView) errorView.findViewById(errorTextId);
            textViewMessage.setText(errorText);
        }
    }

    private void ensureViews() {
        // Each panel is inflated once with no parent, and its message view id defaults to
        // R.id.textViewMessage unless one was set earlier.
        if (emptyView == null) {
            emptyView = (ViewGroup) inflater.inflate(R.layout.view_empty, null);
            if (emptyTextId <= 0) {
                emptyTextId = R.id.textViewMessage;
            }
            if (emptyClickEnabled && emptyButtonId > 0 && emptyClickListener != null) {
                final View button = emptyView.findViewById(emptyButtonId);
                if (button != null) {
                    button.setOnClickListener(emptyClickListener);
                    button.setVisibility(View.VISIBLE);
                }
            } else
            if (emptyButtonId > 0) {
                // Without a usable listener the button is hidden; the layout must contain a view
                // with this id, because the lookup result is used directly.
                emptyView.findViewById(emptyButtonId).setVisibility(View.GONE);
            }
        }
        if (loadingView == null) {
            loadingView = (ViewGroup) inflater.inflate(R.layout.view_loading, null);
            // The spinner id is always set to R.id.imageViewLoading when the loading panel is
            // inflated.
            loadingImageId = R.id.imageViewLoading;
            if (loadingTextId <= 0) {
                loadingTextId = R.id.textViewMessage;
            }
            if (loadingClickEnabled&& loadingButtonId > 0 && loadingClickListener != null) {
                final View button = loadingView.findViewById(loadingButtonId);
                if (button != null) {
                    button.setOnClickListener(loadingClickListener);
                    button.setVisibility(View.VISIBLE);
                }
            } else
            if (loadingButtonId > 0) {
                loadingView.findViewById(loadingButtonId).setVisibility(View.GONE);
            }
        }
        if (errorView == null) {
            errorView = (ViewGroup) inflater.inflate(R.layout.view_error, null);
            if (errorTextId <= 0) {
                errorTextId = R.id.textViewMessage;
            }
            if (errorClickEnabled && errorButtonId > 0 && errorClickListener != null) {
                final View button = errorView.findViewById(errorButtonId);
                if (button != null) {
                    button.setOnClickListener(errorClickListener);
                    button.setVisibility(View.VISIBLE);
                }
            } else
            if (errorButtonId > 0) {
                errorView.findViewById(errorButtonId).setVisibility(View.GONE);
            }
        }
    }

    /**
     * One full clockwise turn about the view's centre every 1.5 seconds at constant speed,
     * repeated until cancelled.
     */
    private static Animation createRotateAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        return rotateAnimation;
    }

    /**
     * Hides every panel without changing state, so the next show call decides visibility again.
     */
    public void hideAll() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        if (errorView != null) errorView.setVisibility(View.GONE);
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    public void setRetryListener(View.OnClickListener onClickListener) {
        // Attaches the listener to the whole error panel, not to its button; errorView is created
        // only by updateView, so a show method must run first or errorView is still null.
        errorView.setOnClickListener(onClickListener);
    }

    //加载列表中...
    public void  showLoading(){
        // Each show method only changes state and redraws; repeated calls are harmless because the
        // panels are built and attached once.
        state=LOADING;
        updateView();
    }

    //没有加载到任何列表数据
    public void showEmpty(){
        state=EMPTY;
        updateView();
    }

    //加载出现错误(网络异常等)
    public void showError(){
        state=ERROR;
        updateView();
    }

}
