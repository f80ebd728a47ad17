package com.minoto.marketing.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.UserDao;

/**
 * 图片加载（Fresco）及文本里的@、话题标签的显示
 */
public class ImageLoader {
	/** 点击@时打开人员或通讯录用的上下文 */
	static Context context;
	/**
	 * Created once. Later getInstance calls ignore the context they pass.
	 */
	private static ImageLoader instance;

	/** 人员查询 */
	SDUserDao userDao;
	/** 部门人员查询 */
	UserDao contactDao;
	/** 手动缓存的图片（如刚上传的头像），优先于网络图片显示 */
	private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(8);

	private ImageLoader(Context context) {
		// Stores the application context, so the static field never keeps an Activity alive.
		ImageLoader.context = context.getApplicationContext();
		userDao = new SDUserDao(ImageLoader.context);
		contactDao = new UserDao(ImageLoader.context);
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	public static ImageLoader with(Context context) {
		return getInstance(context);
	}

	// ---------------------------------------------------------------- 图片

	/** 显示网络/本地图片，加载中和失败时显示占位图 */
	public void display(String url, int placeholder, ImageView view) {
		if (view == null) return;
		// LruCache.get rejects a null key, hence the null check.
		Bitmap cached = url == null ? null : bitmapCache.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (view instanceof SimpleDraweeView) {
			SimpleDraweeView draweeView = (SimpleDraweeView) view;
			// 0 means no placeholder. The hierarchy then keeps whatever was set on it before.
			if (placeholder != 0) {
				draweeView.getHierarchy().setPlaceholderImage(placeholder);
				draweeView.getHierarchy().setFailureImage(placeholder);
			}
			// An empty url becomes a null Uri, so no image is requested.
			draweeView.setImageURI(toUri(url));
		} else {
			if (placeholder != 0) view.setImageResource(placeholder);
			if (url != null) fetchBitmap(url, view);
		}
	}

	/** 显示资源图片 */
	public void display(int resId, ImageView view) {
		if (view == null) return;
		if (view instanceof SimpleDraweeView) {
			((SimpleDraweeView) view).setActualImageResource(resId);
		} else {
			view.setImageResource(resId);
		}
	}

	public void displayImage(String url, int placeholder, ImageView view) {
		display(url, placeholder, view);
	}

	public void displayImage(int resId, ImageView view) {
		display(resId, view);
	}

	public void displayResource(int resId, ImageView view) {
		display(resId, view);
	}

	public void showPlaceholder(int resId, ImageView view) {
		display(resId, view);
	}

	public void loadImage(String url, int placeholder, ImageView view) {
		display(url, placeholder, view);
	}

	/** 显示图片，圆角半径为 radiusDp */
	public void loadImage(String url, int placeholder, int radiusDp, SimpleDraweeView view) {
		// Converts dp to pixels: 4 dp at density 2.0 gives 8 px. The rounding stays on the view
		// for later loads.
		float radius = radiusDp * view.getResources().getDisplayMetrics().density;
		view.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
		display(url, placeholder, view);
	}

	public void loadImage(int resId, ImageView view) {
		display(resId, view);
	}

	public void loadResource(int resId, ImageView view) {
		display(resId, view);
	}

	public void loadUrl(String url, int placeholder, ImageView view) {
		display(url, placeholder, view);
	}

	public void load(String url, int placeholder, ImageView view) {
		display(url, placeholder, view);
	}

	public void load(int resId, ImageView view) {
		display(resId, view);
	}

	/** 把图片放进缓存，之后显示该地址时直接使用 */
	public void cache(String url, Bitmap bitmap) {
		// Holds at most 8 bitmaps, counted per entry rather than by size, and drops the least
		// recently used first. A null url or bitmap is ignored.
		if (url != null && bitmap != null) {
			bitmapCache.put(url, bitmap);
		}
	}

	private static Uri toUri(String url) {
		if (url == null || url.length() == 0) return null;
		if (url.startsWith("/")) return Uri.fromFile(new java.io.File(url));
		return Uri.parse(url);
	}

	/** 普通ImageView：本地文件直接解码，网络图片经Fresco取得位图 */
	private void fetchBitmap(String url, final ImageView view) {
		if (url.startsWith("/")) {
			// Decoded at full size on the calling thread. An unreadable file leaves the
			// placeholder showing.
			Bitmap bitmap = BitmapFactory.decodeFile(url);
			if (bitmap != null) view.setImageBitmap(bitmap);
			return;
		}
		DataSource<CloseableReference<CloseableImage>> source = Fresco.getImagePipeline()
				.fetchDecodedImage(ImageRequest.fromUri(url), context);
		source.subscribe(new BaseBitmapDataSubscriber() {
			@Override
			protected void onNewResultImpl(Bitmap bitmap) {
				// Fresco's bitmap is only valid inside this callback, so the view gets a copy. The
				// executor below runs this on the main thread.
				if (bitmap != null) view.setImageBitmap(bitmap.copy(bitmap.getConfig(), false));
			}

			@Override
			protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
			}
		}, UiThreadImmediateExecutorService.getInstance());
	}

