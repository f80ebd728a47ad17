/*
 * About screen that shows the installed app's version name and offers a method that opens the user
 * protocol screen.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 
 * @Description: 设置-关于
 */
public class SDAboutActivity extends BaseActivity{
	
	
	/**
	 * Looks up this package's info and returns its versionName. A null or empty name returns "".
	 * If the lookup throws, the trace is printed and the initial "" is returned.
	 */
	public String getAppVersion(Context context)
	{
		PackageInfo packageInfo = null;
		String version = "";
		try
		{
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			version = packageInfo.versionName;
			if (version == null || version.length() <= 0)
			{
				return "";
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return version;
	}
	
	public void userProtocol(View v)
	{
		startActivity(new Intent(SDAboutActivity.this, UserProtocolActivity.class));
	}
	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.abouts));
		TextView tv_version =(TextView) findViewById(R.id.tv_version);
		tv_version.setText("当前客户端版本：" + getAppVersion(SDAboutActivity.this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_about;
	}

	

}
