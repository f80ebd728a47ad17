package com.minoto.marketing.ui.person;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的-邀请二维码：把传入的 "text" 生成二维码显示，右上菜单可保存到相册目录
 */
public class ErweimaActivity extends BaseActivity {

	/** 二维码边长(px) */
	private static final int QR_SIZE = 600;

	/**
	 * Kept so the save menu writes the same bitmap. null when text was missing or encoding failed.
	 */
	Bitmap qrCode;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_erweima;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("二维码");
		List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
		menuItems.add(new MyMenuItem("保存二维码"));
		MenuPopupWindow popup = new MenuPopupWindow(this, menuItems);
		popup.setOnItemClickListener(new ErweimaShareListener(this));
		addRightIconButton(R.drawable.add, new ErweimaClickListener(this, popup));

		// Without a "text" extra, the image view keeps its layout image and saving does nothing.
		String text = getIntent().getStringExtra("text");
		ImageView qrView = (ImageView) findViewById(R.id.iv_erweima);
		qrCode = createQrCode(text);
		if (qrCode != null) {
			qrView.setImageBitmap(qrCode);
		}
	}

	/**
	 * 生成黑白二维码，text 为空时返回null
	 */
	private Bitmap createQrCode(String text) {
		if (text == null || text.equals("")) {
			return null;
		}
		try {
			// Width and height are read back from the matrix rather than from QR_SIZE, because the
			// writer can return a larger matrix than requested.
			BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			// At 600×600 this is 360,000 ints, about 1.4 MB.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Row-major order, matching setPixels with stride width.
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 保存二维码为 jpg 到图片目录，并通知媒体库
	 */
	final void saveQrCode(Context context, Bitmap bitmap) {
		// Nothing is written when no code was generated.
		if (bitmap == null) {
			return;
		}
		File dir = new File(StorageFileUtil.getSdCardPath(), AppConstants.IMAGE_DIR);
		if (!dir.exists()) {
			// The mkdirs result is ignored. A missing directory shows up as an IOException below
			// and the failure toast.
			dir.mkdirs();
		}
		// The timestamped name means every save creates a new file.
		File file = new File(dir, "qrcode_" + System.currentTimeMillis() + ".jpg");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			// Tells the media scanner about the file so gallery apps can list it without waiting
			// for a full rescan.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			ToastUtil.showShort("二维码已保存到" + file.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
			ToastUtil.showShort("保存失败");
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