	// ---------------------------------------------------------------- @、话题

	/**
	 * 把 textView 里 [start, end) 的文字换成显示 text 的图片标签
	 *
	 * @param moveCursor 是否把光标移到标签之后（仅对输入框）
	 * @param listener   点击标签时的回调，可为null
	 * @return 标签；插入失败时为null
	 */
	public ImageSpan createTopicSpan(TextView textView, String text, int start, int end, boolean moveCursor,
			View.OnClickListener listener) {
		try {
			BitmapDrawable tag = new BitmapDrawable(textView.getResources(), textBitmap(textView, text));
			tag.setBounds(0, 0, tag.getIntrinsicWidth(), tag.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(tag);
			Spannable spannable;
			// An EditText is edited in place. A plain TextView gets a copy, which is set back at
			// the end.
			if (textView instanceof EditText) {
				Editable editable = ((EditText) textView).getText();
				editable.replace(start, end, text);
				spannable = editable;
			} else {
				// The text is not replaced here. The span covers the text.length() characters
				// already present from start.
				SpannableString ss = new SpannableString(textView.getText());
				spannable = ss;
			}
			// For example, start 5 with a 7-character label gives spanEnd 12.
			int spanEnd = start + text.length();
			// Exclusive on both ends, so text typed next to the tag does not join it.
			spannable.setSpan(span, start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (listener != null) {
				spannable.setSpan(new ClickListenerSpan(this, listener), start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Without LinkMovementMethod the click span never receives taps.
				textView.setMovementMethod(LinkMovementMethod.getInstance());
			}
			if (textView instanceof EditText) {
				if (moveCursor) ((EditText) textView).setSelection(spanEnd);
			} else {
				textView.setText(spannable);
			}
			return span;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public ImageSpan insertSpan(EditText editText, String text, int start, int end, boolean moveCursor,
			View.OnClickListener listener) {
		return createTopicSpan(editText, text, start, end, moveCursor, listener);
	}

	/** 在输入框末尾追加标签 */
	public ImageSpan appendSpan(EditText editText, String text, boolean moveCursor, View.OnClickListener listener) {
		int length = editText.getText().length();
		return createTopicSpan(editText, text, length, length, moveCursor, listener);
	}

	/**
	 * 给文本里的@加上颜色和点击（打开人员或人员列表）
	 *
	 * @param offset textView 的文字在整段内容里的起点
	 */
	public void setAtSpan(TextView textView, SDReplyEntity.At at, String atText, int offset) {
		// at.getStart() counts from the start of the whole content. For example, start 20 with
		// offset 15 and "@abc" gives the range 5 to 9. Out-of-range values throw here, uncaught.
		int start = at.getStart() - offset;
		int end = start + atText.length();
		SpannableString ss = new SpannableString(textView.getText());
		ss.setSpan(new ForegroundColorSpan(Color.rgb(0x3b, 0x7c, 0xd6)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ClickListenerSpan(this, new AtClickListener(this, at)), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** 把文字画成位图 */
	private static Bitmap textBitmap(TextView textView, String text) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textView.getTextSize());
		paint.setColor(Color.rgb(0x3b, 0x7c, 0xd6));
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// At least 1 px each way, because createBitmap throws on a zero size, which an empty text
		// would give.
		int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
		int height = Math.max(1, fm.descent - fm.ascent);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The baseline sits at -ascent so glyph tops land at y=0. Ascent -30 and descent 8 give
		// height 38 and baseline 30.
		new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
		return bitmap;
	}
}
