/*
 * Binds PTVideoActivity's VideoView field and sends clicks on the back view to its onViewClicked.
 * It keeps that view so unbind can remove the listener, and unbind clears both and throws if
 * called a second time.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.game.R;

public class PTVideoActivity_ViewBinding implements Unbinder {
  private PTVideoActivity target;

  private View backImgView;

  public PTVideoActivity_ViewBinding(PTVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PTVideoActivity_ViewBinding(final PTVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.player, "field 'mVideoView'", VideoView.class);
    // back_img has no field in the activity, so only the click is bound, and this class holds the
    // only reference used to remove the listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PTVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
