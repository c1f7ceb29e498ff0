/* Stand-in for Material's BottomSheetBehavior (not the real library): the stand-in sheet can't be
 * dragged and is always expanded, so these settings change nothing. */
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public void setDraggable(boolean draggable) {
    }

    public void setState(int state) {
    }
}
