package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.minoto.marketing.R;

import java.util.List;

/**
 * 表情格子：每项是表情图片名（sd_1 ...，最后一项是删除键 delete_expression）
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	/**
	 * @param sdExpression 名字属于应用自己的表情（sd_ 开头）；这是唯一的一套表情，名字都按同一方式找图片
	 */
	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects, boolean sdExpression) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		// getIdentifier returns 0 for an unknown name. setImageResource(0) then shows no image,
		// which also clears a reused row.
		int resId = getContext().getResources().getIdentifier(getItem(position), "drawable",
				getContext().getPackageName());
		imageView.setImageResource(resId);
		return convertView;
	}
}
