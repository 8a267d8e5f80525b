package com.valmelia.housekeeping.merchant.ui.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelia.housekeeping.merchant.bean.City;
import com.valmelia.housekeeping.merchant.databinding.CityItemViewBinding;

import java.util.List;

/**
 * City rows for the city picker. Each row carries what the picker's sticky letter header reads:
 * its index letter as content description, and as tag whether it starts a letter group
 * (FIRST_STICKY_VIEW for the first row, HAS_STICKY_VIEW for a row whose letter differs from the
 * row above, NONE_STICKY_VIEW otherwise).
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private final Context mContext;
    /**
     * The caller's list itself, refilled by the caller before notifyDataSetChanged.
     */
    private final List<City> mCityList;
    private OnItemClickListener mOnItemClickListener;

    public CityAdapter(Context context, List<City> cityList) {
        this.mContext = context;
        this.mCityList = cityList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(CityItemViewBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
        City city = mCityList.get(position);
        holder.binding.cityName.setText(city.getName());

        View itemView = holder.itemView;
        itemView.setContentDescription(city.getLetter());
        if (position == 0) {
            itemView.setTag(FIRST_STICKY_VIEW);
        } else if (!TextUtils.equals(city.getLetter(), mCityList.get(position - 1).getLetter())) {
            itemView.setTag(HAS_STICKY_VIEW);
        } else {
            itemView.setTag(NONE_STICKY_VIEW);
        }

        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {

        final CityItemViewBinding binding;

        CityViewHolder(CityItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
