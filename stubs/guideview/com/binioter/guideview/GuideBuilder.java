// Stand-in for GuideView (com.binioter:guideview), which the registry does not serve:
// gathers the target, the look of the highlight, the components and the listener of a guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    /** Highlight shapes for setHighTargetGraphStyle. */
    public static final int RECTANGLE = 0;
    public static final int CIRCLE = 1;

    View targetView;
    int alpha = 150;
    int graphStyle = RECTANGLE;
    int corner;
    int padding;
    boolean outsideTouchable;
    boolean overlayTarget;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Opacity of the dimming layer, 0 to 255. */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
        return this;
    }

    /** Corner radius in dp of a rectangular highlight. */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** Extra room in dp around the target. */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /** True lets touches outside the highlight reach the screen below instead of closing the guide. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return this;
    }

    /** True keeps the target under the dimming layer instead of cutting it out. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        this.overlayTarget = overlay;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
