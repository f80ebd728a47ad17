// Replaces rey5137 Material (com.rey.material.app, not served by any registry): a dialog with a content view and
// positive/negative action buttons, built from android.app.Dialog.
package com.rey.material.app;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Dialog extends android.app.Dialog {

    private final FrameLayout contentFrame;
    private final Button positiveButton;
    private final Button negativeButton;

    public Dialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        contentFrame = new FrameLayout(context);
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.END);
        negativeButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        positiveButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        actions.addView(negativeButton);
        actions.addView(positiveButton);
        root.addView(actions, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setContentView(root);
    }

    Dialog contentView(View view) {
        contentFrame.removeAllViews();
        contentFrame.addView(view);
        return this;
    }

    Dialog positiveAction(CharSequence text) {
        positiveButton.setText(text);
        positiveButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    Dialog negativeAction(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    Dialog positiveActionClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        return this;
    }

    Dialog negativeActionClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Describes a dialog for a DialogFragment: its actions, and what a click on each does
     * (by default, dismiss the fragment).
     */
    public static class Builder implements DialogFragment.Builder {

        /** Kept from the caller; the stand-in builds its views in code and uses no style. */
        protected int mStyleId;
        private CharSequence positiveText;
        private CharSequence negativeText;

        public Builder(int styleId) {
            mStyleId = styleId;
        }

        public Builder positiveAction(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeAction(CharSequence text) {
            negativeText = text;
            return this;
        }

        @Override
        public Dialog build(Context context) {
            Dialog dialog = onBuild(context);
            dialog.positiveAction(positiveText);
            dialog.negativeAction(negativeText);
            return dialog;
        }

        protected Dialog onBuild(Context context) {
            return new Dialog(context);
        }

        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        @Override
        public void onNegativeActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }
    }
}
