/*
 * Generated ButterKnife binder for ProjectListsSpeActivity. It looks up six views by id in a root
 * view and assigns them to the Activity's fields; unbind nulls those same fields once and rejects
 * any second call.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;

import ezy.ui.layout.LoadingLayout;

public class ProjectListsSpeActivity_ViewBinding implements Unbinder {
  private ProjectListsSpeActivity target;

  /**
   * Uses the window's decor view as the search root, so the Activity's content view must already
   * be set.
   */
  public ProjectListsSpeActivity_ViewBinding(ProjectListsSpeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectListsSpeActivity_ViewBinding(ProjectListsSpeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, so
    // layout changes must keep these ids and classes.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
    target.projectContent = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'projectContent'", TextView.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", MyListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectListsSpeActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.projectTitle = null;
    target.projectContent = null;
    target.fullListView = null;
    target.loading = null;
    target.ll_bottom = null;
  }
}
