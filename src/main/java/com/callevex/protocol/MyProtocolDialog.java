/*
 * Builds the privacy protocol AlertDialog from string resources found by name. Agreeing stores
 * consent through SharedInfoService before calling sure, so sure already sees it agreed.
 * Disagreeing calls oncancel and stores nothing. When cancelable, back or an outside touch
 * dismisses it without calling either callback.
 */
package com.callevex.protocol;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.callevex.util.Utils;

public class MyProtocolDialog extends AlertDialog {
	public interface dialogClick {
		void oncancel();

		void sure();
	}

	public MyProtocolDialog(final Context context, boolean cancelable, final dialogClick click) {
		super(context);
		setCancelable(cancelable);
		setTitle(text(context, "protocol_title"));
		setMessage(text(context, "protocol_content"));
		setButton(BUTTON_POSITIVE, text(context, "protocol_agree"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharedInfoService.getInstance(context).setIsAgreeProtocl(true);
				click.sure();
			}
		});
		setButton(BUTTON_NEGATIVE, text(context, "protocol_disagree"), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				click.oncancel();
			}
		});
	}

	/**
	 * An unknown resource name gives id 0, and getString then throws Resources.NotFoundException.
	 */
	private static String text(Context context, String name) {
		return context.getString(Utils.getStringId(context, name));
	}
}
