/*
 * Wraps one content view, inflated from a layout or handed over directly, and finds child views by
 * id. Each view it finds is cached through a weak reference keyed by that id. The text and click
 * setters use this lookup and do nothing for ids that have no matching view.
 */
package com.valmelia.housekeeping.merchant.widget.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class DialogHelper {

    private View contentView;

    private SparseArray<WeakReference<View>> views = new SparseArray<>();

    public DialogHelper() {
    }

    public DialogHelper(Context context, int viewResId) {
        this();
        // Inflated with a null root, so the view has no parent until the dialog takes it as its
        // content.
        this.contentView = LayoutInflater.from(context).inflate(viewResId, null);
    }

    public <T extends View> void setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public <T extends View> T getView(int viewId) {
        View view = null;
        WeakReference<View> viewWeakReference = views.get(viewId);
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        // A missing entry or a cleared reference falls back to findViewById. A miss is not cached,
        // so each later call for that id searches again.
        if (view == null) {
            view = contentView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, new WeakReference<View>(view));
            }
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    public void setContentView(View v) {
        this.contentView = v;
    }

    public View getContentView() {
        return contentView;
    }
}
