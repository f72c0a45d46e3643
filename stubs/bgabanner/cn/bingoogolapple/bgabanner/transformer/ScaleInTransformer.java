// Stand-in for the BGABanner fork (cn.bingoogolapple:bga-banner), which the registry does not
// serve: a page transformer shrinking pages as they move away from the centre.
package cn.bingoogolapple.bgabanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - offset);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
