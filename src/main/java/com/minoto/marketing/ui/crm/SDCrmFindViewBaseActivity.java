/*
 * Base activity with lookup helpers that search for a view inside a container found by id, so the
 * same child id can be reached under different parent layouts; initViews does nothing.
 */
package com.minoto.marketing.ui.crm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.ui.base.BaseActivity;

public abstract class SDCrmFindViewBaseActivity extends BaseActivity{

	protected LinearLayout findLinearLayout(int id){
		return (LinearLayout)findViewById(id);
	}
	
	protected TextView findTextView(int layout_id,int textView_id){
		View layout=findViewById(layout_id);
		return (TextView) layout.findViewById(textView_id);
	}
	
	protected void setTextOf(int layout_id,int textView_id,String message)
	{
		View layout=findViewById(layout_id);
		TextView tv=(TextView) layout.findViewById(textView_id);
		tv.setText(message);
	}

	@Override
	protected void initViews() {
	}
	
	
}
