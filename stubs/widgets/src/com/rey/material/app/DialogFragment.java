// Replaces rey5137 Material (com.rey.material.app, not served by any registry): shows the dialog a Builder makes and
// hands its action clicks back to the Builder.
package com.rey.material.app;

import android.os.Bundle;
import android.view.View;

public class DialogFragment extends android.support.v4.app.DialogFragment {

    public interface Builder {

        Dialog build(android.content.Context context);

        void onPositiveActionClicked(DialogFragment fragment);

        void onNegativeActionClicked(DialogFragment fragment);
    }

    private Builder builder;

    public static DialogFragment newInstance(Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = builder.build(getActivity());
        dialog.positiveActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.onPositiveActionClicked(DialogFragment.this);
            }
        });
        dialog.negativeActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.onNegativeActionClicked(DialogFragment.this);
            }
        });
        return dialog;
    }
}
