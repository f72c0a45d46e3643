// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.render.RenderViewFactory): makes the render view
// of a VideoView.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
