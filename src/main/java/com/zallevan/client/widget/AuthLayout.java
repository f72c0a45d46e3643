/*
 * Keeps two views of one user list in step: round user items inside this layout, and detail rows
 * in the container passed to setup. addUsers rebuilds both from the JSON "data" array on every
 * call, tints non-anchor items by control state, records who holds control, and shows a tip when
 * the local slot's own control state changes. Taps on round items reach animateChildren or the
 * grant and revoke dialogs through AuthClickListener. Only one TipDialog is tracked; every dialog
 * method dismisses the previous one first.
 */
package com.zallevan.client.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.zallevan.client.player.DraggableTouchListener;
import com.zallevan.client.player.TipDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.Slot;
import com.cylara.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthLayout extends LinearLayout {
    /**
     * Values of the "id" field for users whose control is "true"; emptied and refilled by each
     * addUsers call.
     */
    List<Integer> authorizedIds = new ArrayList<>();

    public AuthLayout(Context context) {
        super(context);
    }

    /**
     * Set by setup and may be null; addUsers and AuthClickListener check for null before reading
     * admin or id.
     */
    Slot slot;

    /**
     * The one dialog this view tracks; each show method dismisses it before building the next.
     */
    private TipDialog dialog;

    /**
     * Asks to take control from a user: the name is formatted into un_auth_label and parsed as
     * HTML, and confirm hands uid to RemoveUserDialogCallback.
     */
    final void showUnAuthDialog(final int uid, String name) {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new TipDialog.TipDialogBuilder(getContext())
                .setIconResId(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label), name)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_un_auth))
                .setConfirmListener(new RemoveUserDialogCallback(this, uid))
                .build();

        dialog.show();
    }

    private Handler handler;
    private LinearLayout userContainer;

    /**
     * Must run before addUsers, which returns at once while userContainer is null.
     */
    public void setup(Handler handler, LinearLayout userContainer, Slot slot) {
        this.handler = handler;
        this.userContainer = userContainer;
        this.slot = slot;
    }

    public AuthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addUsers(JSONObject users) {
        LogUtils.log("AuthLayout", "addUsers");

        if (null == userContainer || null == users) {
            return;
        }

        LogUtils.log("AuthLayout", "reset all views");
        // Full reset: both view lists and the id list are emptied, and the animation flag returns
        // to false so the next animateChildren fades items out.
        authorizedIds.clear();
        userContainer.removeAllViews();
        removeAllViews();
        setTag(null);
        setTag(R.id.key_animation, false);

        JSONArray userArray = users.optJSONArray("data");

        // Hidden when the list is empty, and also when the slot is admin and the list has exactly
        // one entry; e.g. an admin with one user sees nothing, a non-admin with one user sees the
        // row.
        if (null == userArray || userArray.length() == 0) {
            LogUtils.log("AuthLayout", "empty handle");
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (null == slot || !slot.admin || 1 != userArray.length()) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        } else {
            LogUtils.log("AuthLayout", "empty handle");
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        }

        // A null array stops here after hiding; an empty one falls through and the loop does
        // nothing.
        if (null == userArray) {
            return;
        }

        LogUtils.log("AuthLayout", "addUsers userArray = " + userArray.toString());

        for (int i = 0, length = userArray.length(); i < length; i++) {
            JSONObject user = userArray.optJSONObject(i);
            if (null != user) {
                // "id" drives the anchor check, listeners, authorizedIds and the match with
                // slot.id, while "uid" only tags the views; optInt yields 0 for a missing key, so
                // an entry without "id" is treated as the anchor.
                final int uid = user.optInt("id");
                // A missing key counts as "false"; only the text "true" marks the user as holding
                // control.
                final boolean authorized = "true".equals(user.optString("control", "false"));
                final int userId = user.optInt("uid");

                FrameLayout frameLayout = (FrameLayout) View.inflate(
                        getContext(), R.layout.view_circle_item_user, null);
                frameLayout.setTag(userId);
                TextView nameText = frameLayout.findViewById(R.id.user_name);
                ImageView photoImage = frameLayout.findViewById(R.id.user_photo);
                photoImage.setImageResource(R.drawable.user_default_avatar);

                TextView stateText = frameLayout.findViewById(R.id.user_status);

                int color = getContext().getResources().getColor(R.color.un_auth_color);
                // Id 0 gets the anchor label and keeps it even when authorized; other users get
                // the audience label unless authorized below.
                stateText.setText(uid == 0 ? R.string.user_anchor_text : R.string.user_audience_text);

                if (authorized) {
                    color = getContext().getResources().getColor(R.color.auth_color);
                    if (uid != 0) {
                        stateText.setText(R.string.user_authorized_text);
                    }
                    authorizedIds.add(uid);
                }
                // The anchor item keeps its default tint; others get the auth or un-auth color,
                // through a tint list on Lollipop and later or by tinting the background drawables
                // before that.
                if (uid != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        photoImage.setBackgroundTintList(ColorStateList.valueOf(color));
                        stateText.setBackgroundTintList(ColorStateList.valueOf(color));
                    } else {
                        DrawableCompat.setTint(stateText.getBackground(), color);
                        DrawableCompat.setTint(photoImage.getBackground(), color);
                    }
                }

                // Every item shows this same resource string as its name; no JSON field is used
                // for it.
                final String userName = getContext().getString(R.string.user_name_text);

                nameText.setText(userName);

                // The listener keeps authorized as read now, so the grant-or-revoke choice stays
                // fixed until the next addUsers.
                frameLayout.setOnClickListener(new AuthClickListener(this, uid, authorized, nameText));
                frameLayout.setOnTouchListener(new DraggableTouchListener(false, this));
                addView(frameLayout);
                // The tag holds the users object only once an item is added; a list with no object
                // entries leaves it null.
                setTag(users);

                LogUtils.log("AuthLayout", "addUsers add = " + uid);

                View view = View.inflate(getContext(), R.layout.view_item_user, null);
                view.setTag(userId);
                photoImage = view.findViewById(R.id.user_photo);
                TextView name = view.findViewById(R.id.user_name);
                TextView au = view.findViewById(R.id.auth_user);
                TextView un = view.findViewById(R.id.un_auth_user);

                name.setText(userName);

                photoImage.setImageResource(R.drawable.user_default_avatar);

                au.setOnClickListener(new AuthSelectClickListener(this, uid, name));
                un.setOnClickListener(new AuthDeselectClickListener(this, uid, name));

                // notify the local user when their own control state changes
                if (null != slot && authorized != tipShown.get() && uid == slot.id && slot.id != 0) {
                    LogUtils.log("AuthLayout", "showTipDialog");
                    // Updated before showTipDialog because that method picks its text from
                    // tipShown. It starts false, so the first list in which the local user holds
                    // control shows a tip, while a first list without control shows none.
                    tipShown.set(authorized);
                    showTipDialog(name.getText().toString());
                }

                // Exactly one button shows: revoke for a user holding control, grant otherwise.
                if (authorized) {
                    un.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(un, VISIBLE);
                    au.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(au, GONE);
                } else {
                    un.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(un, GONE);
                    au.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(au, VISIBLE);
                }

                // The anchor's detail row is added but hidden, so the container keeps one row per
                // object entry, matching the round items.
                if (uid == 0) {
                    view.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(view, GONE);
                } else {
                    view.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(view, VISIBLE);
                }
                userContainer.addView(view);
                LogUtils.log("AuthLayout", "addUsers add = " + uid + "complete");
            }
        }
    }

    /**
     * Last control state reported to the local user by a tip, compared against each new list in
     * addUsers.
     */
    private AtomicBoolean tipShown = new AtomicBoolean(false);

    /**
     * Tells the local user the state now in tipShown: true picks auth_label_audience, false
     * un_auth_label_audience. The dialog has only a confirm button and no listener.
     */
    private void showTipDialog(String name) {
        String title = getResources().getString(R.string.dialog_title);

        Spanned content = tipShown.get() ?
                Html.fromHtml(String.format(getResources().getString(R.string.auth_label_audience), name)) :
                Html.fromHtml(String.format(getResources().getString(R.string.un_auth_label_audience), name));

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new TipDialog.TipDialogBuilder(getContext())
                .setIconResId(R.drawable.ic_bell_white)
                .setConfirmText(getResources().getString(R.string.dialog_know))
                .setTitle(title)
                .setContent(content)
                .build();

        dialog.show();
    }

    public AuthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Toggles every child but the first between faded (alpha 0.3) and full. The key_animation tag
     * holds the current state: false or null fades out and sets it true, true restores and sets it
     * false. Each child animator is chained after a 1-to-1 alpha animator on this layout, which
     * only gives the builder a starting point.
     */
    final void animateChildren() {

        if (getChildCount() < 1) {
            return;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = animatorSet.play(
                ObjectAnimator.ofFloat(this,
                        "alpha",
                        1, 1)
        );

        // Starts at 1, so the first child is never faded.
        for (int index = 1; index < getChildCount(); index++) {
            final View child = getChildAt(index);

            if (null != child) {
                if (getTag(R.id.key_animation) != null && (Boolean) getTag(R.id.key_animation)) {

                    ObjectAnimator showAnimator = ObjectAnimator.ofFloat(child,
                            "alpha",
                            0.3f, 1).setDuration(300);

                    showAnimator.addListener(new ShowViewAnimatorListener(this, child));

                    // The flag flips only at the last child, so every child in this pass reads the
                    // same state.
                    if (index == getChildCount() - 1) {
                        setTag(R.id.key_animation, false);
                    }

                    builder.after(showAnimator);
                } else {

                    ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(
                            child,
                            "alpha",
                            1, 0.3f
                    ).setDuration(300);

                    hideAnimator.addListener(new HideViewAnimatorListener(this, child));

                    if (index == getChildCount() - 1) {
                        setTag(R.id.key_animation, true);
                    }
                    builder.after(hideAnimator);
                }
                animatorSet.start();
            }
        }
    }

    /**
     * Asks to give control to a user: the name is formatted into auth_label as HTML and confirm
     * hands uid to AddUserDialogCallback.
     */
    final void showAuthDialog(final int uid, String name) {

        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new TipDialog.TipDialogBuilder(getContext())
                .setIconResId(R.drawable.ic_bell_white)
                .setTitle(getResources().getString(R.string.dialog_title))
                .setContent(Html.fromHtml(String.format(getResources().getString(R.string.auth_label), name)))
                .setCancelText(getResources().getString(R.string.dialog_cancel))
                .setConfirmText(getResources().getString(R.string.dialog_auth))
                .setConfirmListener(new AddUserDialogCallback(this, uid))
                .build();

        dialog.show();
    }

}
