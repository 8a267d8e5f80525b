/*
 * Builds a themed Android dialog from a content view or layout resource, with text, click
 * listeners, window placement, size and animation chosen up front. The Builder records every
 * choice in an AlertParams object and changes nothing until create(). create() constructs the
 * dialog, lets the params apply themselves through the dialog's controller, and then sets the
 * cancel flag and the listeners. show() calls create() and displays the result unless the owning
 * Activity is finishing.
 */
package com.valmelia.housekeeping.merchant.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.valmelia.housekeeping.merchant.R;

public class ApplicationDialog extends Dialog {

    private final DialogController controller;

    /**
     * Private, so instances come only from the Builder. The controller captures the window made by
     * the Dialog constructor, so it can only be built after super has run.
     */
    private ApplicationDialog(Context context, int themeResId) {
        super(context, themeResId);
        controller = new DialogController(this, getWindow());
    }

    public static class Builder {

        private final DialogController.AlertParams params;

        /**
         * Uses the dialog style resource as the theme when the caller gives none.
         */
        public Builder(Context context) {
            this(context, R.style.dialog);
        }

        public Builder(Context context, int themeResId) {
            params = new DialogController.AlertParams(context, themeResId);
        }

        /**
         * Setting a view clears any layout id, and the other overload clears the view, so
         * whichever of the two was called last decides the content at assembly.
         */
        public Builder setContentView(View v) {
            params.contentView = v;
            params.contentViewResId = 0;
            return this;
        }

        public Builder setContentView(int viewResId) {
            params.contentView = null;
            params.contentViewResId = viewResId;
            return this;
        }

        /**
         * Queued by view id and applied once the content view exists; a second call with the same
         * id replaces the first text.
         */
        public Builder setText(int viewId, CharSequence text) {
            params.textArray.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            params.clickArray.put(viewId, listener);
            return this;
        }

        public Builder fullScreenWidth() {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /**
         * Gravity becomes BOTTOM either way, but the slide-in animation is set only when the flag
         * is true, so fromBottom(false) keeps whatever animation was chosen before. The width is
         * not changed here.
         */
        public Builder fromBottom(boolean fullScreenWidth) {
            if (fullScreenWidth) {
                params.animation = R.style.dialog_from_bottom_anim;
            }
            params.gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder addDefaultAnim() {
            params.animation = R.style.dialog_from_bottom_anim;
            return this;
        }

        public Builder setAnim(int styleAnim) {
            params.animation = styleAnim;
            return this;
        }

        /**
         * One flag drives both cancelling with the back key and cancelling on a touch outside the
         * window.
         */
        public Builder setCancelAble(boolean cancelAble) {
            params.cancelAble = cancelAble;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * Package-private, so callers outside this package go through show(). assemble runs before
         * the cancel and listener settings, and it throws IllegalArgumentException when no content
         * view or layout id was given.
         */
        ApplicationDialog create() {
            ApplicationDialog dialog = new ApplicationDialog(params.context, params.themeResId);
            params.assemble(dialog.controller);
            dialog.setCancelable(params.cancelAble);
            dialog.setCanceledOnTouchOutside(params.cancelAble);
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            dialog.setOnKeyListener(params.onKeyListener);
            return dialog;
        }

        public ApplicationDialog show() {
            ApplicationDialog dialog = create();
            // When the context is a finishing Activity the dialog is not shown, but it is still
            // returned, unshown; any other context shows it at once.
            if (params.context instanceof Activity) {
                if (!((Activity) params.context).isFinishing()) {
                    dialog.show();
                }
            } else {
                dialog.show();
            }
            return dialog;
        }
    }
}
