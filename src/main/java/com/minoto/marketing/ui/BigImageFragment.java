package com.minoto.marketing.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;

import java.io.File;

/**
 * 大图浏览中的一页：显示 big_img_uri（本地路径或网址）
 */
public class BigImageFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sd_big_image_item, container, false);
		SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.iv_big_image);
		String uri = getArguments().getString("big_img_uri");
		// A value starting with "/" is taken as a local file path and wrapped as a file Uri.
		// Anything else, such as a web address, is parsed as it stands. A null leaves the image
		// empty.
		if (uri != null) {
			imageView.setImageURI(uri.startsWith("/") ? Uri.fromFile(new File(uri)) : Uri.parse(uri));
		}
		return view;
	}
}
