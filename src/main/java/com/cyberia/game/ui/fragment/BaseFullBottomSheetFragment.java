package com.cyberia.game.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that opens fully expanded; its height is the window height less the top offset.
 */
public class BaseFullBottomSheetFragment extends BottomSheetDialogFragment {

    private int topOffset = 0;
    private BottomSheetBehavior<View> mBehavior;

    /** Space in pixels left free above the sheet. */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public BottomSheetBehavior<View> getBehavior() {
        return mBehavior;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        View bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        int height = getHeight();
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = height;
        bottomSheet.setLayoutParams(layoutParams);
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        mBehavior.setPeekHeight(height);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    protected int getHeight() {
        int height = getResources().getDisplayMetrics().heightPixels;
        return Math.max(height - topOffset, 0);
    }
}
