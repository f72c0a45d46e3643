/*
 * Single callback the binders use to report a clicked view together with its row item.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.view.View

interface OnBinderItemChildListener {
    fun onChildClick(view: View, item: Any)
}
