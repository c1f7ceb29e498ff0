/* Stand-in for Material's BottomSheetDialog (not the real library): a Dialog that sits at the
 * bottom of the window, full width. It is always expanded and shows and hides at once. */
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public void setDismissWithAnimation(boolean animate) {
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
