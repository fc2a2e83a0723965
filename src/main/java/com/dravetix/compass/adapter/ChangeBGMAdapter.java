/*
 * Lists the background choices held in BaseApplication.changeBGMBeanList, one row per entry with
 * its picture, name, a selection marker and a lock icon. Tapping a row's marker only reports that
 * row's position to the listener set through setBGMChangeEven; the marker itself moves only when
 * setSelectIndex is called, which redraws every row. Whether a lock shows is decided at bind time
 * from CacheUtils free and VIP state, so those states are re-read on each redraw.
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

public class ChangeBGMAdapter extends RecyclerView.Adapter<ChangeBGMAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the same list object as the static field at construction time, so edits made through
     * BaseApplication appear here after a notify call, and getData hands out that shared list.
     */
    List<ChangeBGMBean> data = BaseApplication.changeBGMBeanList;

    private OnBGMChangeEven bgmChangeEven;
    /**
     * Starts at 0, so the first row carries the selected marker until setSelectIndex says
     * otherwise.
     */
    private int selectIndex = 0;

    public ChangeBGMAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's own layout width and height attributes are
        // not applied against the RecyclerView.
        return new ViewHolder(View.inflate(context, R.layout.item_change_bgm, null));
    }

    public void setBGMChangeEven(OnBGMChangeEven bgmChangeEven) {
        this.bgmChangeEven = bgmChangeEven;
    }

    public List<ChangeBGMBean> getData() {
        return data;
    }

    public interface OnBGMChangeEven {
        void onChanged(int index);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh is used because two rows change at once: the old selection loses
        // icon_moment and the new one gains it.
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
        // The listener captures the position at bind time; a row rebound for another entry gets a
        // new listener with the new position.
        holder.compassMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bgmChangeEven != null) {
                    bgmChangeEven.onChanged(position);
                }
            }
        });
        holder.compassName.setText(data.get(position).getName());
        //非免费模式，且不是VIP
        if (!CacheUtils.isFree() && !CacheUtils.isVIP()) {
            // The lock appears only when free mode is off, the user is not VIP and the item needs
            // VIP; for example isFree false, isVIP false and isShouldVip true gives VISIBLE, while
            // every other combination hides it.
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
     * Looks up the four child views once per inflated row so each bind only sets images, text and
     * visibility.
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
