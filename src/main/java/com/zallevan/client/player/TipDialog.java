/*
 * Shows a tip dialog with a title, a message and one or two buttons, or with a caller's custom
 * view in their place. TipDialogBuilder collects the values, and build copies them into a
 * TipDialog. Nothing is inflated until show(): it dismisses any dialog still on screen, calls
 * buildView to make a fresh layout and Dialog, then shows it and styles its window. The listener
 * classes read confirmListener, cancelListener, cancelable, context, immersive and dialog
 * directly, which is why those fields are package-private.
 */
package com.zallevan.client.player;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.backup.AppUtils2;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;
import com.cylara.utils.Logger;

public class TipDialog {
    private static String TAG = "AcsPlayDialog";

    private String title;
    private int iconResId;
    private CharSequence content;
    private String confirmText;
    private String cancelText;

    /**
     * Either callback may be null; the matching click then only dismisses.
     */
    TipDialogCallback confirmListener;
    TipDialogCallback cancelListener;

    Context context;

    private View customView;
    boolean cancelable;

    /**
     * Null until the first show(); each show() replaces it with a newly built Dialog.
     */
    Dialog dialog;

    boolean immersive;

    private TipDialog(TipDialogBuilder builder) {
        title = builder.title;
        iconResId = builder.iconResId;
        content = builder.content;
        confirmText = builder.confirmText;
        confirmListener = builder.confirmListener;
        cancelText = builder.cancelText;
        cancelListener = builder.cancelListener;
        context = builder.context;
        customView = builder.customView;
        cancelable = builder.cancelable;
        immersive = builder.immersive;
    }

    /**
     * Fluent builder where every setter returns the same builder. The defaults are the bell icon,
     * cancelable true and immersive true; immersive is set through its public field.
     */
    public static final class TipDialogBuilder {
        private String title;
        private int iconResId = R.drawable.ic_bell_white;
        private CharSequence content;
        private String confirmText;
        private TipDialogCallback confirmListener;
        private String cancelText;
        private TipDialogCallback cancelListener;
        private Context context;
        private View customView;
        private boolean cancelable = true;
        public boolean immersive = true;

        public TipDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Copies the builder's current values, so later builder changes do not reach a TipDialog
         * already built.
         */
        public TipDialog build() {
            TipDialog dialog = new TipDialog(this);
            return dialog;
        }

        public TipDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public TipDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TipDialogBuilder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public TipDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public TipDialogBuilder setConfirmListener(TipDialogCallback confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public TipDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TipDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        // Has no effect.
        public TipDialogBuilder setStyle(int style) {
            return this;
        }
    }

    /**
     * Uses the two-button layout only when both cancel and confirm text are non-empty. For
     * example, confirm "OK" with no cancel text gives the single-button layout.
     */
    private void buildView() {
        View view;
        if (!TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(confirmText)) {
            view = View.inflate(context, R.layout.view_dialog_tip_two_button, null);
        } else {
            view = View.inflate(context, R.layout.view_dialog_tip_single_button, null);
        }
        TextView textViewTitle = view.findViewById(R.id.dialog_title);
        TextView textViewMessage = view.findViewById(R.id.dialog_content);
        TextView textViewConfirm = view.findViewById(R.id.dialog_confirm);
        TextView textViewCancel = view.findViewById(R.id.dialog_cancel);
        ViewGroup parent = view.findViewById(R.id.parent);
        view.setOnClickListener(new TipDialogCancelListener(this));

        // A custom view replaces every child of the parent container, and the text and button
        // setup is skipped. The view is first detached from any earlier parent, because addView
        // throws for a view that already has one.
        if (customView != null) {
            parent.removeAllViews();
            ViewGroup viewGroup = (ViewGroup) customView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(customView);
            }
            parent.addView(customView);
        } else {
            // findViewById returns null when the inflated layout lacks that id, so each button is
            // wired only if it is present.
            if (textViewCancel != null) {
                textViewCancel.setText(cancelText);
                textViewCancel.setOnClickListener(new CancelButtonListener(this));
            }
            if (textViewConfirm != null) {
                textViewConfirm.setText(confirmText);
                textViewConfirm.setOnClickListener(new ConfirmButtonListener(this));
            }

            textViewMessage.setText(content);
            // A null or empty title falls back to the dialog_title string resource.
            textViewTitle.setText(TextUtils.isEmpty(title) ?
                    context.getResources().getText(R.string.dialog_title) : title);
            textViewConfirm.setText(confirmText);
        }
        dialog = new Dialog(context, R.style.AcsDialog);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
    }

    /**
     * Before the first show() the dialog is null, so this call only logs an error.
     */
    public void dismiss() {
        if (dialog == null) {
            Logger.error(TAG,"dismiss error, dialog is null");
            return;
        }
        dialog.dismiss();
    }

    public void show() {
        final Dialog oldDialog = dialog;
        // Closes a previous Dialog that is still showing, so repeated show() calls do not stack
        // windows.
        if (oldDialog != null && oldDialog.isShowing()) {
            dialog.dismiss();
        }

        buildView();
        if (dialog == null) {
            Logger.error(TAG,"createDialog error, dialog is null");
            return;
        }
        dialog.show();
        VdsAgent.showDialog(dialog);
        // Window styling runs after show(): a transparent background, full width and wrap-content
        // height. An exception here is printed and the dialog stays up, but the dismiss listener
        // is left unset if the failure came before it.
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            if (immersive) {
                AppUtils2.setImmersive(dialog.getWindow());
            }
            dialog.setOnDismissListener(new DialogDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public interface TipDialogCallback {
        void onDialogAction(Dialog dialog);
    }
}
