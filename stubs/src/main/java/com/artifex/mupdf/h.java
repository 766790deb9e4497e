// Stand-in for the PDF library's page view: a plain text view naming its page ("n / total"); a() and b()
// (add/drop the sharp rendering when the page settles/leaves) have nothing to render here.
package com.artifex.mupdf;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class h extends TextView {
	public h(Context context, int page, int count) {
		super(context);
		setGravity(Gravity.CENTER);
		setText((page + 1) + " / " + count);
	}

	public void a() {
	}

	public void b() {
	}
}
