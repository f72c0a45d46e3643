/*
 * Binds the project page's banner image, title, content text and full list view from a view tree.
 * The window's decor view is used when no source is given. Each view is required, and unbind nulls
 * all four fields once, throwing if called again.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    // Keeping target lets unbind clear these fields, and its null state marks the binding as
    // already released.
    this.target = target;

    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.projectTitle = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'projectTitle'", TextView.class);
    target.projectContent = Utils.findRequiredViewAsType(source, R.id.project_content, "field 'projectContent'", TextView.class);
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImg = null;
    target.projectTitle = null;
    target.projectContent = null;
    target.fullListView = null;
  }
}
