package com.easemob.chatuidemo.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.easemob.chatuidemo.utils.SmileUtils;

/**
 * 输入框：粘贴的文字里的表情键显示为表情图片
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
			if (clip != null && clip.getItemCount() > 0) {
				CharSequence text = clip.getItemAt(0).coerceToText(getContext());
				// Selection is -1 when there is no cursor; clamping to 0 and ordering start and
				// end gives replace a valid range.
				int start = Math.max(getSelectionStart(), 0);
				int end = Math.max(getSelectionEnd(), 0);
				getEditableText().replace(Math.min(start, end), Math.max(start, end),
						SmileUtils.getSmiledText(getContext(), text));
				// Returning true skips the default paste, which would insert the text without
				// images.
				return true;
			}
		}
		// Other menu items, and paste from an empty clipboard, get the default handling.
		return super.onTextContextMenuItem(id);
	}
}
