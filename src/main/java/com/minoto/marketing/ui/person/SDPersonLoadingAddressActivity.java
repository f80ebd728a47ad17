/*
 * Shows a screen titled for scanning a code to download the client, with a back icon and the
 * download image set into the layout's image view.
 */
package com.minoto.marketing.ui.person;

import android.widget.ImageView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

public class SDPersonLoadingAddressActivity extends BaseActivity{
	private ImageView loadingAddressImage ;
	
	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		loadingAddressImage = (ImageView) findViewById(R.id.iv_loadingaddress);
		setTopTitle("扫码下载客户端");
		loadingAddressImage.setImageResource(R.drawable.logo_download);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.sd_loading_address;
	}

}
