// Stand-in for DKPlayer 3 (com.dueeeke.videoplayer.render.TextureRenderViewFactory): the default
// render view factory, a TextureRenderView.
package com.dueeeke.videoplayer.render;

import android.content.Context;

public class TextureRenderViewFactory extends RenderViewFactory {

    public static TextureRenderViewFactory create() {
        return new TextureRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
