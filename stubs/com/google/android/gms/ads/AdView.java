// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): a plain label that
// says "Ad" where the banner would be once loadAd is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setText("Ad");
	}

}
