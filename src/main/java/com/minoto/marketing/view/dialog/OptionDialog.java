/*
 * Turns a string array into a vertical list of tappable option rows, with a title and a cancel
 * area. One of two layouts is chosen by dialogType. Each row gets an OptionItemClickListener
 * holding its index, and that listener reports taps to the shared OptionDialogListener and
 * dismisses. The cancel area calls clickCancelListener. The listener and content layout are
 * package-visible because OptionItemClickListener reads them.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别选择弹框
 */
public class OptionDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Passed as the parent view in each onOptionClick call.
     */
    LinearLayout contentLayout;

    protected TextView titleView;
    private LinearLayout cancelLayout;

    /**
     * Read at click time, not at build time, so setListener works even after the rows exist.
     */
    OptionDialogListener listener;

    /**
     * Filled in option order, so index i here is the view reported as position i.
     */
    private List<TextView> itemViews = new ArrayList<TextView>();

    private Context context;
    private String[] options;

    /**
     * Defaults to 0 when a constructor does not take a type.
     */
    private int dialogType; // 0:style1  1:sytle2

    /**
     * Each constructor sets its fields before calling initView, because initView reads options and
     * dialogType.
     */
    public OptionDialog(Context context, String[] items) {
        super(context);
        this.context = context;
        this.options = items;

        initView();
    }

    public OptionDialog(Context context, String[] items, OptionDialogListener listener) {
        super(context);
        this.context = context;
        this.options = items;
        this.listener = listener;

        initView();
    }

    public OptionDialog(Context context, String[] items, int dialogType) {
        super(context);
        this.context = context;
        this.options = items;
        this.dialogType = dialogType;

        initView();
    }

    public OptionDialog(Context context, String[] items, int dialogType, OptionDialogListener listener) {
        super(context);
        this.context = context;
        this.options = items;
        this.dialogType = dialogType;
        this.listener = listener;

        initView();
    }

    private void initView() {
        View view = null;
        // Type 0 inflates sd_style1_dialog and type 1 inflates sd_style2_dialog. Any other value
        // throws a RuntimeException during construction.
        if(dialogType == 0)
            view = LayoutInflater.from(context).inflate(R.layout.sd_style1_dialog, null);  // sd_style1_dialog
        else if(dialogType == 1)
            view = LayoutInflater.from(context).inflate(R.layout.sd_style2_dialog, null);  // sd_style2_dialog
        else throw new RuntimeException("dialogType not find");

        titleView = (TextView) view.findViewById(R.id.tvTitle);
        cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel);
        cancelLayout.setOnClickListener(this);

        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        // With null options, only the title and cancel area are shown.
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.sd_style1_dialog_item, null);
                TextView textView = (TextView) itemView.findViewById(R.id.tv);
                itemViews.add(textView);
                textView.setText(options[i]);
                // Rows in style 2 get black text. Style 1 keeps the item layout's own color.
                if(dialogType == 1) {
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                }
                // The captured index i becomes the position reported to the listener.
                itemView.setOnClickListener(new OptionItemClickListener(this, itemView, i));

                contentLayout.addView(itemView);
            }
        }

        setContentView(view);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setListener(OptionDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        Window window = getWindow();
        // For example, a 1080-pixel-wide screen gives 756. The window is placed at the bottom
        // before showing.
        window.getAttributes().width = (int) (ScreenUtils.getScreenWidth(context) * 0.7); // 屏幕宽度的0.7
        window.setGravity(Gravity.BOTTOM);
        show();
    }

    public List<TextView> getItemViews() {
        return itemViews;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_cancel:
                // With no listener, tapping cancel neither reports nor dismisses, so the dialog
                // stays open.
                if(listener != null) {
                    listener.clickCancelListener(v);
                    dismiss();
                }
                break;
        }

    }
}
