/*
 * Lists the compass face choices held in BaseApplication.changeCompassBeanList, one row per face
 * with its picture, name, a selection marker and a lock icon. A tap on a row's marker sends that
 * row's position to the listener given to setCompassChangeEven and changes nothing else; the
 * marker moves only when the caller passes the new index to setSelectIndex, which rebinds all
 * rows. Lock visibility is recomputed from CacheUtils free and VIP state on every bind, so a
 * change in those states shows after the next refresh.
 */
package com.dravetix.compass.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.net.CacheUtils;

import java.util.List;

public class ChangeCompassAdapter extends RecyclerView.Adapter<ChangeCompassAdapter.ViewHolder> {
    private Context context;
    /**
     * Keeps a reference to the static list, not a copy, so getData and the application share one
     * list and size changes there change getItemCount.
     */
    List<ChangeCompassBean> data = BaseApplication.changeCompassBeanList;

    private OnCompassChangeEven compassChangeEven;
    /**
     * Defaults to row 0 being marked as the current face.
     */
    private int selectIndex = 0;

    public ChangeCompassAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given to the inflater, so layout attributes on the row root are not
        // resolved against the list.
        return new ViewHolder(View.inflate(context, R.layout.item_change_compass, null));
    }

    public void setCompassChangeEven(OnCompassChangeEven compassChangeEven) {
        this.compassChangeEven = compassChangeEven;
    }

    public List<ChangeCompassBean> getData() {
        return data;
    }

    public interface OnCompassChangeEven {
        void onChanged(int index);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // Every row is rebound because both the previously marked row and the newly marked row
        // must swap between icon_moment and icon_qiehuan.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.compassIv.setBackgroundResource(data.get(position).getImgRes());

        if (selectIndex == position) {
            holder.compassMoment.setBackgroundResource(R.mipmap.icon_moment);
        } else {
            holder.compassMoment.setBackgroundResource(R.mipmap.icon_qiehuan);
        }
        // Position is captured per bind, so the reported index is the one the row was last bound
        // with.
        holder.compassMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (compassChangeEven != null) {
                    compassChangeEven.onChanged(position);
                }
            }
        });
        holder.compassName.setText(data.get(position).getName());
        //非免费模式，且不是VIP
        if (!CacheUtils.isFree() && !CacheUtils.isVIP()) {
            // Only a VIP-only face seen by a user in paid mode without VIP shows the lock; for
            // example isFree false, isVIP true hides it even for a VIP-only face.
            if (data.get(position).isShouldVip()) {//是VIP项目
                holder.lockIv.setVisibility(View.VISIBLE);
            } else {
                holder.lockIv.setVisibility(View.GONE);
            }
        } else {
            holder.lockIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Caches the row's picture, marker, name and lock views when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView compassIv;
        ImageView compassMoment;
        TextView compassName;
        ImageView lockIv;

        public ViewHolder(View itemView) {
            super(itemView);
            compassIv = itemView.findViewById(R.id.iv_compass);
            compassMoment = itemView.findViewById(R.id.iv_compass_moment);
            compassName = itemView.findViewById(R.id.tv_name);
            lockIv = itemView.findViewById(R.id.iv_lock);
        }

    }
}
