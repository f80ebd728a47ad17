package com.minoto.marketing.ui.crm;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.util.ScreenUtils;
import com.minoto.marketing.view.wheel.ArrayWheelAdapter;
import com.minoto.marketing.view.wheel.OnWheelChangedListener;
import com.minoto.marketing.view.wheel.OnWheelScrollListener;
import com.minoto.marketing.view.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SexPickerPopup extends PopupWindow implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {

    private Context context;
    private SexPickerListener listener;
    private WheelView sexWheel;
    private Button confirmButton, cancelButton;
    private TextView titleView;
    private LinearLayout container;

    private List<String> sexList;

    public SexPickerPopup(Context context, SexPickerListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private List<String> loadSexOptions () {
        DictionaryDao dictionaryDao = new DictionaryDao(context);
        List<SDDictionaryEntity> sdDictionaryEntities = dictionaryDao.findByCode("sex");
        List<String> sexStringList = new ArrayList<>();
        if(sdDictionaryEntities!=null&&sdDictionaryEntities.size()>0)
            for(int i=0;i<sdDictionaryEntities.size();i++) {
                sexStringList.add(sdDictionaryEntities.get(i).getdictName());
            }
        return sexStringList;
    }

    protected void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sd_sex_picker, null);
        container = (LinearLayout) view.findViewById(R.id.sex_picker_container);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        container.setVisibility(View.VISIBLE);
        if (container != null) {
            confirmButton = (Button) view.findViewById(R.id.bt_confirm);
            cancelButton = (Button) view.findViewById(R.id.bt_cancel);
            confirmButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);

            sexWheel = (WheelView) view.findViewById(R.id.sex);

            sexWheel.setVisibleItems(3);
            sexWheel.setCyclic(false);
            sexWheel.addChangingListener((OnWheelChangedListener) this);

            sexList = loadSexOptions();
            sexWheel.setAdapter(new ArrayWheelAdapter<>(sexList.toArray(new String[sexList.size()])));
            sexWheel.setCurrentItem(0);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new BitmapDrawable());
            setContentView(view);
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    protected void dismissPicker() {
        dismiss();
    }
    @Override
    public void onScrollingFinished(WheelView wheel) {
        int wheelId = wheel.getId();
        switch (wheelId) {
            case R.id.year:
                String year = sexList.get(wheel.getCurrentItem());
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismissPicker();
        } else {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    String year = sexList.get(sexWheel.getCurrentItem());
                    listener.onConfirm(year);
                    dismissPicker();
                    break;
                case R.id.bt_cancel:
                    dismissPicker();
                    listener.onCancel();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        super.showAtLocation(view, gravity, x, ScreenUtils.getBottomOffset(context));
    }
}
