/*
 * Holds a dialog, its window and a DialogHelper, and forwards text, view lookup and click calls to
 * that helper. Its nested AlertParams stores the Builder's choices. In assemble it picks the
 * content view, installs that view and its helper on the controller, replays the queued texts and
 * click listeners, then sets the window's gravity, animation and size. The forwarding methods need
 * a helper, so they work only after assemble, setHelper or setViewHelper has run.
 */
package com.valmelia.housekeeping.merchant.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogController {

    private ApplicationDialog dialog;

    private Window window;

    private DialogHelper dialogHelper;

    public DialogController(ApplicationDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    /**
     * setHelper and setViewHelper both replace the same helper reference.
     */
    public void setHelper(DialogHelper dialogHelper){
        this.dialogHelper = dialogHelper;
    }

    /**
     * Forwards to the helper, which does nothing for an id that has no matching view in the
     * content.
     */
    public void setText(int viewId, CharSequence text){
        dialogHelper.setText(viewId, text);
    }

    public <T extends View> T getView(int viewId){
        return dialogHelper.getView(viewId);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        dialogHelper.setOnClickListener(viewId, listener);
    }


    public ApplicationDialog getDialog() {
        return dialog;
    }

    public Window getWindow() {
        return window;
    }

    public void setViewHelper(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    /**
     * Starts as wrap-content in both directions, centred, with no custom animation and cancelable,
     * until the Builder changes these fields.
     */
    public static class AlertParams {
        public Context context;

        public int themeResId;

        public View contentView;

        public int contentViewResId;

        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public int gravity = Gravity.CENTER;

        /**
         * Zero means the theme's window animation stays; assemble skips setWindowAnimations for
         * it.
         */
        public int animation = 0;

        public boolean cancelAble = true;

        public DialogInterface.OnCancelListener onCancelListener;

        public DialogInterface.OnDismissListener onDismissListener;

        public DialogInterface.OnKeyListener onKeyListener;

        /**
         * Keyed by view id, so a repeated id keeps only its latest text; clickArray works the same
         * way for listeners.
         */
        public SparseArray<CharSequence> textArray = new SparseArray<>();

        public SparseArray<View.OnClickListener> clickArray = new SparseArray<>();

        public AlertParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public void assemble(DialogController controller) {
            DialogHelper dialogHelper = null;
            // If both a layout id and a view were present, the view branch runs second and wins.
            // The Builder clears one whenever it sets the other.
            if (contentViewResId != 0) {
                dialogHelper = new DialogHelper(context, contentViewResId);
            }
            if (this.contentView != null) {
                dialogHelper = new DialogHelper();
                dialogHelper.setContentView(this.contentView);
            }
            if (dialogHelper == null) {
                throw new IllegalArgumentException("Please Call Builder.setContentView method before Builder.assemble!");
            }
            // The content view and its helper must be in place before the loops below, because
            // setText and setOnClickListener on the controller go through the helper.
            controller.getDialog().setContentView(dialogHelper.getContentView());
            controller.setViewHelper(dialogHelper);

            //文本
            int textSize = textArray.size();
            for (int i = 0; i < textSize; i++) {
                controller.setText(textArray.keyAt(i), textArray.valueAt(i));
            }

            //点击
            int clickSize = clickArray.size();
            for (int i = 0; i < clickSize; i++) {
                controller.setOnClickListener(clickArray.keyAt(i), clickArray.valueAt(i));
            }

            //Dialog的block
            Window window = controller.getWindow();
            window.setGravity(gravity);
            if (animation != 0) {
                window.setWindowAnimations(animation);
            }

            //window的属性
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }

}
