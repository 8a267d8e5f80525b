/*
 * Bottom dialog that shows a title and a list of strings in a picker and, on confirm, passes the
 * chosen index and string to a listener before closing. The view binding made in onCreateView is
 * used by both the UI setup and the click handler, so both depend on it having been inflated
 * first.
 */
package com.valmelia.housekeeping.merchant.widget.pick;

import android.content.Context;
import android.view.View;

import com.valmelia.housekeeping.merchant.databinding.AppPickDialogBinding;
import com.valmelia.housekeeping.merchant.widget.dialog.BottomBaseDialog;

import java.util.List;

public class PickDialog extends BottomBaseDialog<PickDialog> {
    private AppPickDialogBinding binding;
    private PickListener mPickListener;
    private String mTitle;
    private List<String> mContentList;

    public PickDialog(Context context, String title, List<String> contentList) {
        super(context);
        mTitle = title;
        mContentList = contentList;
    }


    @Override
    public View onCreateView() {
        binding = AppPickDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void setUiBeforShow() {
        binding.tvTitle.setText(mTitle);
        // A null list leaves the picker without data instead of failing, while an empty list is
        // passed through.
        if (mContentList != null) {
            binding.picker.setData(mContentList);
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with three items and the wheel on the second, onPick receives 1 and
                // the second string. With no listener, or a null or empty list, nothing is
                // reported, but the dialog still closes.
                if (mPickListener != null && mContentList != null && mContentList.size() > 0) {
                    mPickListener.onPick(binding.picker.getCurrentItemPosition(), mContentList.get(binding.picker.getCurrentItemPosition()));

                }
                dismiss();

            }
        });
    }

    public void setPickListener(PickListener pickListener) {
        mPickListener = pickListener;
    }

    public interface PickListener {
        void onPick(int position, String s);
    }
}
