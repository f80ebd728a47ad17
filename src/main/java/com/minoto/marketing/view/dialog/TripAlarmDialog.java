/*
 * Reminder dialog showing a title, the content and the current time with its weekday. It cannot be
 * dismissed with back. Its three clickable parts each get a listener holding this dialog: the ok
 * button dismisses, the close button also cancels the reminder, and a tap on the main layout opens
 * the target activity. targetClassName, context and id are package-visible for those listeners.
 */
package com.minoto.marketing.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TripAlarmDialog extends BaseDialog{

    private String title;
    private String content;
    String targetClassName;
    Context context;

    long id;

    public TripAlarmDialog(Context context, String title, String content,long id, String targetClassName) {
        super(context);

        this.context = context;
        this.title = title;
        this.content = content;
        this.targetClassName = targetClassName;
        this.id = id;

        // Makes the three listeners the ways to close it.
        setCancelable(false);

        initView();
    }

    private void initView()
    {
        // The time line formats now as "yyyy-MM-dd HH:mm". The date part before the space is
        // passed to DateUtil.getWeekDay, and the weekday is appended in parentheses.
        View view = LayoutInflater.from(context).inflate(R.layout.sd_trip_alerm_dialog_layout, null);
        ((TextView)view.findViewById(R.id.tv_trip_alerm_title)).setText(title);
        ((TextView)view.findViewById(R.id.tv_trip_alerm_time)).
                setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())+ " ("+ DateUtil.getWeekDay(context, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()).split(" ")[0])+")");
        ((TextView)view.findViewById(R.id.tv_trip_alerm_content)).setText(content);
        ((Button)view.findViewById(R.id.btn_ok)).setOnClickListener(new TripAlarmOkListener(this));
        ((Button)view.findViewById(R.id.btn_close_remind)).setOnClickListener(new TripAlarmCloseListener(this));
        ((LinearLayout)view.findViewById(R.id.ll_trip_alerm_layout)).setOnClickListener(new TripAlarmOpenListener(this));


        setContentView(view);
    }

}
